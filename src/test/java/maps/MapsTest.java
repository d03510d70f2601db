/*
 * Opens each map the app shows (the heatmap on home tab 3, and the last tab of a grouping screen
 * and of the detail screen) and checks what its GoogleMap holds: the overlay, markers, camera
 * target and zoom, info windows and the retry message. Expected places and groupings come from
 * CATALOGUE, the CSV rows read once per class and matched by column index. map() idles the main
 * looper so the asynchronous map callback has run before a test reads it. Tests that change the
 * bulletin answer go through answerBoletin, which records the change so resetBoletin can restore
 * the default after the test.
 */
package maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;
import com.telvelix.pantanos.PantanosApplication;
import com.telvelix.pantanos.R;
import com.telvelix.pantanos.view.home.HomeActivity;
import com.telvelix.pantanos.view.pantano.PantanoDetalleActivity;

import entity.PantanoDetalle;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.DoubleSummaryStatistics;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import stubs.server.web.WebApiServer;
import testsupport.AppTest;

/** The heatmap tab, the grouping map tab and the detail map tab, started as the app starts them. */
public class MapsTest extends AppTest {

    /** The installed catalogue: _id;NOMBRE;PARENT_ID;COMUNIDAD_ID;LATITUD;LONGITUD;... */
    private static final List<String[]> CATALOGUE = new BufferedReader(new InputStreamReader(
            MapsTest.class.getResourceAsStream("/db/pantano_detalle.csv"), StandardCharsets.UTF_8))
            .lines().skip(1).map(line -> line.split(";")).collect(Collectors.toList());

    /**
     * Set while the bulletin answers with a non-zero status; the answer is set through a static
     * call, not per test, so without this flag a failing status would carry into later tests.
     */
    private boolean answered;

    @After
    public void resetBoletin() {
        if (answered) {
            answerBoletin(0);
        }
    }

    /** The web API stand-in's bulletin answers with an HTTP status (0: the computed week again). */
    private void answerBoletin(int status) {
        WebApiServer.answerBoletin(status);
        // For example, answerBoletin(500) then answerBoletin(0) leaves the flag false, so the
        // after-hook does nothing.
        answered = status != 0;
    }

    @Test
    public void heatmapTabWeighsReservoirsWithWaterFittedToSpain() throws Exception {
        View page = tab(home(), 3);
        GoogleMap map = map(page);
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.getMapType());
        assertEquals(1, map.getTileOverlays().size());
        // The provider is read directly, so tiles can be rendered and sampled without anything
        // drawing the map.
        TileProvider heat = map.getTileOverlays().get(0).getTileProvider();
        for (String[] p : CATALOGUE) {
            // 110 has no measurements, so no point: its spot, 20 km from 109, stays clear.
            assertEquals(p[0], !p[0].equals("110"), alphaAt(heat, p) > 0);
        }
        // Weighted by the water stored: Mequinenza (1285 hm³) glows more than Santillana (70 hm³).
        assertTrue(alphaAt(heat, CATALOGUE.get(7)) > alphaAt(heat, CATALOGUE.get(2)));
        // The heatmap centres on Spain's bounds, not on the reservoirs' bounding box as the
        // grouping maps do.
        assertCamera(map, PantanosApplication.spainBounds.getCenter());
        assertEquals(View.GONE, page.findViewById(R.id.mapInfoTextView).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.mapView).getVisibility());
    }

    @Test
    public void heatmapOfflineOffersRetryThatLoadsOnceOnline() throws Exception {
        // The current network info is kept so it can be restored; setting none makes the app see
        // no connection.
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        View page = tab(home(), 3);
        // The page was opened offline, and a retry while still offline must show no_internet and
        // keep the retry button.
        retry(page);
        assertMessage(page, R.string.no_internet);
        shadowOf(cm).setActiveNetworkInfo(online);
        retry(page);
        // Once online, a single retry draws the overlay and hides the button.
        assertEquals(1, map(page).getTileOverlays().size());
        assertEquals(View.GONE, page.findViewById(R.id.buttonRetryMap).getVisibility());
    }

    @Test
    public void heatmapLoadErrorOffersRetry() throws Exception {
        // A 500 answer makes the bulletin request fail, so the page shows unknown_error and draws
        // no overlay.
        answerBoletin(500);
        View page = tab(home(), 3);
        assertMessage(page, R.string.unknown_error);
        assertEquals(0, map(page).getTileOverlays().size());
        // Going back to the computed week also clears answered, and lets the retry succeed.
        answerBoletin(0);
        retry(page);
        assertEquals(1, map(page).getTileOverlays().size());
    }

    @Test
    public void heatmapLeftWhileLoadingIsNotDrawn() throws Exception {
        List<Runnable> loads = new ArrayList<>();
        HomeActivity home = home();
        // AsyncTask work is queued in loads instead of running, so the load is still pending when
        // home is destroyed.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        GoogleMap map = map(tab(home, 3));
        screens.remove(0).pause().stop().destroy();
        // The held loads run only now, after destroy; settle delivers their results, which must
        // leave the map without an overlay.
        loads.forEach(Runnable::run);
        settle();
        assertEquals(0, map.getTileOverlays().size());
    }

    @Test
    public void groupingMapTabsMarkTheReservoirsOfDemarcacionComunidadAndNation() throws Exception {
        FragmentActivity home = home();
        // All three intents are collected from home first, then each is opened as its own screen.
        // Column 2 is PARENT_ID and column 3 COMUNIDAD_ID, so Tajo expects rows with parent 1,
        // Aragón rows with comunidad 3, and the national screen every row.
        Intent tajo = click(home, 0, "Tajo");
        Intent aragon = click(home, 2, "Aragón");
        Intent nacional = click(home, 2, app.getString(R.string.nacional));
        assertMarkers(map(open(tajo)), p -> p[2].equals("1"));
        assertMarkers(map(open(aragon)), p -> p[3].equals("3"));
        assertMarkers(map(open(nacional)), p -> true);
    }

    @Test
    public void groupingMapInfoWindowShowsWeekOrSinDatosAndOpensDetail() throws Exception {
        View page = open(click(home(), 2, "Aragón"));
        GoogleMap map = map(page);
        // info() asks the map's info window adapter for marker 108's contents, as the map does
        // when the window opens.
        View info = info(map, 108);
        assertEquals("Mequinenza", text(info, R.id.textViewName));
        assertEquals("1,285.1 / 1,534 hm³", text(info, R.id.textViewCapacidadAgua));
        // The percentage is the change over capacity: 20.7 / 1,534 is about 1.35 %.
        assertEquals("+20.7 hm³ (+1.35 %)", text(info, R.id.textViewVariacion));
        assertEquals(View.VISIBLE, info.findViewById(R.id.pieOcupacion).getVisibility());
        info = info(map, 110);
        assertEquals("Mediano", text(info, R.id.textViewName));
        assertEquals(app.getString(R.string.sin_datos_semanales), text(info, R.id.textViewCapacidadAgua));
        assertEquals(View.GONE, info.findViewById(R.id.pieOcupacion).getVisibility());

        // The listener is called directly with marker 108; the started intent must name
        // PantanoDetalleActivity with pid 108.
        map.getOnInfoWindowClickListener().onInfoWindowClick(marker(map, 108));
        Intent detail = shadowOf((FragmentActivity) page.getContext()).getNextStartedActivity();
        assertEquals(PantanoDetalleActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(108, detail.getIntExtra("pid", -1));

        // Each resume refreshes the bulletin in the background: one with no reservoirs leaves the
        // info window without its week.
        answerBoletin(200);
        // screens.get(1) is the grouping screen opened above; pausing and resuming it starts the
        // refresh.
        screens.get(1).pause().resume();
        // Polls up to 100 × 50 ms, about 5 s, sleeping rather than only idling because the refresh
        // runs in the background, and rebuilds the window each pass until a toast appears.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            info(map, 108);
        }
        assertEquals(app.getString(R.string.datos_semanales_no_disponibles), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void groupingMapZoomsTo11ForTwoReservoirsAnd14ForOneAndOpensWithNone() throws Exception {
        Intent ebro = click(home(), 0, "Ebro");
        SQLiteDatabase db = app.openOrCreateDatabase("pantanos", 0, null);
        // The first pass deletes 110 and leaves two Ebro rows at zoom 11; the second deletes 109,
        // leaving one at 11 + 3 = 14. Each open() starts a new screen that reads the database
        // again.
        for (int id = 110, zoom = 11; id >= 109; id--, zoom += 3) {
            db.delete("PANTANO_DETALLE", "_id = ?", new String[]{String.valueOf(id)});
            GoogleMap map = map(open(ebro));
            assertEquals(zoom, map.getCameraPosition().zoom, 0);
            int kept = id;
            assertMarkers(map, p -> p[2].equals("3") && Integer.parseInt(p[0]) < kept);
        }
        // With the last Ebro row gone, the screen still opens, showing no markers.
        db.delete("PANTANO_DETALLE", "_id = ?", new String[]{"108"});
        assertTrue(map(open(ebro)).getMarkers().isEmpty());
        db.close();
    }

    @Test
    public void detailMapTabMarksTheReservoirAtZoom12() throws Exception {
        // Row 9 of CATALOGUE is Mediano; the predicate below compares by identity, so exactly this
        // row must be marked.
        String[] mediano = CATALOGUE.get(9);
        // As PantanoDetalleActivity.launch builds it.
        Intent launch = new Intent(app, PantanoDetalleActivity.class).putExtra("pid", Integer.parseInt(mediano[0]));
        GoogleMap map = map(open(launch));
        assertMarkers(map, p -> p == mediano);
        assertEquals(12, map.getCameraPosition().zoom, 0);
    }

    /** Starts the activity and returns its last tab's page, the map. */
    private View open(Intent intent) {
        FragmentActivity activity = start(intent);
        // The map is the last page, so its index is the adapter's item count minus one.
        return tab(activity, ((ViewPager2) activity.findViewById(R.id.viewPager)).getAdapter().getItemCount() - 1);
    }

    /** Clicks the row named name in a home tab and returns the intent it starts. */
    private static Intent click(FragmentActivity home, int tab, String name) {
        // Only rows attached as children are searched; if none matches, nothing starts and the
        // result is null.
        RecyclerView list = find(tab(home, tab), RecyclerView.class);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.textViewName);
            if (row != null && row.getText().toString().equals(name)) {
                list.getChildAt(i).performClick();
            }
        }
        return shadowOf(home).getNextStartedActivity();
    }

    private static void retry(View page) {
        page.findViewById(R.id.buttonRetryMap).performClick();
        settle();
    }

    private void assertMessage(View page, int text) {
        assertEquals(app.getString(text), text(page, R.id.mapInfoTextView));
        assertEquals(View.VISIBLE, page.findViewById(R.id.buttonRetryMap).getVisibility());
    }

    /** The map the page's MapView made, or null while it has none. */
    private static GoogleMap map(View page) {
        // A one-element array carries the map out of the lambda, which can only capture
        // effectively final locals.
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) page.findViewById(R.id.mapView)).getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    private static Marker marker(GoogleMap map, long id) {
        // Markers are matched by the PantanoDetalle in their tag; get() throws
        // NoSuchElementException when no marker has the id.
        return map.getMarkers().stream().filter(m -> ((PantanoDetalle) m.getTag()).getId() == id).findFirst().get();
    }

    private static View info(GoogleMap map, long id) {
        return map.getInfoWindowAdapter().getInfoContents(marker(map, id));
    }

    private static double lat(String[] row) {
        return Double.parseDouble(row[4]);
    }

    private static double lng(String[] row) {
        return Double.parseDouble(row[5]);
    }

    /** One marker per catalogue row that belongs, at its place, and the camera centred on them. */
    private static void assertMarkers(GoogleMap map, Predicate<String[]> belongs) {
        List<String[]> rows = CATALOGUE.stream().filter(belongs).collect(Collectors.toList());
        // Positions are compared as sorted lat,lng strings, so order does not matter but each
        // expected row needs exactly one marker.
        assertEquals(rows.stream().map(p -> lat(p) + "," + lng(p)).sorted().collect(Collectors.toList()),
                map.getMarkers().stream().map(m -> m.getPosition().latitude + "," + m.getPosition().longitude).sorted().collect(Collectors.toList()));
        DoubleSummaryStatistics lats = rows.stream().mapToDouble(MapsTest::lat).summaryStatistics();
        DoubleSummaryStatistics lngs = rows.stream().mapToDouble(MapsTest::lng).summaryStatistics();
        // The target is the middle of the rows' bounding box: latitudes 41.0 and 42.0 give 41.5.
        assertCamera(map, new LatLng((lats.getMin() + lats.getMax()) / 2, (lngs.getMin() + lngs.getMax()) / 2));
    }

    private static void assertCamera(GoogleMap map, LatLng target) {
        assertEquals(target.latitude, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(target.longitude, map.getCameraPosition().target.longitude, 1e-9);
    }

    /** The alpha of the heat tile at a reservoir's place, at zoom 8 (Web Mercator tile numbers). */
    private static int alphaAt(TileProvider heat, String[] row) throws Exception {
        int zoom = 8;
        double lat = Math.toRadians(lat(row));
        // At zoom 8 there are 256 tiles per side; the integer part picks the tile, the fraction
        // the pixel. Longitude -3 gives 177 / 360 × 256 ≈ 125.87: tile 125, at 0.87 of its width.
        double x = (lng(row) + 180) / 360 * (1 << zoom);
        double y = (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * (1 << zoom);
        Tile tile = heat.getTile((int) x, (int) y, zoom);
        // A tile with no data counts as fully transparent.
        if (tile.data == null) {
            return 0;
        }
        // Shifting the ARGB pixel right by 24 without sign keeps only its alpha, 0 to 255.
        return ImageIO.read(new ByteArrayInputStream(tile.data)).getRGB((int) (x % 1 * tile.width), (int) (y % 1 * tile.height)) >>> 24;
    }
}
