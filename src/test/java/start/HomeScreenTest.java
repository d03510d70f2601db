package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.telvelix.pantanos.R;
import com.telvelix.pantanos.view.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppTest;

public class HomeScreenTest extends AppTest {

    /** The launcher intent opens the home screen: four tabs, the demarcaciones, the licence. */
    @Test
    public void launcherOpensHomeWithDemarcacionesAndLicence() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HomeActivity.class.getName(), launcher.getComponent().getClassName());
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, launcher).setup();
        settle();
        Activity home = controller.get();

        TabLayout tabs = home.findViewById(R.id.tabLayout);
        assertEquals(4, tabs.getTabCount());
        String[] titles = {"Demarcaciones", "Favoritos", "Comunidades", "Heatmap"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }

        View page = ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("f0").getView();
        RecyclerView list = find(page, RecyclerView.class);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.textViewName);
            if (name != null) {
                names.append(name.getText()).append(';');
            }
        }
        assertEquals("Ebro;Guadalquivir;Tajo;", names.toString());

        Dialog licence = ShadowDialog.getLatestDialog();
        assertTrue(licence.isShowing());
        controller.pause().stop().destroy();
    }
}
