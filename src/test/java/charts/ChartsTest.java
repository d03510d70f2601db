/*
 * Drives the screens under Robolectric and reads their charts and cards back as one-line strings
 * that are compared with fixed expected values. A card becomes: pie centre text and fill colour,
 * stored over capacity, then weekly and yearly change, each text followed by a colour name found
 * from its colour int. Screens are reached as a user reaches them: a home row starts a grouping
 * screen, detalle opens a reservoir, and a long press or a chart highlight opens a dialog, with
 * settle called before views are read. The expected percentages are shares of capacity: 3,442.2 of
 * 5,443 hm³ is 63.24 %, and a +46.8 hm³ week is +0.86 %.
 */
package charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.CandleDataSet;
import com.telvelix.pantanos.R;
import com.telvelix.pantanos.model.json.Medicion;
import com.telvelix.pantanos.view.PieChartRenderer;
import com.telvelix.pantanos.view.evolucion.ayuda.AyudaEvolucionActivity;
import com.telvelix.pantanos.view.home.HomeActivity;
import com.telvelix.pantanos.view.pantano.PantanoDetalleActivity;

import app.medicion.view.MedicionDialogFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppTest;

/**
 * The Estado and Evolución tabs, the measurement dialogs and the help screen, each run from the
 * screen that holds it, on the data set in stubs/data (latest week 04/03/2025).
 */
public class ChartsTest extends AppTest {

    /** The home screen on a tab, with the row showing that name. */
    private View homeRow(HomeActivity home, int tab, String name) {
        // find gives the TextView holding the name, and the climb stops at the direct child of the
        // RecyclerView, which is the row that takes clicks.
        View row = find(tab(home, tab), name);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The Estado tab of the grouping screen a home row opens. */
    private View estado(int homeTab, String name) {
        // Each call starts a fresh home screen, so tests do not share state through it.
        HomeActivity home = home();
        homeRow(home, homeTab, name).performClick();
        // The click only records an intent, which start launches. Estado is tab 1 on a grouping
        // screen but tab 0 on a reservoir's detail screen.
        return tab(start(shadowOf(home).getNextStartedActivity()), 1);
    }

    private static TextView find(View view, String text) {
        // Depth-first search; the first TextView whose whole text equals the target wins, and null
        // means no match anywhere below.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        // The instanceof test in the loop condition lets plain leaf views end the search without a
        // cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private String colour(int color) {
        // Both rojo resources map to the same name, so a red pie and a red negative change read
        // alike.
        int[] colors = {R.color.pie_azul, R.color.pie_amarillo, R.color.pie_rojo, R.color.variacion_verde, R.color.variacion_rojo};
        String[] names = {"azul", "amarillo", "rojo", "verde", "rojo"};
        for (int i = 0; i < colors.length; i++) {
            if (app.getColor(colors[i]) == color) {
                // The leading space lets callers append the name straight after the text. An
                // unknown colour gives an empty suffix, as for the observation text.
                return " " + names[i];
            }
        }
        return "";
    }

    /** A text with its colour, or "-" when hidden. */
    private String colouredText(View root, int id) {
        TextView view = root.findViewById(id);
        // Both INVISIBLE and GONE count as hidden.
        return view.getVisibility() != View.VISIBLE ? "-" : view.getText() + colour(view.getCurrentTextColor());
    }

    /** A card as one line: pie centre and fill colour, stored / capacity, weekly and yearly change. */
    private String card(View root, int pie, int stored, int capacity, int weekly, int yearly) {
        PieChart chart = root.findViewById(pie);
        // The pie's fill colour is that of its first data set.
        return chart.getCenterText() + colour(chart.getData().getDataSetByIndex(0).getColor()) + ", " + colouredText(root, stored)
                + " / " + colouredText(root, capacity) + ", " + colouredText(root, weekly) + ", " + colouredText(root, yearly);
    }

    private String agua(View root) {
        return card(root, R.id.pieAgua, R.id.textViewOcupacionAgua, R.id.textViewCapacidadAgua,
                R.id.textViewVariacionContent, R.id.textViewVarAguaAnualContent);
    }

    private String energia(View root) {
        return card(root, R.id.pieEnergia, R.id.textViewOcupacionEnergia, R.id.textViewCapacidadEnergia,
                R.id.textViewVarSemEnergiaContent, R.id.textViewVarEnergiaAnualContent);
    }

    private String header(View root) {
        // Both parts go through colouredText, so a hidden header reads "- -".
        return colouredText(root, R.id.textViewDateHeader) + " " + colouredText(root, R.id.textViewWeekHeader);
    }

    @Test
    public void estadoTabOfTheNation() {
        // Home tab 2 lists the nation row above the comunidades.
        View page = estado(2, app.getString(R.string.nacional));
        assertEquals("63.24% azul, 3,442.2 hm³ / 5,443 hm³, +46.8 hm³ (+0.86 %) verde, +446.3 hm³ (+8.2 %) verde", agua(page));
        assertEquals("04/03/2025 Semana 9", header(page));
    }

    @Test
    public void estadoTabOfAComunidadAndADemarcacion() {
        // 1,386.6 / 2,869.1 is 48.33 %, under 50 and so yellow; +7.2 hm³ is +0.25 % of capacity.
        assertEquals("48.33% amarillo, 1,386.6 hm³ / 2,869.1 hm³, +7.2 hm³ (+0.25 %) verde, +220.6 hm³ (+7.69 %) verde",
                agua(estado(2, "Andalucía")));
        assertEquals("73.74% azul, 472.6 hm³ / 640.9 hm³, +9.3 hm³ (+1.45 %) verde, +45.3 hm³ (+7.07 %) verde",
                agua(estado(0, "Tajo")));
    }

    @Test
    public void estadoTabOfAReservoir() {
        // A reservoir's Estado is tab 0 of its detail screen.
        View page = tab(detalle(108), 0);
        assertEquals("83.77% azul, 1,285.1 hm³ / 1,534 hm³, +20.7 hm³ (+1.35 %) verde, +151.2 hm³ (+9.86 %) verde", agua(page));
        assertEquals("79.59% azul, 254.7 GWh / 320 GWh, +4.1 GWh (+1.28 %) verde, +30 GWh (+9.38 %) verde", energia(page));
        assertEquals("04/03/2025 Semana 9", header(page));
        // With no observation for 108, the observation view is not in the layout at all rather
        // than hidden.
        assertNull(page.findViewById(R.id.textViewObs));
        page = tab(detalle(107), 0);
        // A negative weekly change is shown in red.
        assertEquals("50.32% azul, 250.6 hm³ / 498 hm³, -3.2 hm³ (-0.64 %) rojo, +27.5 hm³ (+5.52 %) verde", agua(page));
        // 107 has no energy figures, so the energy card is absent and not just empty.
        assertNull(page.findViewById(R.id.pieEnergia));
        page = tab(detalle(105), 0);
        // The observation text has no colour suffix because its colour matches none in colour.
        assertEquals("Desembalse parcial por obras de mantenimiento en la toma de agua.", colouredText(page, R.id.textViewObs));
    }

    @Test
    public void estadoTabWithoutThisWeeksMeasurement() {
        // The installed catalogue lists measurements for 110, but the bulletin has none this week.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("pantanos").getPath(), null, 0);
        // Setting MEDICIONES to 1 makes the detail screen offer Estado for 110, so tab 0 is Estado
        // here rather than Datos.
        db.execSQL("UPDATE PANTANO_DETALLE SET MEDICIONES = ? WHERE _id = ?", new Object[]{1, 110});
        db.close();
        View page = tab(detalle(110), 0);
        // The no-data message takes the place of the cards, and the date header stays in the
        // layout but is not shown.
        assertTrue(find(page, app.getString(R.string.estado_sin_datos)).isShown());
        assertNull(page.findViewById(R.id.pieAgua));
        assertFalse(page.findViewById(R.id.include_date_header).isShown());
    }

    @Test
    public void longPressOpensTheMeasurementDialogUntilClosed() {
        HomeActivity home = home();
        // Tab 0 of home lists the demarcaciones; a long press, unlike a click, opens the
        // measurement dialog over home.
        homeRow(home, 0, "Ebro").performLongClick();
        settle();
        View view = dialog(home, "81.89% azul, 1,583 hm³ / 1,933 hm³, +30.3 hm³ (+1.57 %) verde, +180.4 hm³ (+9.33 %) verde",
                "79.59% azul, 254.7 GWh / 320 GWh, +4.1 GWh (+1.28 %) verde, +30 GWh (+9.38 %) verde", "04/03/2025 Semana 9");
        close(view.findViewById(R.id.buttonClose));
    }

    @Test
    public void measurementDialogWithoutArgumentsShowsNoData() {
        HomeActivity home = home();
        // Shown with no arguments, the dialog has no measurement to show and must fall back to its
        // no-data layout.
        new MedicionDialogFragment().show(home.getSupportFragmentManager(), MedicionDialogFragment.class.getName());
        settle();
        View view = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag(MedicionDialogFragment.class.getName())).getView();
        // A ViewStub leaves the view tree once it is inflated, so a null lookup of its id means
        // the no-data layout was inflated.
        assertNull(view.findViewById(R.id.stubNoData));
        close(view.findViewById(R.id.buttonClose));
    }

    /** Checks the measurement dialog's cards and header, and returns its view. */
    private View dialog(FragmentActivity activity, String agua, String energia, String header) {
        // The fragment is found by the tag it is shown with, its class name.
        View view = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(MedicionDialogFragment.class.getName())).getView();
        assertEquals(agua, agua(view));
        assertEquals(energia, energia(view));
        assertEquals(header, header(view));
        return view;
    }

    private static void close(View button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Checking that the button is shown makes a hidden close button fail the test instead of
        // being clicked anyway.
        assertTrue(dialog.isShowing() && button.isShown());
        button.performClick();
        // The dismissal runs on the main looper, so settle must come before isShowing is read.
        settle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void chartPointsOpenTheMeasurementAndAverageDialogs() {
        PantanoDetalleActivity activity = detalle(108);
        LineChart chart = tab(activity, 2).findViewById(R.id.lineChart);
        // The 5-year mean is always the last data set, and the years run newest first, so mean - 1
        // is the oldest year, 2019.
        int mean = chart.getData().getDataSetCount() - 1;
        // 2019's first week has no week or year before it: the weekly change is a plain 0, the others are hidden.
        chart.highlightValue(1, mean - 1);
        settle();
        // 1,018.3 / 1,534 is 66.38 %, the fill shown for 108 in its first week of 2019.
        View view = dialog(activity, "66.38% azul, 1,018.3 hm³ / 1,534 hm³, 0 hm³, -", "63.06% azul, 201.8 GWh / 320 GWh, -, -", "01/01/2019 Semana 1");
        close(view.findViewById(R.id.buttonClose));
        // A point on the mean line opens the average dialog, which is read through the latest
        // dialog's window rather than by fragment tag.
        chart.highlightValue(10, mean);
        settle();
        view = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Semana 10, Media: 1,146.22 hm³", text(view, R.id.textViewSemana) + ", " + text(view, R.id.textViewMedia));
        close(view.findViewById(R.id.buttonClose));
    }

    @Test
    public void evolucionTabDrawsYearLinesTheMeanAndCandles() {
        // Tab 2 of the detail screen is Evolución.
        LineChart chart = tab(detalle(101), 2).findViewById(R.id.lineChart);
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < chart.getData().getDataSetCount(); i++) {
            // Legend entries come in the same order as the data sets, so index i labels set i.
            lines.append(chart.getLegend().getEntries()[i].label).append(':').append(chart.getData().getDataSetByIndex(i).getEntryCount()).append(' ');
        }
        // Newest year first, week 53 dropped; the 5-year mean last.
        assertEquals("2025:9 2024:52 2023:52 2022:52 2021:52 2020:52 2019:52 Media 5 años:53 ", lines.toString());
        assertEquals("0.0-341.9", chart.getAxisLeft().getAxisMinimum() + "-" + chart.getAxisLeft().getAxisMaximum());
        // The line chart's row sits in a RecyclerView whose row 1 holds the candles, and that row
        // has to be scrolled to before it is bound.
        RecyclerView list = (RecyclerView) chart.getParent().getParent();
        list.scrollToPosition(1);
        settle();
        CandleStickChart candles = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.candleStick);
        CandleDataSet set = candles.getData().getDataSetByIndex(0);
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < set.getEntryCount(); i++) {
            // The x value of each candle is its year; the label's two lines are joined with a
            // space. The percentage is of capacity, e.g. 258.15 / 425.3 is 60.70 %.
            labels.append((int) set.getEntryForIndex(i).getX()).append(' ').append(set.getValueFormatter().getCandleLabel(set.getEntryForIndex(i)).replace('\n', ' ')).append(", ");
        }
        // From the step of 2: 90.2 + 40 puts the lowest yearly minimum at 130.2 hm³, and 359.9 -
        // 20 puts the highest maximum at 339.9 hm³.
        assertEquals("2019 258.15 hm³ 60.7 %, 2020 280.85 hm³ 66.04 %, 2021 275.18 hm³ 64.7 %, 2022 209.31 hm³ 49.21 %, "
                + "2023 188.03 hm³ 44.21 %, 2024 240.93 hm³ 56.65 %, 2025 278.06 hm³ 65.38 %, ", labels.toString());
        // Capacity 425.3 gives a step of 2: 20 steps under the lowest minimum, 10 over the highest maximum.
        assertEquals("90.2-359.9", candles.getAxisLeft().getAxisMinimum() + "-" + candles.getAxisLeft().getAxisMaximum());
    }

    @Test
    public void helpButtonOpensTheHelpScreen() {
        PantanoDetalleActivity activity = detalle(101);
        // The help button sits on the Evolución tab.
        tab(activity, 2).findViewById(R.id.ayudaButton).performClick();
        AyudaEvolucionActivity help = start(shadowOf(activity).getNextStartedActivity());
        assertEquals(app.getString(R.string.ayuda), help.getSupportActionBar().getTitle());
        assertTrue(find(help.getWindow().getDecorView(), app.getString(R.string.ayuda_evolucion_lineas)).isShown());
    }

    @Test
    public void pieColourFollowsTheWaterFill() {
        // Below 25 % red, below 50 % yellow, else blue; the energy ring too takes the water's colour.
        PieChart pie = new PieChart(app, null);
        // The exact bounds 25 and 50 are included to show that each one takes the upper colour.
        float[] fills = {24.9f, 25f, 49.9f, 50f};
        String[] colours = {" rojo", " amarillo", " amarillo", " azul"};
        for (int i = 0; i < fills.length; i++) {
            Medicion medicion = new Medicion();
            medicion.setPorcentajeAgua(fills[i]);
            // Each renderer rebuilds the same pie's data, so data set 0 always carries the colour
            // of the latest fill.
            new PieChartRenderer(pie, medicion, false, 14f).showEnergy();
            assertEquals(colours[i], colour(pie.getData().getDataSetByIndex(0).getColor()));
        }
    }
}
