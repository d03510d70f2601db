/*
 * Turns a MedicionStats into an MPAndroidChart line chart. Measurements are grouped by year into
 * one data set each, and the weekly five-year averages form one more data set. setupChart then
 * adds all of them to the chart, fixes the left-axis range, installs the tap listener and builds a
 * custom legend. render must keep its call order, because setupChart and updateLegend read the
 * yearSeries and media5YearsDataSet fields that the two build methods fill. Every color and string
 * comes from the chart view's own context.
 */
package com.telvelix.pantanos.view.evolucion.charts;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import base.BaseActivity;
import app.core.CrashLogger;
import app.medicion.view.MedicionDialogFragment;

import com.telvelix.pantanos.R;
import com.telvelix.pantanos.model.json.MediaSemanal;
import com.telvelix.pantanos.model.json.Medicion;
import com.telvelix.pantanos.model.json.MedicionStats;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import androidx.core.content.res.ResourcesCompat;

/**
 * Builds the weekly evolution line chart: one line per year, newest year first, plus the 5-year
 * weekly average line. Tapping a point opens the measurement dialog or the average dialog.
 */
class EvolucionChartBuilder {

    /**
     * Indexed by year modulo its length, so a given year always gets the same color and four
     * consecutive years get four different ones.
     */
    private static final int[] LINE_COLORS = {
            R.color.line_year_1,
            R.color.line_year_2,
            R.color.line_year_3,
            R.color.line_year_4,
    };

    private final LineChart chart;
    private final MedicionStats stats;
    /**
     * Filled by buildMedia5YearsLine and read by setupChart and updateLegend.
     */
    private LineDataSet media5YearsDataSet;
    /**
     * Filled by buildYearLines with the newest year first; this order decides both the data set
     * order and the legend order.
     */
    private List<YearLine> yearSeries;

    EvolucionChartBuilder(LineChart chart, MedicionStats stats) {
        this.chart = chart;
        this.stats = stats;
    }

    /**
     * Order matters: setupChart dereferences both fields built by the first two calls and would
     * hit null if it ran first.
     */
    void render() {
        buildYearLines();
        buildMedia5YearsLine();
        setupChart();
    }

    /**
     * A custom legend replaces the automatic one, because every data set is created with an empty
     * label. The average entry is appended only when the average line has points.
     */
    private void updateLegend() {
        Legend legend = chart.getLegend();

        List<LegendEntry> reversedEntries = buildYearLegendEntries();

        if (media5YearsDataSet.getEntryCount() > 0) {
            reversedEntries.add(createMediaLegendEntry());
        }

        legend.setCustom(reversedEntries);
    }

    private LegendEntry createMediaLegendEntry() {
        LegendEntry mediaEntry = new LegendEntry();
        mediaEntry.label = context().getString(R.string.media5years);
        mediaEntry.formColor = ResourcesCompat.getColor(context().getResources(), R.color.line_5_years, null);
        return mediaEntry;
    }

    private List<LegendEntry> buildYearLegendEntries() {
        return yearSeries.stream()
                .map(this::toLegendEntry)
                .collect(Collectors.toList());
    }

    private void buildMedia5YearsLine() {
        // Each average becomes a point with x as its week and y as its value, and the MediaSemanal
        // is attached so that a tap can open its dialog.
        List<Entry> media5YearsEntries = stats.getMediasSemanales5Years().stream()
                .map(EvolucionChartBuilder::toEntry)
                .collect(Collectors.toList());


        media5YearsDataSet = createLineDataSet(media5YearsEntries, ContextCompat.getColor(context(), R.color.line_5_years));
    }

    private void buildYearLines() {
        // groupingBy gives a map with no defined iteration order, so the explicit sort is what
        // fixes the order. For example, 2021, 2023 and 2022 come out as 2023, 2022, 2021.
        yearSeries = stats.getMediciones().stream()
                .collect(Collectors.groupingBy(Medicion::getYear))
                .entrySet()
                .stream()
                //most recent year first
                .sorted(Map.Entry.comparingByKey(Comparator.reverseOrder()))
                .map(this::toYearLine)
                .collect(Collectors.toList());
    }

    private void setupChart() {
        chart.setDrawMarkers(true);
        chart.getDescription().setText("");
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTH_SIDED);

        // The tag marks that this chart view has already been animated, so rebinding the same view
        // redraws it without replaying the 500 ms Y animation.
        if (chart.getTag() == null) {
            chart.animateY(500);
            chart.setTag(Boolean.TRUE);
        }

        LineData lineData = new LineData();
        // Years are added before the average, so the average data set is the last one in the
        // LineData.
        yearSeries.stream().forEach(year -> addYearDataSet(lineData, year));
        lineData.addDataSet(media5YearsDataSet);

        chart.setData(lineData);

        chart.getAxisRight().setEnabled(false);
        // The left axis is pinned at zero instead of being fitted to the data, and the right axis
        // is hidden, so every line reads against the left axis.
        chart.getAxisLeft().setAxisMinimum(0);

        // The axis top is the largest Y across all lines plus 2; for example, peaks of 41.3 and
        // 38.0 give a maximum of 43.3. The stream always holds at least the average set, so max()
        // has a value.
        List<LineDataSet> allDataSets = yearSeries.stream().map(EvolucionChartBuilder::getDataSet).collect(Collectors.toList());
        allDataSets.add(media5YearsDataSet);
        float yMax = (float) allDataSets.stream().mapToDouble(YMaxExtractor.INSTANCE).max().getAsDouble();
        chart.getAxisLeft().setAxisMaximum(yMax + 2f);

        chart.setOnChartValueSelectedListener(new ValueSelectionListener());

        updateLegend();

        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // Forces exactly eight evenly spaced labels on the bottom axis, whatever the week range
        // is.
        chart.getXAxis().setLabelCount(8, true);
        chart.invalidate();
    }

    /**
     * Shared styling for every line: smooth cubic curves, solid dots, a red highlight indicator on
     * tap, and no value labels or fill. Every set uses the left axis, whose range setupChart
     * computes.
     */
    private LineDataSet createLineDataSet(List<Entry> entries, int color) {
        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.setHighlightEnabled(true);
        dataSet.setLineWidth(3f);
        dataSet.setColor(color);
        dataSet.setCircleColor(color);
        dataSet.setCircleRadius(4f);
        dataSet.setCircleHoleRadius(0f);
        dataSet.setDrawHighlightIndicators(true);
        dataSet.setHighLightColor(Color.RED);
        dataSet.setHighlightLineWidth(3);
        dataSet.setDrawValues(false);

        dataSet.setDrawFilled(false);
        return dataSet;
    }

    private Context context() {
        return chart.getContext();
    }

    /**
     * For example, 2024 % 4 = 0 picks line_year_1 and 2023 % 4 = 3 picks line_year_4.
     * toLegendEntry and buildYearDataSet both call this method, so a legend swatch always matches
     * its line.
     */
    private int colorForYear(int year) {
        return LINE_COLORS[year % LINE_COLORS.length];
    }

    private LegendEntry toLegendEntry(YearLine yearLine) {
        LegendEntry legendEntry = new LegendEntry();
        legendEntry.label = String.valueOf(yearLine.year);
        legendEntry.formColor = ResourcesCompat.getColor(context().getResources(), colorForYear(yearLine.year), null);
        return legendEntry;
    }

    private static Entry toEntry(MediaSemanal media) {
        Entry entry = new Entry(media.getSemana(), media.getMedia().floatValue());
        entry.setData(media);
        return entry;
    }

    private YearLine toYearLine(Map.Entry<Integer, List<Medicion>> entry) {
        return new YearLine(entry.getKey(), buildYearDataSet(entry.getValue(), entry.getKey()));
    }

    private static void addYearDataSet(LineData lineData, YearLine yearLine) {
        lineData.addDataSet(yearLine.dataSet);
    }

    private static LineDataSet getDataSet(YearLine yearLine) {
        return yearLine.dataSet;
    }

    private static boolean isValidWeek(Medicion medicion) {
        //se descarta la semana 53
        return medicion.getSemana() != 53;
    }

    private static Entry toMedicionEntry(Medicion medicion) {
        // X is the week number and Y the current water amount; the Medicion rides along as entry
        // data so that onEntrySelected can open its dialog.
        Entry entry = new Entry(medicion.getSemana(), medicion.getActualAgua());
        entry.setData(medicion);
        return entry;
    }

    private LineDataSet buildYearDataSet(List<Medicion> mediciones, int year) {
        // Sorting by week puts the entries in ascending X, which MPAndroidChart expects for line
        // data.
        List<Entry> yearEntries = mediciones.stream()
                .filter(EvolucionChartBuilder::isValidWeek)
                .sorted(Comparator.comparing(Medicion::getSemana))
                .map(EvolucionChartBuilder::toMedicionEntry)
                .collect(Collectors.toList());

        return createLineDataSet(yearEntries, ContextCompat.getColor(context(), colorForYear(year)));
    }

    /**
     * Any entry data that is not a Medicion is taken as a MediaSemanal. The context must be a
     * BaseActivity for the fragment manager cast.
     */
    private void onEntrySelected(Entry entry) {
        if (entry.getData() instanceof Medicion) {
            MedicionDialogFragment.openDialog((Medicion) entry.getData(),
                    ((BaseActivity) context()).getSupportFragmentManager());
        } else {
            EvolucionLineaMediaDialogFragment.showDialog((MediaSemanal) entry.getData(),
                    ((BaseActivity) context()).getSupportFragmentManager());
        }
    }

    private class ValueSelectionListener implements OnChartValueSelectedListener {
        @Override
        public void onValueSelected(Entry entry, Highlight h) {
            // Any exception while opening a dialog, such as a failed cast in onEntrySelected, is
            // logged through CrashLogger and swallowed, so it never leaves the listener.
            try {
                onEntrySelected(entry);
            } catch (Exception e) {
                CrashLogger.logException(e);
            }
        }

        @Override
        public void onNothingSelected() {
        }
    }

    /**
     * Keeps each year next to its data set, so legend labels and colors can still be derived from
     * the year after the grouping map is gone.
     */
    private static final class YearLine {
        private final int year;
        private final LineDataSet dataSet;

        private YearLine(int year, LineDataSet dataSet) {
            this.year = year;
            this.dataSet = dataSet;
        }

    }

}
