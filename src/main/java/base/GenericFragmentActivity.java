/*
 * Base for screens that show one fragment under a toolbar. Subclasses supply the layout, title and
 * fragment, and can supply a navigation icon; onCreate wires them in that order. The toolbar
 * becomes the support action bar before its title is set, and its navigation button runs the back
 * action.
 */
package base;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.telvelix.pantanos.R;

/**
 * Screen with a toolbar and one fragment. The layout must hold the ids toolbar and container.
 */
public abstract class GenericFragmentActivity extends BaseActivity {

    protected abstract Fragment createFragment();

    /**
     * Receives the saved state, which is null on first creation, so a title can be restored after
     * recreation.
     */
    protected abstract String getTitle(Bundle savedInstanceState);

    protected abstract int getLayoutId();

    /**
     * Navigation icon of the toolbar; 0 keeps the default up arrow.
     */
    protected int getNavigationIconResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here only because setSupportActionBar ran on the line
        // above.
        getSupportActionBar().setTitle(getTitle(savedInstanceState));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getNavigationIconResId() != 0) {
            toolbar.setNavigationIcon(getNavigationIconResId());
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // a recreated activity gets its fragment back from the fragment manager
        if (savedInstanceState == null) {
            // replace() removes any fragment already in the container before adding the new one.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, createFragment()).commit();
        }
    }
}
