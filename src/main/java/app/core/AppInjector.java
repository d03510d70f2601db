/*
 * Declares the injection entry points for the app's screens, background tasks and one shared view.
 * There is one method per target class, and each one takes an already built instance. The screens
 * include the home, list, map, detail, gallery, evolution and spreadsheet screens. An
 * implementation must fill in that instance's dependencies from providers such as the context, DAO
 * session and shared-preferences providers backed by AppModule. A class that gains a new injected
 * field needs an entry here, or its fields stay unset.
 */
package app.core;

import com.telvelix.pantanos.view.estado.common.EstadoActualCommonView;
import com.telvelix.pantanos.view.estado.common.EstadoActualFragment;
import com.telvelix.pantanos.view.estado.common.MedicionLoadTask;
import com.telvelix.pantanos.view.gallery.GalleryFragment;
import com.telvelix.pantanos.view.home.CommunityListFragment;
import com.telvelix.pantanos.view.home.DemarcacionListFragment;
import com.telvelix.pantanos.view.home.FavoritesFragment;
import com.telvelix.pantanos.view.home.HeatmapFragment;
import com.telvelix.pantanos.view.home.HomeActivity;
import com.telvelix.pantanos.view.home.LoadMapDataTask;
import com.telvelix.pantanos.view.pantano.PantanoDetalleActivity;
import com.telvelix.pantanos.view.pantano.PantanoDetalleFragment;
import com.telvelix.pantanos.view.pantano.PantanoDetalleMapFragment;
import com.telvelix.pantanos.view.pantanos.AgrupacionViewPagerActivity;
import com.telvelix.pantanos.view.pantanos.PantanosListFragment;
import com.telvelix.pantanos.view.pantanos.PantanosMapFragment;

import evolution.EvolutionFragment;
import spreadsheet.SpreadsheetCreationFragment;

/**
 * Component d'injection de dependances
 */
public interface AppInjector {

    /**
     * Each method fills in the dependencies of the instance passed to it.
     */
    void injectHeatmapFragment(HeatmapFragment heatmapFragment);

    void injectEstadoActualFragment(EstadoActualFragment estadoActualFragment);

    void injectCommunityListFragment(CommunityListFragment communityListFragment);

    void injectPantanoDetalleMapFragment(PantanoDetalleMapFragment pantanoDetalleMapFragment);

    void injectPantanosMapFragment(PantanosMapFragment pantanosMapFragment);

    /**
     * Non-UI tasks are injected through the same component, so the task must be passed here before
     * it reads its injected fields.
     */
    void injectMedicionLoadTask(MedicionLoadTask medicionLoadTask);

    void injectEstadoActualCommonView(EstadoActualCommonView estadoActualCommonView);

    void injectFavoritesFragment(FavoritesFragment favoritesFragment);

    void injectLoadMapDataTask(LoadMapDataTask loadMapDataTask);

    void injectPantanoDetalleActivity(PantanoDetalleActivity pantanoDetalleActivity);

    void injectEvolutionFragment(EvolutionFragment evolutionFragment);

    void injectDemarcacionListFragment(DemarcacionListFragment demarcacionListFragment);

    void injectSpreadsheetCreationFragment(SpreadsheetCreationFragment spreadsheetCreationFragment);

    void injectPantanosListFragment(PantanosListFragment pantanoListFragment);

    void injectAgrupacionViewPager(AgrupacionViewPagerActivity agrupacionViewPagerActivity);

    void injectPantanoDetalleFragment(PantanoDetalleFragment pantanoDetalleFragment);

    void injectHomeActivity(HomeActivity homeActivity);

    /**
     * The gallery and view-pager methods are named after their screens rather than the full class
     * name. Call sites must use these exact names.
     */
    void injectGallery(GalleryFragment galleryFragment);

}
