/*
 * Wires the app's dependency graph with Dagger's DoubleCheck and Preconditions helpers. Builder
 * collects the modules; the private constructor keeps appModule and calls initialize, which
 * creates each provider in dependency order and wraps all but the event bus in DoubleCheck so the
 * first get() builds an object that later calls reuse. The inject methods then pull from those
 * providers and pass the results to per-class injector helpers that set the target's fields, so
 * views and tasks sharing a provider receive the same object. Event buses instead come from a
 * direct module call at each injection, and injectSpreadsheetCreationFragment sets nothing.
 */
package com.telvelix.pantanos;

import android.content.Context;
import android.content.SharedPreferences;

import api.ApiGsonProvider;
import api.ApiFactory;
import api.BoletinApiProvider;
import api.IsoGsonProvider;
import api.MeasurementStatsApi;
import api.StatsApiProvider;
import api.WeeklyBulletinApi;

import com.telvelix.pantanos.view.ListHeaderInserter;
import com.telvelix.pantanos.view.ListHeaderModule;
import com.telvelix.pantanos.view.ListHeaderModule_ProvideFactory;
import com.telvelix.pantanos.view.MapFragmentInjector;
import com.telvelix.pantanos.view.estado.common.EstadoActualCommonView;
import com.telvelix.pantanos.view.estado.common.EstadoActualCommonViewInjector;
import com.telvelix.pantanos.view.estado.common.EstadoActualFragment;
import com.telvelix.pantanos.view.estado.common.EstadoActualFragmentInjector;
import com.telvelix.pantanos.view.estado.common.MedicionLoadTask;
import com.telvelix.pantanos.view.estado.common.MedicionLoadTaskInjector;
import com.telvelix.pantanos.view.gallery.GalleryFragment;
import com.telvelix.pantanos.view.gallery.GalleryFragmentInjector;
import com.telvelix.pantanos.view.home.HomeActivity;
import com.telvelix.pantanos.view.home.HomeActivityInjector;
import com.telvelix.pantanos.view.home.CommunityListFragment;
import com.telvelix.pantanos.view.home.CommunityListFragmentInjector;
import com.telvelix.pantanos.view.home.DemarcacionListFragment;
import com.telvelix.pantanos.view.home.DemarcacionListFragmentInjector;
import com.telvelix.pantanos.view.home.FavoritesFragment;
import com.telvelix.pantanos.view.home.FavoritesFragmentInjector;
import com.telvelix.pantanos.view.home.HeatmapFragment;
import com.telvelix.pantanos.view.home.LoadMapDataTask;
import com.telvelix.pantanos.view.home.LoadMapDataTaskInjector;
import com.telvelix.pantanos.view.pantano.PantanoDetalleActivity;
import com.telvelix.pantanos.view.pantano.PantanoDetalleActivityFields;
import com.telvelix.pantanos.view.pantano.PantanoDetalleFragment;
import com.telvelix.pantanos.view.pantano.PantanoDetalleMapFragment;
import com.telvelix.pantanos.view.pantano.PantanoDetalleFragmentFields;
import com.telvelix.pantanos.view.pantanos.AgrupacionViewPagerActivity;
import com.telvelix.pantanos.view.pantanos.AgrupacionViewPagerActivityFields;
import com.telvelix.pantanos.view.pantanos.PantanosListFragment;
import com.telvelix.pantanos.view.pantanos.PantanosListFragmentInjector;
import com.telvelix.pantanos.view.pantanos.PantanosMapFragment;
import com.telvelix.pantanos.view.pantanos.PantanosMapFragmentFields;

import app.core.AppInjector;
import app.core.AppModule;
import app.core.EventBusProvider;
import app.core.ContextProvider;
import app.core.DaoSessionProvider;
import app.core.SharedPreferencesProvider;

import data.DataModule;
import data.DataSource;
import data.DataSourceProvider;
import data.ErrorHandler;
import data.ErrorHandlerProvider;
import data.MedicionSource;
import data.MedicionSourceProvider;
import data.PantanoListSource;
import data.PantanoListSourceProvider;
import data.PantanoRepository;
import data.PantanoRepositoryProvider;
import data.StatsRepository;
import data.StatsRepositoryProvider;

import dao.PantanoDetalleDao;

import org.greenrobot.eventbus.EventBus;

import evolution.EvolutionFragment;
import evolution.EvolutionFragmentInjector;

import javax.inject.Provider;

import com.google.gson.Gson;

import dao.DaoSession;
import persistence.DaoModule;
import persistence.PantanoDetalleDaoProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import spreadsheet.SpreadsheetCreationFragment;

/**
 * Builds the application's providers and injects them into the views.
 */
public final class AppComponent implements AppInjector {

  /**
   * Each provider field is assigned once in initialize and only read afterwards by the inject
   * methods; calling an inject method before initialize would find these null.
   */
  private Provider<DaoSession> daoSessionProvider;
  private Provider<PantanoDetalleDao> pantanoDetalleDaoProvider;
  private Provider<SharedPreferences> sharedPreferencesProvider;
  /**
   * Built from the DAO and SharedPreferences; the same object is handed out as favorites store,
   * list source and repository, depending on the target.
   */
  private Provider<PantanoListSource> pantanoListSourceProvider;
  /**
   * Passed only to MedicionSourceProvider. The injection methods get their EventBus from
   * EventBusProvider.provideEventBus(appModule) instead.
   */
  private Provider<EventBus> eventBusProvider;
  /**
   * Reaches HomeActivity as its sorter and AgrupacionViewPagerActivity as its medicion source, and
   * also feeds the repository.
   */
  private Provider<MedicionSource> medicionSourceProvider;
  /**
   * Feeds both API providers, the list header inserter, the data source and the error handler.
   */
  private Provider<Context> contextProvider;
  /**
   * There are two Gson providers. This one, from ApiGsonProvider, feeds
   * weeklyBulletinApiProvider, and isoJsonConverterProvider feeds measurementStatsApiProvider.
   * Swapping them hands each API the other converter.
   */
  private Provider<Gson> apiJsonConverterProvider;
  private Provider<WeeklyBulletinApi> weeklyBulletinApiProvider;
  /**
   * Combines the list source, DAO, medicion source and weekly bulletin API; most list, detail and
   * map screens receive this one object.
   */
  private Provider<PantanoRepository> pantanoRepositoryProvider;
  /**
   * Set as the section builder on the favorites, pantanos, community and demarcacion list
   * fragments.
   */
  private Provider<ListHeaderInserter> listHeaderInserterProvider;
  /**
   * One DataSource instance serves as network checker for the three map fragments, config for
   * LoadMapDataTask and configuration for PantanoDetalleActivity.
   */
  private Provider<DataSource> dataSourceProvider;
  /**
   * Built from the data source and context, and handed to list fragments, PantanoDetalleActivity
   * and EvolutionFragment.
   */
  private Provider<ErrorHandler> errorHandlerProvider;
  private Provider<Gson> isoJsonConverterProvider;
  private Provider<MeasurementStatsApi> measurementStatsApiProvider;
  /**
   * Only EvolutionFragment receives it, and it depends only on the stats API chain.
   */
  private Provider<StatsRepository> statsRepositoryProvider;
  /**
   * Kept because injection methods call EventBusProvider.provideEventBus(appModule) each time they
   * run, not only during initialize.
   */
  private final AppModule appModule;

  private FavoritesFragment injectFavoritesFragmentMembers(FavoritesFragment fragment) {
    // Because these providers are DoubleCheck-wrapped, the repository, section builder and error
    // handler set here are the same objects the other list fragments receive.
    FavoritesFragmentInjector.setRepository(fragment, pantanoRepositoryProvider.get());
    FavoritesFragmentInjector.setSectionBuilder(fragment, listHeaderInserterProvider.get());
    FavoritesFragmentInjector.setErrorHandler(fragment, errorHandlerProvider.get());
    // A fresh EventBusProvider.provideEventBus call per injection, not routed through
    // eventBusProvider.
    FavoritesFragmentInjector.setEventBus(fragment, EventBusProvider.provideEventBus(appModule));
    return fragment;
  }

  private GalleryFragment injectGalleryFragmentMembers(GalleryFragment fragment) {
    // The list source is passed through a setter named setRepository; the fragment gets nothing
    // else.
    GalleryFragmentInjector.setRepository(fragment, pantanoListSourceProvider.get());
    return fragment;
  }

  /**
   * HeatmapFragment gets its DataSource through MapFragmentInjector, as do
   * PantanoDetalleMapFragment and PantanosMapFragment.
   */
  private HeatmapFragment injectHeatmapFragmentMembers(HeatmapFragment fragment) {
    MapFragmentInjector.setNetworkChecker(fragment, dataSourceProvider.get());
    return fragment;
  }

  private HomeActivity injectHomeActivityMembers(HomeActivity activity) {
    HomeActivityInjector.setRepository(activity, pantanoListSourceProvider.get());
    // The MedicionSource instance is what the activity receives as its sorter.
    HomeActivityInjector.setSorter(activity, medicionSourceProvider.get());
    return activity;
  }

  private MedicionLoadTask injectMedicionLoadTaskMembers(MedicionLoadTask task) {
    MedicionLoadTaskInjector.injectDataSource(task, dataSourceProvider.get());
    return task;
  }

  private LoadMapDataTask injectLoadMapDataTaskMembers(LoadMapDataTask task) {
    LoadMapDataTaskInjector.setRepository(task, pantanoRepositoryProvider.get());
    // The same DataSource the map fragments use is set here as the task's config.
    LoadMapDataTaskInjector.setConfig(task, dataSourceProvider.get());
    return task;
  }

  private PantanoDetalleActivity injectPantanoDetalleActivityMembers(PantanoDetalleActivity activity) {
    // The activity gets four dependencies, while PantanoDetalleFragment below gets only the first
    // two.
    PantanoDetalleActivityFields.setFavoritesStore(activity, pantanoListSourceProvider.get());
    PantanoDetalleActivityFields.setRepository(activity, pantanoRepositoryProvider.get());
    PantanoDetalleActivityFields.setConfiguration(activity, dataSourceProvider.get());
    PantanoDetalleActivityFields.setErrorHandler(activity, errorHandlerProvider.get());
    return activity;
  }

  private PantanoDetalleFragment injectPantanoDetalleFragmentMembers(PantanoDetalleFragment fragment) {
    PantanoDetalleFragmentFields.setFavoritesStore(fragment, pantanoListSourceProvider.get());
    PantanoDetalleFragmentFields.setRepository(fragment, pantanoRepositoryProvider.get());
    return fragment;
  }

  private PantanoDetalleMapFragment injectPantanoDetalleMapFragmentMembers(PantanoDetalleMapFragment fragment) {
    // Goes through the shared MapFragmentInjector, exactly as HeatmapFragment does.
    MapFragmentInjector.setNetworkChecker(fragment, dataSourceProvider.get());
    return fragment;
  }

  private PantanosMapFragment injectPantanosMapFragmentMembers(PantanosMapFragment fragment) {
    MapFragmentInjector.setNetworkChecker(fragment, dataSourceProvider.get());
    // Besides the shared map injector, this fragment also receives the list source and repository
    // through its own helper.
    PantanosMapFragmentFields.injectListSource(fragment, pantanoListSourceProvider.get());
    PantanosMapFragmentFields.injectRepository(fragment, pantanoRepositoryProvider.get());
    return fragment;
  }

  private PantanosListFragment injectPantanosListFragmentMembers(PantanosListFragment fragment) {
    // Same four dependencies as FavoritesFragment, set through inject-named helpers; the event bus
    // again comes from a direct module call.
    PantanosListFragmentInjector.injectRepository(fragment, pantanoRepositoryProvider.get());
    PantanosListFragmentInjector.injectSectionBuilder(fragment, listHeaderInserterProvider.get());
    PantanosListFragmentInjector.injectEventBus(fragment, EventBusProvider.provideEventBus(appModule));
    PantanosListFragmentInjector.injectErrorHandler(fragment, errorHandlerProvider.get());
    return fragment;
  }

  public static Builder builder() {
    // Returns a fresh Builder; setAppModule must be called on it before build().
    return new Builder();
  }

  /**
   * Order matters: every provider is created after the ones it is given. For example,
   * pantanoDetalleDaoProvider needs daoSessionProvider, and dataSourceProvider needs
   * contextProvider. Moving a line above its inputs would pass a null field.
   */
  private void initialize(AppModule appModule, DataModule dataModule, DaoModule daoModule,
      ListHeaderModule listHeaderModule, ApiFactory apiFactory) {
    // DaoSession and SharedPreferences are built from appModule alone, so they head the order
    // along with the other appModule-only providers.
    daoSessionProvider = DoubleCheck.provider(DaoSessionProvider.create(appModule));
    pantanoDetalleDaoProvider = DoubleCheck.provider(PantanoDetalleDaoProvider.create(daoModule, daoSessionProvider));
    sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesProvider.create(appModule));
    // Placed after both of its inputs, the DAO provider and the preferences provider.
    pantanoListSourceProvider = DoubleCheck.provider(PantanoListSourceProvider.create(dataModule, pantanoDetalleDaoProvider, sharedPreferencesProvider));
    // The only provider here that is not wrapped in DoubleCheck.provider.
    eventBusProvider = EventBusProvider.create(appModule);
    // The only consumer of eventBusProvider in this method.
    medicionSourceProvider = DoubleCheck.provider(MedicionSourceProvider.create(dataModule, sharedPreferencesProvider, eventBusProvider));
    contextProvider = DoubleCheck.provider(ContextProvider.create(appModule));
    apiJsonConverterProvider = DoubleCheck.provider(ApiGsonProvider.create(apiFactory));
    weeklyBulletinApiProvider = DoubleCheck.provider(BoletinApiProvider.create(apiFactory, contextProvider, apiJsonConverterProvider));
    // Needs four providers created above: list source, DAO, medicion source and bulletin API;
    // moving it above any of them would pass null.
    pantanoRepositoryProvider = DoubleCheck.provider(PantanoRepositoryProvider.create(dataModule, pantanoListSourceProvider, pantanoDetalleDaoProvider, medicionSourceProvider, weeklyBulletinApiProvider));
    listHeaderInserterProvider = DoubleCheck.provider(ListHeaderModule_ProvideFactory.create(listHeaderModule, contextProvider));
    dataSourceProvider = DoubleCheck.provider(DataSourceProvider.create(dataModule, contextProvider));
    // Must stay below dataSourceProvider and contextProvider, which it receives.
    errorHandlerProvider = DoubleCheck.provider(ErrorHandlerProvider.create(dataModule, dataSourceProvider, contextProvider));
    isoJsonConverterProvider = DoubleCheck.provider(IsoGsonProvider.create(apiFactory));
    // The stats API takes the ISO converter created just above, not the one used by the bulletin
    // API.
    measurementStatsApiProvider = DoubleCheck.provider(StatsApiProvider.create(apiFactory, contextProvider, isoJsonConverterProvider));
    // Last in the chain: it needs the stats API, which needs the ISO Gson provider and context.
    statsRepositoryProvider = DoubleCheck.provider(StatsRepositoryProvider.create(dataModule, measurementStatsApiProvider));
  }

  private AgrupacionViewPagerActivity injectAgrupacionViewPagerActivityMembers(AgrupacionViewPagerActivity activity) {
    // The activity receives the repository, list source and medicion source, and no error handler
    // or event bus.
    AgrupacionViewPagerActivityFields.setRepository(activity, pantanoRepositoryProvider.get());
    AgrupacionViewPagerActivityFields.setListSource(activity, pantanoListSourceProvider.get());
    AgrupacionViewPagerActivityFields.setMedicionSource(activity, medicionSourceProvider.get());
    return activity;
  }

  private CommunityListFragment injectCommunityListFragmentMembers(CommunityListFragment fragment) {
    CommunityListFragmentInjector.setRepository(fragment, pantanoRepositoryProvider.get());
    CommunityListFragmentInjector.setSectionBuilder(fragment, listHeaderInserterProvider.get());
    CommunityListFragmentInjector.setErrorHandler(fragment, errorHandlerProvider.get());
    // A separate provideEventBus call per injection, as in the other list fragments.
    CommunityListFragmentInjector.setEventBus(fragment, EventBusProvider.provideEventBus(appModule));
    return fragment;
  }

  private DemarcacionListFragment injectDemarcacionListFragmentMembers(DemarcacionListFragment fragment) {
    DemarcacionListFragmentInjector.setRepository(fragment, pantanoRepositoryProvider.get());
    DemarcacionListFragmentInjector.setSectionBuilder(fragment, listHeaderInserterProvider.get());
    DemarcacionListFragmentInjector.setErrorHandler(fragment, errorHandlerProvider.get());
    // Mirrors CommunityListFragment: repository, section builder, error handler and a directly
    // obtained event bus.
    DemarcacionListFragmentInjector.setEventBus(fragment, EventBusProvider.provideEventBus(appModule));
    return fragment;
  }

  private EstadoActualCommonView injectEstadoActualCommonViewMembers(EstadoActualCommonView view) {
    // The view and EstadoActualFragment both receive only the shared repository.
    EstadoActualCommonViewInjector.injectRepository(view, pantanoRepositoryProvider.get());
    return view;
  }

  private EstadoActualFragment injectEstadoActualFragmentMembers(EstadoActualFragment fragment) {
    EstadoActualFragmentInjector.injectRepository(fragment, pantanoRepositoryProvider.get());
    return fragment;
  }

  private EvolutionFragment injectEvolutionFragmentMembers(EvolutionFragment fragment) {
    // The only target that uses statsRepositoryProvider.
    EvolutionFragmentInjector.setStatsRepository(fragment, statsRepositoryProvider.get());
    EvolutionFragmentInjector.setDataSource(fragment, dataSourceProvider.get());
    EvolutionFragmentInjector.setErrorHandler(fragment, errorHandlerProvider.get());
    return fragment;
  }

  /**
   * Each public inject method delegates to the matching private one.
   */
  @Override
  public void injectHeatmapFragment(HeatmapFragment fragment) {
    injectHeatmapFragmentMembers(fragment);
  }

  @Override
  public void injectEstadoActualFragment(EstadoActualFragment fragment) {
    injectEstadoActualFragmentMembers(fragment);
  }

  @Override
  public void injectCommunityListFragment(CommunityListFragment fragment) {
    injectCommunityListFragmentMembers(fragment);
  }

  @Override
  public void injectPantanoDetalleMapFragment(PantanoDetalleMapFragment fragment) {
    injectPantanoDetalleMapFragmentMembers(fragment);
  }

  @Override
  public void injectPantanosMapFragment(PantanosMapFragment fragment) {
    injectPantanosMapFragmentMembers(fragment);
  }

  /**
   * Gives the task only a DataSource.
   */
  @Override
  public void injectMedicionLoadTask(MedicionLoadTask task) {
    injectMedicionLoadTaskMembers(task);
  }

  @Override
  public void injectEstadoActualCommonView(EstadoActualCommonView view) {
    injectEstadoActualCommonViewMembers(view);
  }

  @Override
  public void injectFavoritesFragment(FavoritesFragment fragment) {
    injectFavoritesFragmentMembers(fragment);
  }

  @Override
  public void injectLoadMapDataTask(LoadMapDataTask task) {
    injectLoadMapDataTaskMembers(task);
  }

  @Override
  public void injectPantanoDetalleActivity(PantanoDetalleActivity activity) {
    injectPantanoDetalleActivityMembers(activity);
  }

  /**
   * Gives the fragment the stats repository, the data source and the error handler.
   */
  @Override
  public void injectEvolutionFragment(EvolutionFragment fragment) {
    injectEvolutionFragmentMembers(fragment);
  }

  @Override
  public void injectDemarcacionListFragment(DemarcacionListFragment fragment) {
    injectDemarcacionListFragmentMembers(fragment);
  }

  @Override
  public void injectPantanosListFragment(PantanosListFragment fragment) {
    injectPantanosListFragmentMembers(fragment);
  }

  @Override
  public void injectAgrupacionViewPager(AgrupacionViewPagerActivity activity) {
    injectAgrupacionViewPagerActivityMembers(activity);
  }

  @Override
  public void injectPantanoDetalleFragment(PantanoDetalleFragment fragment) {
    injectPantanoDetalleFragmentMembers(fragment);
  }

  @Override
  public void injectHomeActivity(HomeActivity activity) {
    injectHomeActivityMembers(activity);
  }

  @Override
  public void injectGallery(GalleryFragment fragment) {
    injectGalleryFragmentMembers(fragment);
  }

  /**
   * Private, so instances come only from Builder.build(); appModule is stored before initialize
   * runs.
   */
  private AppComponent(AppModule appModule, DataModule dataModule, DaoModule daoModule,
      ListHeaderModule listHeaderModule, ApiFactory apiFactory) {
    this.appModule = appModule;
    initialize(appModule, dataModule, daoModule, listHeaderModule, apiFactory);
  }

  /**
   * Empty body: a SpreadsheetCreationFragment passed here receives no dependencies.
   */
  @Override
  public void injectSpreadsheetCreationFragment(SpreadsheetCreationFragment fragment) {}

  /**
   * Only appModule has a setter; the other four module fields are filled by build() itself.
   */
  public static final class Builder {
    private AppModule appModule;
    private DataModule dataModule;
    private DaoModule daoModule;
    private ListHeaderModule listHeaderModule;
    private ApiFactory apiFactory;

    public Builder setAppModule(AppModule appModule) {
      // Preconditions.checkNotNull throws NullPointerException for a null module, so the builder
      // never stores null here.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppInjector build() {
      // Runs before the default modules are filled in and before any provider is created.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // Having no setters, these four are null on the first build(), which fills them with new
      // default instances; a second build() on the same Builder reuses those instances.
      if (dataModule == null) {
        dataModule = new DataModule();
      }
      if (daoModule == null) {
        daoModule = new DaoModule();
      }
      if (listHeaderModule == null) {
        listHeaderModule = new ListHeaderModule();
      }
      if (apiFactory == null) {
        apiFactory = new ApiFactory();
      }
      return new AppComponent(appModule, dataModule, daoModule, listHeaderModule, apiFactory);
    }

    /**
     * Private: a Builder is obtained only through AppComponent.builder().
     */
    private Builder() {}
  }
}
