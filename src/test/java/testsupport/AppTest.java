/*
 * Runs the app's screens under Robolectric for tests. Before each test it takes the application,
 * starts WebApiServer and seeds InstalledDatabase. Screens then come from start, home or detalle,
 * which record each controller in screens and call settle so AsyncTask work and the main looper
 * finish before the test asserts. After each test every recorded screen is paused, stopped and
 * destroyed, and Picasso's singleton is cleared. The static helpers read a started screen's views
 * by id or type.
 */
package testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;
import com.telvelix.pantanos.R;
import com.telvelix.pantanos.view.home.HomeActivity;
import com.telvelix.pantanos.view.pantano.PantanoDetalleActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.server.db.InstalledDatabase;
import stubs.server.web.WebApiServer;

/**
 * Base of the app's tests, run under Robolectric as on a device where the app is installed: the
 * installed database is seeded and the web API stand-in serves before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Application app;
    /** The screens the test started, in order; closed after it. */
    protected final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @Before
    public void installApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        WebApiServer.start();
        InstalledDatabase.seed(app);
    }

    @After
    public void closeScreens() {
        // Each controller was resumed by setup in start, so pause, stop, destroy is a valid
        // sequence; screens are torn down in start order.
        screens.forEach(screen -> screen.pause().stop().destroy());
    }

    /**
     * Picasso keeps its singleton in a static field, which outlives Robolectric's application: the
     * next test's PantanosApplication could not set its own.
     */
    @After
    public void releasePicasso() throws Exception {
        // If Picasso renames this private field, getDeclaredField throws NoSuchFieldException,
        // which fails every test in this @After.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    /** Starts the screen the intent names, as the system would, and lets it load. */
    @SuppressWarnings("unchecked")
    protected <A extends Activity> A start(Intent intent) {
        try {
            // getComponent() is null for an implicit intent, which throws NullPointerException
            // here; the unchecked cast trusts the caller's A to match the named class.
            Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
            ActivityController<A> screen = Robolectric.buildActivity(type, intent).setup();
            screens.add(screen);
            settle();
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The home screen, started by the launcher intent. */
    protected HomeActivity home() {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** The detail screen of a reservoir, started with the intent PantanoDetalleActivity.launch builds. */
    protected PantanoDetalleActivity detalle(int id) {
        // The bare host only lets its shadow capture the intent launch sends; it is not added to
        // screens and is never destroyed.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PantanoDetalleActivity.launch(host, id);
        return start(shadowOf(host).getNextStartedActivity());
    }

    /** Shows a tab of the screen's ViewPager2 and returns its page. */
    protected static View tab(FragmentActivity screen, int index) {
        ((ViewPager2) screen.findViewById(R.id.viewPager)).setCurrentItem(index, false);
        // Without settle the page fragment may not exist yet when it is looked up below.
        settle();
        // FragmentStateAdapter tags pages "f" plus item id, which equals the index only while item
        // ids are positions; a missing page throws NullPointerException.
        return screen.getSupportFragmentManager().findFragmentByTag("f" + index).getView();
    }

    protected static Menu menu(Activity screen) {
        return ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu();
    }

    /** The text of the TextView with that id under view. */
    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Every tab title is readable on the coloured strip and whole on one line, the selected one
     * told apart from the others.
     */
    protected void assertTabsReadable(Activity screen) {
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        ColorStateList colors = tabs.getTabTextColors();
        int selected = colors.getColorForState(new int[]{android.R.attr.state_selected}, 0);
        // Inequality is the whole test of readability: a colour one unit off colorPrimary passes.
        assertNotEquals(app.getColor(R.color.colorPrimary), selected);
        assertNotEquals(app.getColor(R.color.colorPrimary), colors.getDefaultColor());
        assertNotEquals(selected, colors.getDefaultColor());
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // getLineCount is 0 before layout, so this needs a laid-out screen; a title wrapped
            // onto two lines gives 2 and fails.
            assertEquals(1, find(tabs.getTabAt(i).view, TextView.class).getLineCount());
        }
    }

    /** The message of an alert dialog. */
    protected static String text(AlertDialog dialog) {
        return text(dialog.getWindow().getDecorView(), android.R.id.message);
    }

    /** The first view of that type in the tree under view, itself included; null if none. */
    protected static <T extends View> T find(View view, Class<T> type) {
        // The loop is skipped when view already matches or has no children; otherwise children are
        // searched depth first, in order.
        for (int i = 0; !type.isInstance(view) && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return type.isInstance(view) ? type.cast(view) : null;
    }

    /** Runs background loads and the main looper until both have been idle for a while. */
    public static void settle() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Stops after 5 quiet passes in a row or after 1000 passes, never failing: busy, idle,
        // idle, busy, then five idles ends after 9 passes, about 180 ms of sleep.
        for (int quiet = 0, i = 0; quiet < 5 && i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // With the flag restored, each later sleep throws at once, so the remaining passes
                // run without pausing.
                Thread.currentThread().interrupt();
            }
        }
    }
}
