/*
 * Home screen with a four-tab pager (demarcations, favorites, communities, heatmap) and a search
 * toolbar over all pantanos. configure() runs the application component's injection, builds the
 * search toolbar and shows the license dialog. The options menu then opens about, gallery, the
 * sort dialog or search. A page callback hides the sort item on the last tab and moves the search
 * icon to match, which works only once onCreateOptionsMenu has captured that item. Choosing a
 * suggestion finds the pantano by its displayed name and opens its detail screen.
 */
package com.telvelix.pantanos.view.home;

import entity.PantanoDetalle;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.telvelix.pantanos.PantanosApplication;
import com.telvelix.pantanos.R;
import com.telvelix.pantanos.view.AbstractViewPagerActivity;
import com.telvelix.pantanos.view.SortDialogFragment;
import com.telvelix.pantanos.view.about.AboutActivity;
import com.telvelix.pantanos.view.gallery.GalleryActivity;
import com.telvelix.pantanos.view.pantano.PantanoDetalleActivity;

import data.MedicionSource;
import data.PantanoListSource;

import java.util.List;

import animation.IconAnimator;

import ui.TabsBuilder;

import license.LicenseDialog;

import search.SearchListener;
import search.SearchToolbarController;

/**
 * Main activity. Tabs for demarcations, favorites, communities and the heatmap.
 */
public class HomeActivity extends AbstractViewPagerActivity implements SearchListener {

    /**
     * Not assigned in this class; showSearch reads the full pantano list from it each time search
     * opens.
     */
    PantanoListSource repository;
    /**
     * Not assigned in this class; it is only handed to SortDialogFragment when the sort action is
     * chosen.
     */
    MedicionSource sorter;
    /**
     * Null until onCreateOptionsMenu runs, which is why the page callback checks it.
     */
    private MenuItem sortMenuItem;
    /**
     * Created in setupSearchToolbar during configure(); showSearch, the suggestion handler and the
     * page callback all depend on it existing.
     */
    private SearchToolbarController searchController;

    @BindView(R.id.searchtoolbar)
    Toolbar mToolbarSearch;

    /**
     * Called from configure(). With setShowOnce(true), LicenseDialog itself decides whether the
     * dialog appears again.
     */
    private void showLicenseDialog() {
        LicenseDialog aboutDialog = new LicenseDialog()
                .setShowOnce(true)
                .setCancelable(true)
                .setShowAcceptButton(true);
        aboutDialog.show(this, false);
    }

    @Override
    public void onSearchClosed() {

    }

    @Override
    public void onSearchQuery(String query) {
    }

    /**
     * Keeps a reference to the sort item so the page callback can toggle it; returning true makes
     * the menu display.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_searchview_only_icon_menu, menu);
        sortMenuItem = menu.findItem(R.id.action_sort);

        return true;
    }

    /**
     * This is an exact, case-sensitive comparison, and getNombre() must not be null.
     */
    private static boolean matchesName(String nameClicked, PantanoDetalle pantanoDetalle) {
        return pantanoDetalle.getNombre().equals(nameClicked);
    }

    private void onSuggestionSelected(List<PantanoDetalle> pantanos, AdapterView adapterView, View view, int index, long rowId) {
        // The clicked row is cast to TextView, so the suggestion row must be a TextView whose text
        // is the pantano name.
        final String name = (String) ((TextView) view).getText();
        // The first pantano whose name matches wins, so with duplicate names the earliest in the
        // list opens, and get() throws NoSuchElementException if none matches. The id is narrowed
        // to int for launch.
        PantanoDetalleActivity.launch(this, pantanos.stream().filter(pantanoDetalle -> matchesName(name, pantanoDetalle)).findFirst().get().getId().intValue());
        // The query is cleared before closing so the search starts empty the next time it opens.
        searchController.clearQuery();
        searchController.close();
    }

    private void showSearch() {
        // Each opening loads a fresh list. The click lambda captures that same list, so name
        // lookup matches exactly the suggestions that were shown.
        List<PantanoDetalle> pantanos = repository.findAll();

        searchController.showSuggestions(pantanos,
                0, this, (adapterView, view, index, rowId) -> onSuggestionSelected(pantanos, adapterView, view, index, rowId));
        searchController.open();
        new IconAnimator().animate(searchController.getSearchView(), this);
    }

    /**
     * Each handled id returns true to consume the event. Any other id throws, so every item added
     * to an inflated menu needs its own case here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_about:
                AboutActivity.start(this);
                return true;
            case R.id.action_gallery:
                GalleryActivity.start(this);
                return true;
            case R.id.action_sort:
                SortDialogFragment.showSortDialog(sorter, this);
                return true;
            case R.id.action_search:
                showSearch();
                return true;
            default:
                throw new IllegalArgumentException("no se ha configurado la opción");
        }
    }

    /**
     * This tab order sets pager positions 0 to 3. The heatmap must stay last, because
     * setupViewPager hides sorting on the final position. Each tab is given a constructor
     * reference rather than an instance.
     */
    @Override
    protected TabsBuilder.TabsAdapter createAdapter() {
        return new TabsBuilder()
                .addTab(DemarcacionListFragment::new, R.string.home_tab_demarcaciones)
                .addTab(FavoritesFragment::new, R.string.home_tab_favoritos)
                .addTab(CommunityListFragment::new, R.string.home_tab_comunidades)
                .addTab(HeatmapFragment::new, R.string.home_tab_heatmap)
                .build(getSupportFragmentManager(), getLifecycle());
    }

    @Override
    protected void setupViewPager() {
        super.setupViewPager();

        // The callback calls getAdapter() on every selection, so the pager must already have an
        // adapter when the first page is selected.
        getViewPager().registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (sortMenuItem != null) {
                    // Sort is visible unless the position is the last index; with four tabs,
                    // positions 0 to 2 show it and position 3 hides it.
                    sortMenuItem.setVisible(getViewPager().getAdapter().getItemCount() != position + 1);  //heatmap tab has no sorting
                }
                // The search icon goes to position 1 while sort is visible and to 0 otherwise. A
                // selection made before the menu exists finds sortMenuItem null and takes the 0
                // branch.
                if (sortMenuItem != null && sortMenuItem.isVisible()) {
                    searchController.setIconPosition(1);
                } else {
                    searchController.setIconPosition(0);
                }
            }
        });

    }

    /**
     * Runs the application component's injection on this activity, then builds the search toolbar,
     * then shows the license dialog. mToolbarSearch must already be bound when this runs.
     */
    @Override
    protected void configure() {
        ((PantanosApplication) getApplicationContext()).getComponent().injectHomeActivity(this);
        setupSearchToolbar();
        showLicenseDialog();
    }

    /**
     * The menu is inflated first so that the action_search item and its SearchView can be found.
     */
    private void setupSearchToolbar() {
        //configure the toolbar search
        mToolbarSearch.inflateMenu(R.menu.pantano_searchview_menu);
        // Wraps the toolbar, its SearchView and search item, with the hint text and this activity
        // as listener. setUp() then runs before the styling and cursor calls.
        searchController = new SearchToolbarController(
                mToolbarSearch,
                (SearchView) mToolbarSearch.getMenu().findItem(R.id.action_search).getActionView(),
                mToolbarSearch.getMenu().findItem(R.id.action_search),
                getString(R.string.action_search_hint),
                this,
                true,
                1);
        searchController.setUp();
        searchController.applyStyle();
        searchController.setCursorDrawable(R.drawable.search_cursor);
    }

}
