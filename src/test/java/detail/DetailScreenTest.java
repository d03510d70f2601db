/*
 * Opens reservoir detail screens by id and checks what they show for reservoirs with and without
 * measurements or a photo, and for an unknown id. It also covers the menu actions, back-key
 * handling and reloading after a state restore, and it reaches the screen through the gallery as
 * well. Photos load through Picasso on its own threads, so awaitWatermarkedPhoto mixes real sleeps
 * with advancing the paused main looper, and it uses Picasso's log, enabled before each test, to
 * tell which transformation a request used.
 */
package detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;
import com.telvelix.dmviews.info.DmInfoTextView;
import com.telvelix.pantanos.R;
import com.telvelix.pantanos.view.gallery.GalleryActivity;
import com.telvelix.pantanos.view.home.HomeActivity;
import com.telvelix.pantanos.view.pantano.PantanoDetalleActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.db.InstalledDatabase;
import testsupport.AppTest;

/** The reservoir detail screen, its Datos tab, and the gallery that opens it. */
public class DetailScreenTest extends AppTest {

    /**
     * awaitWatermarkedPhoto appends id and .png to this base to match a request in Picasso's log.
     */
    private static final String FOTOS = "http://127.0.0.1:8787/api/fotos/";

    /** Picasso's log tells the transformations of each request. */
    @Before
    public void logPicasso() {
        // Run before each test, so the request lines are in ShadowLog when awaitWatermarkedPhoto
        // searches them.
        Picasso.get().setLoggingEnabled(true);
    }

    private static String tabs(Activity a) {
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Every title is followed by ';', the last one too, as in "Datos;Mapa;".
            titles.append(tabs.getTabAt(i).getText()).append(';');
        }
        return titles.toString();
    }

    /** The texts of the Datos tab's rows, in order. */
    private static String datos(Activity a) {
        // The Datos rows are the siblings of the Demarcación row. Every child is cast to
        // DmInfoTextView, so a child of another type would throw.
        ViewGroup rows = (ViewGroup) a.findViewById(R.id.dmInfoDemarcacion).getParent();
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.append(((DmInfoTextView) rows.getChildAt(i)).getText()).append(';');
        }
        return texts.toString();
    }

    private static void press(Window.Callback target, int key) {
        // Down and up together make a full press, the form in which key handling acts.
        target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        settle();
    }

    /**
     * Waits until Picasso, on its own threads and with batches timed on the paused clock, shows the
     * photo fitted to the view, and tells whether its request carried the watermark.
     */
    private static boolean awaitWatermarkedPhoto(ImageView view, int id) throws InterruptedException {
        // At most 100 rounds of 50 ms real sleep plus 250 ms on the paused clock, about 5 s of
        // real time. The loop ends once the bitmap width equals the view width, which happens when
        // the fitted photo has replaced the earlier drawable.
        for (int i = 0; i < 100 && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() != view.getWidth(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            settle();
        }
        assertEquals(view.getWidth(), ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
        // The request key has to name both the photo's URL and the watermark transformation.
        return ShadowLog.getLogsForTag("Picasso").stream()
                .anyMatch(l -> l.msg.contains("Request{" + FOTOS + id + ".png WaterMarkTransformation-Pantanos"));
    }

    @Test
    public void detailShowsNameTabsAndWatermarkedPhoto() throws Exception {
        PantanoDetalleActivity a = detalle(104);
        assertEquals("Iznájar", ((TextView) a.findViewById(R.id.textViewToolbarTitle)).getText().toString());
        // Four tabs when the reservoir has measurements.
        assertEquals("Estado;Datos;Evolución;Mapa;", tabs(a));
        assertTrue(awaitWatermarkedPhoto(a.findViewById(R.id.backdrop), 104));
        // A photo in the backdrop gives the toolbar the toolbar_picture colour.
        assertEquals(a.getColor(R.color.toolbar_picture), ((ColorDrawable) a.findViewById(R.id.toolbar).getBackground()).getColor());
    }

    /** With a photo (104) and without (101), every tab title is readable. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tabTitlesReadableWithAndWithoutPhoto() {
        // NATIVE graphics mode makes drawing produce real pixels in both cases.
        for (int id : new int[]{104, 101}) {
            assertTabsReadable(detalle(id));
        }
    }

    @Test
    public void withoutMedicionesOrPhotoOnlyDatosAndMapa() {
        PantanoDetalleActivity a = detalle(110);
        // With no measurements the Estado and Evolución tabs are left out, and with no photo the
        // backdrop view is not in the layout.
        assertEquals("Datos;Mapa;", tabs(a));
        assertNull(a.findViewById(R.id.backdrop));
    }

    @Test
    public void favouriteAddedWithToastAndEventThenRemoved() {
        Menu menu = menu(detalle(101));
        // 101 starts as no favourite, so only the add item (no_favorito) is visible.
        assertFalse(menu.findItem(R.id.favorito).isVisible());
        menu.performIdentifierAction(R.id.no_favorito, 0);
        settle();
        assertEquals("Añadido a favoritos", ShadowToast.getTextOfLatestToast());
        // Adding also logs an analytics event naming the reservoir, 101 being El Atazar.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.equals("favorito pantano=El Atazar")));
        assertTrue(menu.findItem(R.id.favorito).isVisible());
        assertFalse(menu.findItem(R.id.no_favorito).isVisible());
        // Removing swaps the two items back.
        menu.performIdentifierAction(R.id.favorito, 0);
        settle();
        assertTrue(menu.findItem(R.id.no_favorito).isVisible());
        assertFalse(menu.findItem(R.id.favorito).isVisible());
    }

    @Test
    public void wikiItemOpensBrowser() {
        PantanoDetalleActivity a = detalle(104);
        menu(a).performIdentifierAction(R.id.ver_wiki, 0);
        Intent browser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://es.wikipedia.org/wiki/Embalse_de_Iznájar", browser.getData().toString());
        // 102 has no wiki page, so its item is hidden.
        assertFalse(menu(detalle(102)).findItem(R.id.ver_wiki).isVisible());
    }

    @Test
    public void unknownIdShowsErrorDialogWhoseOkFinishes() {
        PantanoDetalleActivity a = detalle(999);
        // The error dialog is already showing once setup has finished.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Se ha producido un error", text(dialog));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void unknownIdDialogCancelledThenMenuKeyAndBack() {
        PantanoDetalleActivity a = detalle(999);
        ((AlertDialog) ShadowDialog.getLatestDialog()).cancel();
        settle();
        // The menu key on the failed screen must not end it; back must.
        press(a.getWindow().getCallback(), KeyEvent.KEYCODE_MENU);
        press(a.getWindow().getCallback(), KeyEvent.KEYCODE_BACK);
        assertTrue(a.isFinishing());
    }

    @Test
    public void backOnLastTabFinishes() {
        PantanoDetalleActivity a = detalle(101);
        tab(a, 3);
        // Tab 3, Mapa, is the last; back there ends the screen. An Activity is a Window.Callback
        // and takes the keys itself.
        press(a, KeyEvent.KEYCODE_BACK);
        assertTrue(a.isFinishing());
    }

    /** The catalogue rows with their 'Sin datos' fallbacks; Datos is the first tab without measurements. */
    @Test
    public void datosTabShowsCatalogueRows() {
        String[] expected = {
            "Guadalquivir;Iznájar (Córdoba);Genil;Riego, abastecimiento, hidroeléctrico;Confederación Hidrográfica del Guadalquivir;"
                    + "2,565 ha;121 m;1969;981.1 hm³;3 (2,430 m³/s);2 (300 m³/s);405 m;428 m;Gravedad;",
            "Guadalquivir;Hornos (Jaén);Guadalquivir;Riego, hidroeléctrico;Confederación Hidrográfica del Guadalquivir;"
                    + "1,863 ha;89 m;1944;498 hm³;Sin datos;Sin datos;Sin datos;650 m;Gravedad;",
            "Ebro;La Fueva (Huesca);Cinca;Riego, hidroeléctrico;Confederación Hidrográfica del Ebro;"
                    + "2,200 ha;93 m;1969;Sin datos;3 (2,800 m³/s);Sin datos;450 m;535 m;Gravedad;"};
        int[] ids = {104, 107, 110};
        for (int i = 0; i < ids.length; i++) {
            PantanoDetalleActivity a = detalle(ids[i]);
            // 110 has no Estado tab, so Datos is tab 0 for it and tab 1 for the others.
            tab(a, ids[i] == 110 ? 0 : 1);
            assertEquals(expected[i], datos(a));
        }
    }

    /**
     * The bulletin's capacity wins once the Estado tab has fetched it; without a measurement there
     * the catalogue's shows.
     */
    @Test
    public void capacityFromBulletinElseCatalogue() {
        SQLiteDatabase db = app.openOrCreateDatabase(InstalledDatabase.NAME, 0, null);
        // These catalogue values differ from the bulletin's, so the capacity shown tells which
        // source was used.
        db.execSQL("UPDATE PANTANO_DETALLE SET CAPACIDAD = ? WHERE _id = ?", new Object[]{900f, 104});
        db.execSQL("UPDATE PANTANO_DETALLE SET CAPACIDAD = ? WHERE _id = ?", new Object[]{436f, 110});
        db.close();
        PantanoDetalleActivity a = detalle(104);
        tab(a, 1);
        // Estado, tab 0, fetched the bulletin when the screen opened, so its 981.1 hm³ wins over
        // the catalogue's 900.
        assertEquals("981.1 hm³", ((DmInfoTextView) a.findViewById(R.id.dmInfoCapacidad)).getText());
        // 110 has no measurement, so the catalogue's 436 shows, and without decimals; Datos is its
        // first tab, so no tab switch is needed.
        assertEquals("436 hm³", ((DmInfoTextView) detalle(110).findViewById(R.id.dmInfoCapacidad)).getText());
    }

    /** Restored from parcelled state, the tab's entity is detached: it is reloaded by id. */
    @Test
    public void datosTabReloadsUnparcelledPantano() {
        tab(detalle(104), 1);
        Bundle state = new Bundle();
        // The controller is taken out of screens and replaced by the new one at 811, so the list
        // keeps holding only the live screen.
        ActivityController<? extends Activity> c = screens.remove(0);
        c.pause().stop().saveInstanceState(state).destroy();
        Parcel parcel = Parcel.obtain();
        // Sending the state through a real Parcel detaches the saved objects, as after the process
        // is recreated.
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // Same intent and the unparcelled state, so the screen restores 104 and its Datos tab.
        c = Robolectric.buildActivity(PantanoDetalleActivity.class, c.getIntent()).setup(Bundle.CREATOR.createFromParcel(parcel));
        screens.add(c);
        settle();
        // Guadalquivir is 104's demarcación, as in the Datos test, so the tab reloaded the
        // reservoir by id.
        assertEquals("Guadalquivir", ((DmInfoTextView) c.get().findViewById(R.id.dmInfoDemarcacion)).getText());
    }

    @Test
    public void galleryFromHomeMenuShowsWatermarkedPhotosAndOpensDetail() throws Exception {
        HomeActivity home = home();
        menu(home).performIdentifierAction(R.id.action_gallery, 0);
        GalleryActivity gallery = start(shadowOf(home).getNextStartedActivity());
        RecyclerView grid = (RecyclerView) gallery.findViewById(R.id.imageView).getParent();
        // The gallery grid has three columns and only the two reservoirs with photos, 102 then
        // 104.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getChildCount());
        assertTrue(awaitWatermarkedPhoto((ImageView) grid.getChildAt(0), 102));
        assertTrue(awaitWatermarkedPhoto((ImageView) grid.getChildAt(1), 104));
        // Clicking the second photo asks for the detail screen of 104.
        grid.getChildAt(1).performClick();
        Intent detail = shadowOf(gallery).getNextStartedActivity();
        assertEquals(PantanoDetalleActivity.class.getName(), detail.getComponent().getClassName());
        // The reservoir id travels as the int extra pid.
        assertEquals(104, detail.getIntExtra("pid", -1));
    }
}
