/*
 * Runs the home screen and the screens it opens end to end on a tall Robolectric display, so every
 * list row is laid out and visible to the helpers. The inherited helpers start activities and
 * settle pending work. Each test taps rows, menu items and dialogs and reads back what is shown.
 * rows flattens a list into its visible row texts, joined by '|' and followed by '#' and the
 * list's message, so a whole tab compares in one assertion. open takes the activity the last
 * action started, checks its class and starts it. Server answers a test changes are reset in
 * finally, so later tests see the normal bulletin.
 */
package lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.medicion.view.MedicionDialogFragment;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;
import com.telvelix.pantanos.R;
import com.telvelix.pantanos.model.json.Comunidad;
import com.telvelix.pantanos.view.SortDialogFragment;
import com.telvelix.pantanos.view.home.HomeActivity;
import com.telvelix.pantanos.view.pantano.PantanoDetalleActivity;
import com.telvelix.pantanos.view.pantanos.AgrupacionViewPagerActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;

import stubs.server.web.WebApiServer;
import testsupport.AppTest;
import ui.TabsBuilder;

/**
 * The home tabs, their lists, the grouping screen and the about screen, each run from the launcher
 * intent and the app's own taps (a tall screen, so every row of a list is laid out).
 */
@Config(qualifiers = "h900dp")
public class ListsTest extends AppTest {

    /**
     * The text of the bulletin header row, which rows yields first for every list loaded from the
     * normal data.
     */
    private static final String HEADER = "04/03/2025 Semana 9|";
    /** The screen the app started last, opened. */
    private FragmentActivity open(String type) {
        // Taking the intent removes it from Robolectric's queue, so each call sees the next start.
        // With no start the intent is null and this throws.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type, intent.getComponent().getClassName());
        return start(intent);
    }

    /** The list on a tab of the screen. */
    private static RecyclerView list(FragmentActivity screen, int position) {
        return find(tab(screen, position), RecyclerView.class);
    }

    /** The texts shown in a view, pies as their centre text. */
    private static String texts(View view) {
        // Hidden views add nothing, so gone placeholders and messages leave no text.
        if (!view.isShown()) {
            return "";
        }
        if (view instanceof TextView || view instanceof PieChart) {
            // Each text is followed by a space. A pie chart adds its centre text, which no child
            // TextView holds.
            return (view instanceof TextView ? ((TextView) view).getText() : ((PieChart) view).getCenterText()) + " ";
        }
        StringBuilder texts = new StringBuilder();
        // The loop condition also rejects non-group views, which then yield an empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** The rows of a list, then '#' and the list's message. */
    private static String rows(RecyclerView list) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only attached children are read, which is why the tall screen is needed to have
            // every row laid out.
            rows.append(texts(list.getChildAt(i)).trim()).append('|');
        }
        // The message is taken as the second child of the list's grandparent: list, then
        // SwipeRefreshLayout, then the container that also holds the message.
        View message = ((ViewGroup) list.getParent().getParent()).getChildAt(1);
        return rows.append('#').append(texts(message).trim()).toString();
    }

    private static String names(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.textViewName);
            // Rows without a name view, such as the header, add an empty entry, which gives the
            // leading '|' in "|Ebro|…".
            names.append(name == null ? "" : name.getText()).append('|');
        }
        return names.toString();
    }

    /**
     * Pulls the list down. Robolectric doesn't draw the spinner's animation, at whose end the
     * layout calls its listener: that call is made here.
     */
    private static void pull(RecyclerView list) throws Exception {
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        long t = SystemClock.uptimeMillis();
        // Down at y 10, a small move to 60, a long drag to 400 and release: the drag passes the
        // refresh distance, so the layout starts refreshing.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        assertTrue(swipe.isRefreshing());
        // The listener is a private field, so it is read by reflection and called directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        settle();
        // The app's refresh ends with the spinner turned off.
        assertFalse(swipe.isRefreshing());
    }

    /** Tab titles and the page classes their factories make. */
    private static String pages(FragmentActivity screen) {
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        TabsBuilder.TabsAdapter adapter = (TabsBuilder.TabsAdapter) ((ViewPager2) screen.findViewById(R.id.viewPager)).getAdapter();
        StringBuilder pages = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Fragments are created straight from the adapter, so pages not yet shown are named
            // too.
            pages.append(tabs.getTabAt(i).getText()).append(':').append(adapter.createFragment(i).getClass().getSimpleName()).append(' ');
        }
        return pages.toString().trim();
    }

    private static DialogFragment measurementDialog(FragmentActivity screen) {
        // Settles first so the dialog fragment's pending commit has run. The tag is the class
        // name, and the result is null when no dialog was opened.
        settle();
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(MedicionDialogFragment.class.getName());
    }

    @Test
    public void homeTabsAndMenuHideSortOnTheHeatmap() throws Exception {
        HomeActivity home = home();
        assertTabsReadable(home);
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        // Each tab is selected coming from a different one. Sort stays visible on every tab except
        // index 3.
        for (int i : new int[]{3, 1, 2, 0}) {
            tabs.getTabAt(i).select();
            settle();
            assertEquals(i != 3, menu(home).findItem(R.id.action_sort).isVisible());
        }
        // Menu actions only record the started intent, checked here by its class name.
        menu(home).performIdentifierAction(R.id.action_gallery, 0);
        assertEquals("com.telvelix.pantanos.view.gallery.GalleryActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        menu(home).performIdentifierAction(R.id.action_about, 0);
        assertEquals("com.telvelix.pantanos.view.about.AboutActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void licenceShowsOnTheFirstStartOnly() {
        home();
        // The first home start shows the licence text in a dialog.
        AlertDialog licence = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.license_text), text(licence));
        licence.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(licence.isShowing());
        home();
        // After acceptance, a second home start shows no new dialog, so the latest one is still
        // the licence.
        assertSame(licence, ShadowDialog.getLatestDialog());
    }

    @Test
    public void searchSuggestsReservoirsAndAPickOpensItsDetail() throws Exception {
        HomeActivity home = home();
        menu(home).performIdentifierAction(R.id.action_search, 0);
        View bar = home.findViewById(R.id.searchtoolbar);
        assertTrue(bar.isShown());
        AutoCompleteTextView field = find(bar, AutoCompleteTextView.class);
        // Unfiltered, the field offers 10 suggestions; "Izn" narrows them to one.
        assertEquals(10, field.getAdapter().getCount());
        field.requestFocus();
        field.setText("Izn");
        settle();
        assertEquals(1, field.getAdapter().getCount());
        field.showDropDown();
        settle();
        assertTrue(ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0));
        // Picking the suggestion opens the detail for pid 104, hides the search bar and empties
        // the field.
        assertEquals(104, open(PantanoDetalleActivity.class.getName()).getIntent().getIntExtra("pid", -1));
        assertFalse(bar.isShown());
        assertEquals("", field.getText().toString());
    }

    @Test
    public void sortDialogResortsTheLists() throws Exception {
        HomeActivity home = home();
        RecyclerView list = list(home, 0);
        // Child 0 is the header, whose empty name gives the leading entry. The default name order
        // is Ebro, Guadalquivir, Tajo.
        assertEquals("|Ebro|Guadalquivir|Tajo|", names(list));
        menu(home).performIdentifierAction(R.id.action_sort, 0);
        settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListAdapter options = dialog.getListView().getAdapter();
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < options.getCount(); i++) {
            labels.append(options.getItem(i)).append(';');
        }
        assertEquals("Nombre;Almacenado;Porcentaje;Capacidad;Variación;", labels.toString());
        assertEquals(0, dialog.getListView().getCheckedItemPosition());
        // Option 3 sorts by capacity, largest first: Guadalquivir 2,869.1, Ebro 1,933, Tajo 640.9.
        shadowOf(dialog.getListView()).performItemClick(3);
        settle();
        assertFalse(dialog.isShowing());
        assertEquals("|Guadalquivir|Ebro|Tajo|", names(list));
        menu(home).performIdentifierAction(R.id.action_sort, 0);
        settle();
        // Reopening the dialog checks the option picked last.
        assertEquals(3, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCheckedItemPosition());

        // The system restores the dialog in a new process, where no sort source was handed over.
        Field source = SortDialogFragment.class.getDeclaredField("sortCallback");
        source.setAccessible(true);
        source.set(null, null);
        screens.get(0).recreate();
        settle();
        // Option 2 sorts by percentage, largest first: Ebro 81.89, Tajo 73.74, Guadalquivir 48.33.
        // This shows the restored dialog still reaches the list.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(2);
        settle();
        // recreate builds a new activity, so its list is looked up again.
        assertEquals("|Ebro|Tajo|Guadalquivir|", names(list((FragmentActivity) screens.get(0).get(), 0)));
    }

    @Test
    public void demarcacionesTabShowsRowsAndOpensGroupingAndMeasurement() throws Exception {
        HomeActivity home = home();
        RecyclerView list = list(home, 0);
        // The header row is followed by one row per demarcation. Ebro also shows its energy
        // figures, and each row ends with its weekly variation in hm³ and percent.
        assertEquals(HEADER + "81.89% Ebro 1,583 / 1,933 hm³, 254.7 / 320 GWh +30.3 hm³ (+1.57 %)|"
                + "48.33% Guadalquivir 1,386.6 / 2,869.1 hm³ +7.2 hm³ (+0.25 %)|73.74% Tajo 472.6 / 640.9 hm³ +9.3 hm³ (+1.45 %)|#", rows(list));
        // Child 3 is Tajo, whose positive variation is drawn in the green colour.
        assertEquals(app.getColor(R.color.variacion_verde), ((TextView) list.getChildAt(3).findViewById(R.id.textViewVariacion)).getCurrentTextColor());
        // A long press opens the measurement dialog; a plain click opens the grouping screen
        // titled with the row's name.
        list.getChildAt(3).performLongClick();
        assertTrue(measurementDialog(home).getDialog().isShowing());
        list.getChildAt(3).performClick();
        assertEquals("Tajo", ((Toolbar) open(AgrupacionViewPagerActivity.class.getName()).findViewById(R.id.toolbar)).getTitle());
    }

    @Test
    public void listsShowErrorsAndEmptyBulletinsAndRefreshOnPull() throws Exception {
        HomeActivity home = home();
        RecyclerView list = list(home, 0);
        String loaded = rows(list);
        try {
            // A 500 answer leaves no rows and shows the unknown-error message.
            WebApiServer.answerBoletin(500);
            pull(list);
            assertEquals("#" + app.getString(R.string.unknown_error), rows(list));
            // A 200 answer gives no rows and no message.
            WebApiServer.answerBoletin(200);
            pull(list);
            assertEquals("#", rows(list));
        } finally {
            // Always restores the normal answer, so a failed assertion does not leak into other
            // tests.
            WebApiServer.answerBoletin(0);
        }
        pull(list);
        // With the normal answer back, a pull restores exactly the rows loaded at first.
        assertEquals(loaded, rows(list));
    }

    @Test
    public void comunidadesTabShowsNationalRowSeparatorAndCommunities() throws Exception {
        HomeActivity home = home();
        RecyclerView list = list(home, 2);
        // The national row comes first, then an empty separator row giving "||", then the
        // communities.
        assertEquals(HEADER + "63.24% Nacional 3,442.2 / 5,443 hm³, 254.7 / 320 GWh +46.8 hm³ (+0.86 %)||"
                + "48.33% Andalucía 1,386.6 / 2,869.1 hm³ +7.2 hm³ (+0.25 %)|81.89% Aragón 1,583 / 1,933 hm³, 254.7 / 320 GWh +30.3 hm³ (+1.57 %)|"
                + "73.74% Comunidad de Madrid 472.6 / 640.9 hm³ +9.3 hm³ (+1.45 %)|#", rows(list));
        list.getChildAt(1).performLongClick();
        // A long press on the national row opens no measurement dialog; one on a community row
        // does.
        assertNull(measurementDialog(home));
        list.getChildAt(3).performLongClick();
        assertTrue(measurementDialog(home).getDialog().isShowing());
        list.getChildAt(1).performClick();
        Intent nacional = shadowOf(app).getNextStartedActivity();
        // The national row starts its screen with only a name checked. A community row also
        // carries its id, 1 for Andalucía.
        assertEquals("Nacional", nacional.getStringExtra("NOMBRE"));
        list.getChildAt(3).performClick();
        Intent andalucia = shadowOf(app).getNextStartedActivity();
        assertEquals(1, andalucia.getIntExtra("COMUNIDAD", -1));
        assertEquals("Andalucía", andalucia.getStringExtra("NOMBRE"));
    }

    @Test
    public void favoritosTabShowsEmptyTextThenTheFavourites() throws Exception {
        HomeActivity home = home();
        RecyclerView list = list(home, 1);
        // With no favourites the list has no rows and shows the no_favoritos message.
        assertEquals("#" + app.getString(R.string.no_favoritos), rows(list));
        PantanoDetalleActivity.launch(home, 104);
        // The detail's no_favorito action marks reservoir 104 as a favourite.
        menu(open(PantanoDetalleActivity.class.getName())).performIdentifierAction(R.id.no_favorito, 0);
        settle();
        // back home: it resumes, and with it the layout its exit transition held
        screens.get(0).pause().stop().restart().resume();
        settle();
        assertEquals(HEADER + "50.46% Iznájar 495.1 / 981.1 hm³ -2.6 hm³ (-0.27 %)|#", rows(list));
        list.getChildAt(1).performClick();
        assertEquals(104, open(PantanoDetalleActivity.class.getName()).getIntent().getIntExtra("pid", -1));
    }

    @Test
    public void groupingScreenOfADemarcacion() throws Exception {
        HomeActivity home = home();
        // Child 1 is the first data row, Ebro, since child 0 is the header.
        list(home, 0).getChildAt(1).performClick();
        FragmentActivity grouping = open(AgrupacionViewPagerActivity.class.getName());
        Toolbar toolbar = grouping.findViewById(R.id.toolbar);
        assertEquals("Ebro", toolbar.getTitle());
        // A demarcation gets four tabs, with its state taken from the parent.
        assertEquals("Pantanos:PantanosListFragment Estado:MedicionFromParentFragment Evolución:EvolutionFragment Mapa:PantanosMapFragment", pages(grouping));
        assertTrue(menu(grouping).findItem(R.id.action_sort).isVisible());
        tab(grouping, 1);
        // Sort shows only on the list tab and comes back on returning to it.
        assertFalse(menu(grouping).findItem(R.id.action_sort).isVisible());
        tab(grouping, 0);
        assertTrue(menu(grouping).findItem(R.id.action_sort).isVisible());
        // The toolbar's navigation button finishes the screen.
        find(toolbar, ImageButton.class).performClick();
        assertTrue(grouping.isFinishing());
    }

    @Test
    public void groupingTabsFollowTheExtras() throws Exception {
        HomeActivity home = home();
        RecyclerView list = list(home, 2);
        list.getChildAt(1).performClick();
        FragmentActivity nacional = open(AgrupacionViewPagerActivity.class.getName());
        assertEquals("Nacional", ((Toolbar) nacional.findViewById(R.id.toolbar)).getTitle());
        // The national row gets the empty state page, and a community row the state page by id.
        assertEquals("Pantanos:PantanosListFragment Estado:MedicionEmptyFragment Evolución:EvolutionFragment Mapa:PantanosMapFragment", pages(nacional));
        list.getChildAt(3).performClick();
        assertEquals("Pantanos:PantanosListFragment Estado:MedicionByIdFragment Evolución:EvolutionFragment Mapa:PantanosMapFragment",
                pages(open(AgrupacionViewPagerActivity.class.getName())));
        Comunidad unmeasured = new Comunidad();
        unmeasured.setId(2);
        unmeasured.setNombre("Comunidad de Madrid");
        // A community built with only an id and a name gets just the list and map tabs.
        AgrupacionViewPagerActivity.startForComunidad(home, unmeasured);
        assertEquals("Pantanos:PantanosListFragment Mapa:PantanosMapFragment", pages(open(AgrupacionViewPagerActivity.class.getName())));
    }

    @Test
    public void groupingPantanosListShowsPlaceholderAndOpensDetail() throws Exception {
        HomeActivity home = home();
        list(home, 0).getChildAt(1).performClick();
        RecyclerView list = list(open(AgrupacionViewPagerActivity.class.getName()), 0);
        // Reservoirs with weekly data come first, then the "Sin datos semanales" row, then Mediano
        // with no figures.
        assertEquals(HEADER + "74.66% El Grado 297.9 / 399 hm³ +9.6 hm³ (+2.41 %)|"
                + "83.77% Mequinenza 1,285.1 / 1,534 hm³, 254.7 / 320 GWh +20.7 hm³ (+1.35 %)|Sin datos semanales|Mediano|#", rows(list));
        list.getChildAt(1).performClick();
        // Child 1 is El Grado, which opens the detail for pid 109.
        assertEquals(109, open(PantanoDetalleActivity.class.getName()).getIntent().getIntExtra("pid", -1));
    }

    @Test
    public void aboutScreenShowsVersionTextAndLinkedLibraries() throws Exception {
        HomeActivity home = home();
        menu(home).performIdentifierAction(R.id.action_about, 0);
        FragmentActivity about = open("com.telvelix.pantanos.view.about.AboutActivity");
        assertEquals(app.getString(R.string.about), ((Toolbar) about.findViewById(R.id.toolbar)).getTitle());
        String texts = texts(about.findViewById(R.id.container));
        // The page text starts with the app name and version, the about text and the first
        // library, and ends with the last libraries.
        assertTrue(texts, texts.startsWith("Pantanos 4.1.1 " + app.getString(R.string.about_content) + " Android Jetpack – Google Butter Knife"));
        assertTrue(texts, texts.endsWith(" Timber – Jordan Avery UX Gesture – Taylor Quinn "));
        ViewGroup libraries = (ViewGroup) find(about.findViewById(R.id.container), ScrollView.class).getChildAt(0);
        // The last library row opens its link with an ACTION_VIEW intent.
        libraries.getChildAt(libraries.getChildCount() - 1).performClick();
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://dribbble.com/shots/1358119-UX-Gesture-PSD-FREE-DOWNLOAD", link.getDataString());
    }
}
