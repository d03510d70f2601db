/*
 * Checks that the launch intent the package manager reports for the app, started through
 * AppTest.start, opens a HomeActivity.
 */
package start;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.telvelix.pantanos.view.home.HomeActivity;

import org.junit.Test;

import testsupport.AppTest;

public class HomeScreenTest extends AppTest {

    /** The launcher intent opens the home screen. */
    @Test
    public void launcherOpensTheHomeScreen() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HomeActivity.class, start(launcher).getClass());
    }
}
