/*
 * Shows the detail screen for one reservoir. launch puts the reservoir id in the "pid" extra, and
 * onCreate runs injection and looks the id up in favoritesStore. When the reservoir is found,
 * onCreate picks a layout by photo, binds views, sets up the toolbar and backdrop, and builds the
 * tabs through TabsBuilder and TabPagerBinder. The options menu toggles the favorite flag in
 * favoritesStore, posts FavoriteChangedEvent on the default EventBus and invalidates the menu so
 * it is rebuilt with the other item visible. A null pantano marks a failed lookup, and the menu
 * and back handling check for it.
 */
package com.telvelix.pantanos.view.pantano;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.transition.Explode;
import android.transition.Transition;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import browser.BrowserLauncher;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvelix.pantanos.PantanosApplication;
import com.telvelix.pantanos.R;
import com.telvelix.pantanos.view.SharedElementsHelper;
import com.telvelix.pantanos.view.TabPagerBinder;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;

import base.BaseActivity;

import app.core.CrashLogger;

import data.DataSource;
import data.ErrorHandler;
import data.PantanoListSource;
import data.PantanoRepository;

import entity.PantanoDetalle;

import event.FavoriteChangedEvent;

import evolution.EvolutionFragment;

import com.squareup.picasso.Callback;

import java.util.Optional;

import app.medicion.view.MedicionLinkedFragment;

import ui.OkDialogFragment;
import ui.TabsBuilder;

import app.core.AnalyticsLogger;

import watermark.WatermarkTransformation;

public class PantanoDetalleActivity extends BaseActivity {

    /**
     * Set only when the lookup in onCreate succeeds. Every method that dereferences it without a
     * check is reached only from that branch or from the menu, which is not built while it is
     * null.
     */
    private PantanoDetalle pantano;
    /**
     * Read right after component injection in onCreate. It serves both the lookup by id and the
     * favorite flag reads and writes.
     */
    PantanoListSource favoritesStore;
    PantanoRepository repository;
    DataSource configuration;
    ErrorHandler errorHandler;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.textViewToolbarTitle)
    TextView textViewToolbarTitle;
    @BindView(R.id.backdrop)
    ImageView mBackdrop;
    @BindView(R.id.appbar)
    ViewGroup mAppbar;
    @BindView(R.id.viewPager)
    ViewPager2 mViewPager;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((PantanosApplication) getApplicationContext()).getComponent().injectPantanoDetalleActivity(this);

        // launch stores the id under "pid". When the extra is missing, -1 is passed to findById.
        int pantanoId = getIntent().getIntExtra("pid", -1);
        Optional<PantanoDetalle> pantanoOptional = favoritesStore.findById(pantanoId);
        if (!pantanoOptional.isPresent()) {
            // On this path no ButterKnife binding is done, no tabs are built, and pantano stays
            // null. Accepting the dialog finishes the activity; after a cancel, back does.
            setContentView(R.layout.activity_detalle_pantano);
            showUnknownErrorDialog();
        } else {
            pantano = pantanoOptional.get();
            // setupContent must run before setupViewPager, because it calls setContentView and
            // ButterKnife.bind, which fill mViewPager and mTabLayout.
            setupContent();
            getWindow().setEnterTransition(createExplodeTransition());
            setupViewPager();
        }
    }

    private boolean isLastPage() {
        // Compares the current tab with the adapter's last index. With measurements there are four
        // tabs (state, data, evolution, map), so index 3 is last. Without them there are two
        // (data, map), so index 1 is last. It needs the adapter set by setupViewPager.
        return mViewPager.getCurrentItem() == mViewPager.getAdapter().getItemCount() - 1;
    }

    private Fragment createMapFragment() {
        return PantanoDetalleMapFragment.newInstance(pantano);
    }

    private Fragment createStateFragment() {
        return MedicionLinkedFragment.newInstance(pantano.getId().intValue());
    }

    private Fragment createDataFragment() {
        return PantanoDetalleFragment.newInstance(pantano);
    }

    private Fragment createEvolutionFragment() {
        return EvolutionFragment.newPantanoInstance(pantano.getId().intValue(), pantano.getNombre(), pantano.hasFoto());
    }

    private Fragment createSingleDataFragment() {
        return PantanoDetalleFragment.newInstance(pantano);
    }

    private void onNavigationClick(View v) {
        onBackPressed();
    }

    /**
     * The insertion order is the tab order. buildTabs then appends the map tab after these.
     */
    private void addStateDataEvolutionTabs(TabsBuilder builder) {
        builder.addTab(this::createStateFragment, R.string.tab_estado)
            .addTab(this::createDataFragment, R.string.tab_datos)
            .addTab(this::createEvolutionFragment, R.string.tab_evolucion);
    }

    private void addDataTab(TabsBuilder builder) {
        builder.addTab(this::createSingleDataFragment, R.string.tab_datos);
    }

    /**
     * invalidateOptionsMenu makes onCreateOptionsMenu run again, which now finds the flag set and
     * shows the favorito item instead of no_favorito.
     */
    private void addFavorite() {
        favoritesStore.setFavorito(pantano.getId(), true);
        Toast.makeText(this, R.string.fav_added, Toast.LENGTH_SHORT).show();
        invalidateOptionsMenu();
        EventBus.getDefault().post(new FavoriteChangedEvent());
        AnalyticsLogger.logFavorite(pantano.getNombre(), this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No reservoir was found: no menu.
        if (pantano == null) {
            return false;
        }
        getMenuInflater().inflate(R.menu.pantano_detalle_menu, menu);

        // An empty or null wiki URL hides the item, so the ver_wiki case in onOptionsItemSelected
        // only runs with a non-empty URL.
        if (TextUtils.isEmpty(pantano.getWiki())) {
            menu.findItem(R.id.ver_wiki).setVisible(false);
        }

        // Only one of the two items is visible. favorito appears for a current favorite and
        // removes it when tapped; no_favorito appears otherwise and adds it.
        if (favoritesStore.isFavorito(pantano.getId())) {
            menu.findItem(R.id.favorito).setVisible(true);
            menu.findItem(R.id.no_favorito).setVisible(false);
        } else {
            menu.findItem(R.id.no_favorito).setVisible(true);
            menu.findItem(R.id.favorito).setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.no_favorito:
                addFavorite();
                return true;
            case R.id.favorito:
                removeFavorite();
                return true;
            case R.id.ver_wiki:
                BrowserLauncher.openUrl(pantano.getWiki(), null, this, getSupportFragmentManager());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    private void loadBackdrop() {
        // The photo is only requested when hasFoto is true. setupContent chooses the picture
        // layout on getFoto being non-null, so mBackdrop can be null in the plain layout.
        if (pantano.hasFoto()) {
            Picasso.get().load(pantano.getFoto())
                .placeholder(R.drawable.placeholder_picture_small)
                .error(R.drawable.placeholder_picture_small)
                .noFade()
                .fit()
                .transform(new WatermarkTransformation(getString(R.string.watermark), ContextCompat.getColor(this, R.color.watermark), getResources().getInteger(R.integer.watermark_full)))
                .centerCrop()
                .into(mBackdrop, new Callback() {
                    @Override
                    public void onError(Exception e) {
                        CrashLogger.logException(e);
                    }

                    @Override
                    public void onSuccess() {
                        // On a successful load the toolbar switches to the toolbar_picture color
                        // so it stands out over the image. A failed load only logs the exception
                        // and leaves the placeholder.
                        mToolbar.setBackgroundColor(getResources().getColor(R.color.toolbar_picture));
                    }
                });
        }
    }

    /**
     * Back on the last tab closes the screen directly. Otherwise, and when no reservoir was found
     * and there are no tabs, the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (mViewPager != null && isLastPage()) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        // The action bar title is cleared because the name is shown in the custom
        // textViewToolbarTitle view instead.
        getSupportActionBar().setTitle("");
        textViewToolbarTitle.setText(pantano.getNombre());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Up navigation goes through onBackPressed, so on the last tab it finishes the activity
        // directly.
        mToolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void setupViewPager() {
        TabsBuilder.TabsAdapter tabsAdapter = buildTabs();
        TabPagerBinder.attach(mViewPager, mTabLayout, tabsAdapter);
    }

    private void setupContent() {
        // The layout is chosen by whether a photo URL exists. ButterKnife.bind must follow
        // setContentView, because it looks the views up in the content just set.
        if (pantano.getFoto() == null) {
            setContentView(R.layout.activity_detalle_pantano);
        } else {
            setContentView(R.layout.activity_detalle_pantano_picture);
        }
        ButterKnife.bind(this);
        setupToolbar();
        loadBackdrop();
    }

    private void showUnknownErrorDialog() {
        // The listener holds no state, so writeToParcel writes nothing and describeContents
        // returns 0. Only onAccept acts, by finishing the activity.
        OkDialogFragment.newInstance(getString(R.string.dialog_alert_title), getString(R.string.unknown_error), getString(R.string.ok), null, new OkDialogFragment.Listener() {
            @Override
            public void onAccept() {
                PantanoDetalleActivity.this.finish();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onDismissed() {

            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {

            }
        }).show(getSupportFragmentManager().beginTransaction(), "OkDialogFragment");
    }

    public static void launch(final Activity activity, final int idPantano) {
        // Builds a scene transition from the system bar shared elements of the calling activity,
        // which is paired with the explode enter transition set in onCreate.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, SharedElementsHelper.getSystemBarElements(activity, true));
        final Intent intent = new Intent(activity, PantanoDetalleActivity.class);
        intent.putExtra("pid", idPantano);
        activity.startActivity(intent, options.toBundle());
    }

    /**
     * Mirrors addFavorite, but shows no toast and logs no analytics event.
     */
    private void removeFavorite() {
        favoritesStore.setFavorito(pantano.getId(), false);
        invalidateOptionsMenu();
        EventBus.getDefault().post(new FavoriteChangedEvent());
    }

    private Transition createExplodeTransition() {
        Explode explode = new Explode();
        explode.setDuration(300);
        return explode;
    }

    private TabsBuilder.TabsAdapter buildTabs() {
        TabsBuilder builder = new TabsBuilder();
        // Reservoirs with measurements get state, data and evolution tabs. Others get only a data
        // tab. The map tab is always last.
        if (pantano.hasMediciones()) {
            addStateDataEvolutionTabs(builder);
        } else {
            addDataTab(builder);
        }
        builder.addTab(this::createMapFragment, R.string.tab_mapa);
        return builder.build(getSupportFragmentManager(), getLifecycle());
    }

}
