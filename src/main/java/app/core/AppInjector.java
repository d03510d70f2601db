package app.core;

import com.telvelix.pantanos.view.estado.common.EstadoActualCommonView;
import com.telvelix.pantanos.view.estado.common.EstadoActualFragment;
import com.telvelix.pantanos.view.estado.common.MedicionLoadTask;
import com.telvelix.pantanos.view.gallery.GalleryComponent;
import com.telvelix.pantanos.view.home.HomeActivity;
import com.telvelix.pantanos.view.home.HomeDrawerComponent;
import com.telvelix.pantanos.view.home.HomeFragmentComponent;
import com.telvelix.pantanos.view.home.HomeNavigationComponent;
import com.telvelix.pantanos.view.home.HomePresenter;
import com.telvelix.pantanos.view.home.HomeSettingsComponent;
import com.telvelix.pantanos.view.pantano.PantanoDetalleActivity;
import com.telvelix.pantanos.view.pantano.PantanoDetalleFragment;
import com.telvelix.pantanos.view.pantano.PantanoDetalleFragment2;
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
     * Each method fills in the dependencies of the instance passed to it. Method names don't
     * always follow the parameter type: injectPantanoList takes a PantanoDetalleFragment2.
     */
    void injectHomePresenter(HomePresenter homePresenter);

    void injectEstadoActualFragment(EstadoActualFragment estadoActualFragment);

    void injectHomeDrawer(HomeDrawerComponent homeDrawerComponent);

    void injectPantanoList(PantanoDetalleFragment2 pantanoDetalleFragment2);

    /**
     * Takes the map fragment even though the name says Grid.
     */
    void injectPantanosGrid(PantanosMapFragment pantanosMapFragment);

    /**
     * Takes a MedicionLoadTask, not a view, despite the EstadoActualCommon name.
     */
    void injectEstadoActualCommon(MedicionLoadTask medicionLoadTask);

    void injectEstadoActualCommonView(EstadoActualCommonView estadoActualCommonView);

    void injectHomeNavigation(HomeNavigationComponent homeNavigationComponent);

    void injectHomeSettings(HomeSettingsComponent homeSettingsComponent);

    void injectPantanoDetalleActivity(PantanoDetalleActivity pantanoDetalleActivity);

    /**
     * injectAuxComponent takes EvolutionFragment and injectDialogComponent takes
     * SpreadsheetCreationFragment, so look up calls by parameter type.
     */
    void injectAuxComponent(EvolutionFragment evolutionFragment);

    void injectHomeFragment(HomeFragmentComponent homeFragmentComponent);

    void injectDialogComponent(SpreadsheetCreationFragment spreadsheetCreationFragment);

    /**
     * Takes PantanosListFragment even though the name says Pager.
     */
    void injectPantanosPager(PantanosListFragment pantanoListFragment);

    void injectAgrupacionViewPager(AgrupacionViewPagerActivity agrupacionViewPagerActivity);

    void injectPantanoDetalleFragment(PantanoDetalleFragment pantanoDetalleFragment);

    void injectHomeActivity(HomeActivity homeActivity);

    void injectGallery(GalleryComponent galleryComponent);

}
