package com.telvelix.pantanos;

import android.content.Context;
import android.content.SharedPreferences;

import api.ApiDateFormatProvider;
import api.ApiFactory;
import api.BoletinApiProvider;
import api.IsoDateFormatProvider;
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
import com.telvelix.pantanos.view.gallery.GalleryComponent;
import com.telvelix.pantanos.view.gallery.GalleryFragmentInjector;
import com.telvelix.pantanos.view.home.HomeActivity;
import com.telvelix.pantanos.view.home.HomeActivityInjector;
import com.telvelix.pantanos.view.home.HomeDrawerComponent;
import com.telvelix.pantanos.view.home.CommunityListFragmentInjector;
import com.telvelix.pantanos.view.home.HomeFragmentComponent;
import com.telvelix.pantanos.view.home.DemarcacionListFragmentInjector;
import com.telvelix.pantanos.view.home.HomeNavigationComponent;
import com.telvelix.pantanos.view.home.FavoritesFragmentInjector;
import com.telvelix.pantanos.view.home.HomePresenter;
import com.telvelix.pantanos.view.home.HomeSettingsComponent;
import com.telvelix.pantanos.view.home.LoadMapDataTaskInjector;
import com.telvelix.pantanos.view.pantano.PantanoDetalleActivity;
import com.telvelix.pantanos.view.pantano.PantanoDetalleActivityFields;
import com.telvelix.pantanos.view.pantano.PantanoDetalleFragment;
import com.telvelix.pantanos.view.pantano.PantanoDetalleFragment2;
import com.telvelix.pantanos.view.pantano.PantanoDetalleFragmentFields;
import com.telvelix.pantanos.view.pantanos.AgrupacionViewPagerActivity;
import com.telvelix.pantanos.view.pantanos.AgrupacionViewPagerActivityFields;
import com.telvelix.pantanos.view.pantanos.PantanosListFragment;
import com.telvelix.pantanos.view.pantanos.PantanosListFragmentInjector;
import com.telvelix.pantanos.view.pantanos.PantanosMapFragment;
import com.telvelix.pantanos.view.pantanos.PantanosMapFragmentFields;

import app.core.AppInjector;
import app.core.AppModule;
import app.core.CacheProvider;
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

import bus.EventSubscriber;

import evolution.EvolutionFragment;
import evolution.EvolutionFragmentInjector;

import inject.InstanceProvider;

import com.google.gson.Gson;

import dao.DaoSession;
import persistence.DatabaseProvider;
import persistence.NetworkModule;

import scoping.Checks;
import scoping.SingleInstance;

import spreadsheet.SpreadsheetCreationFragment;

/**
 * Builds the application's providers and injects them into the views.
 */
public final class AppComponent implements AppInjector {

  /**
   * Each provider is assigned only in initialize, in dependency order. Until its line runs, the
   * field is null.
   */
  private InstanceProvider<DaoSession> daoSessionProvider;
  private InstanceProvider<PantanoDetalleDao> databaseProvider;
  private InstanceProvider<SharedPreferences> sharedPreferencesProvider;
  private InstanceProvider<PantanoListSource> pantanoListSourceProvider;
  /**
   * Passed only to DataSourceProvider. The injection methods get their EventSubscriber from
   * CacheProvider.provideCacheManager(appModule) instead.
   */
  private InstanceProvider<EventSubscriber> eventSubscriberProvider;
  private InstanceProvider<MedicionSource> dataSourceProvider;
  private InstanceProvider<Context> contextProvider;
  /**
   * There are two Gson providers. This one, from ApiDateFormatProvider, feeds
   * weeklyBulletinApiProvider, and isoJsonConverterProvider feeds measurementStatsApiProvider.
   * Swapping them hands each API the other converter.
   */
  private InstanceProvider<Gson> apiJsonConverterProvider;
  private InstanceProvider<WeeklyBulletinApi> weeklyBulletinApiProvider;
  private InstanceProvider<PantanoRepository> pantanoRepositoryProvider;
  private InstanceProvider<ListHeaderInserter> listHeaderInserterProvider;
  private InstanceProvider<DataSource> errorHandlerProvider;
  private InstanceProvider<ErrorHandler> medicionSourceProvider;
  private InstanceProvider<Gson> isoJsonConverterProvider;
  private InstanceProvider<MeasurementStatsApi> measurementStatsApiProvider;
  private InstanceProvider<StatsRepository> statsRepositoryProvider;
  /**
   * Kept because injection methods call CacheProvider.provideCacheManager(appModule) each time they
   * run, not only during initialize.
   */
  private final AppModule appModule;

  /**
   * Each inject*Members method calls get() on its providers at injection time, so initialize must
   * have run already. The constructor guarantees this.
   */
  private HomeNavigationComponent injectHomeNavigationMembers(HomeNavigationComponent component) {
    FavoritesFragmentInjector.setRepository(component, pantanoRepositoryProvider.get());
    FavoritesFragmentInjector.setFavoritesPresenter(component, listHeaderInserterProvider.get());
    FavoritesFragmentInjector.setErrorHandler(component, medicionSourceProvider.get());
    // A fresh CacheProvider.provideCacheManager call per injection, not routed through
    // eventSubscriberProvider.
    FavoritesFragmentInjector.setEventBus(component, CacheProvider.provideCacheManager(appModule));
    return component;
  }

  private GalleryComponent injectGalleryMembers(GalleryComponent component) {
    GalleryFragmentInjector.setRepository(component, pantanoListSourceProvider.get());
    return component;
  }

  /**
   * HomePresenter gets its ErrorHandler through MapFragmentInjector, as do PantanoDetalleFragment2
   * and PantanosMapFragment.
   */
  private HomePresenter injectHomePresenterMembers(HomePresenter presenter) {
    MapFragmentInjector.setNetworkChecker(presenter, errorHandlerProvider.get());
    return presenter;
  }

  private HomeActivity injectHomeActivityMembers(HomeActivity activity) {
    HomeActivityInjector.setPantanoRepository(activity, pantanoListSourceProvider.get());
    HomeActivityInjector.setDemarcacionRepository(activity, dataSourceProvider.get());
    return activity;
  }

  private MedicionLoadTask injectMedicionLoadTaskMembers(MedicionLoadTask task) {
    MedicionLoadTaskInjector.injectBuildConfig(task, errorHandlerProvider.get());
    return task;
  }

  private HomeSettingsComponent injectHomeSettingsMembers(HomeSettingsComponent component) {
    LoadMapDataTaskInjector.setRepository(component, pantanoRepositoryProvider.get());
    LoadMapDataTaskInjector.setConfig(component, errorHandlerProvider.get());
    return component;
  }

  private PantanoDetalleActivity injectPantanoDetalleActivityMembers(PantanoDetalleActivity activity) {
    PantanoDetalleActivityFields.setListSource(activity, pantanoListSourceProvider.get());
    PantanoDetalleActivityFields.setRepository(activity, pantanoRepositoryProvider.get());
    PantanoDetalleActivityFields.setTabSource(activity, errorHandlerProvider.get());
    PantanoDetalleActivityFields.setDetalleSource(activity, medicionSourceProvider.get());
    return activity;
  }

  private PantanoDetalleFragment injectPantanoDetalleFragmentMembers(PantanoDetalleFragment fragment) {
    PantanoDetalleFragmentFields.setListSource(fragment, pantanoListSourceProvider.get());
    PantanoDetalleFragmentFields.setRepository(fragment, pantanoRepositoryProvider.get());
    return fragment;
  }

  private PantanoDetalleFragment2 injectPantanoDetalleFragment2Members(PantanoDetalleFragment2 fragment) {
    MapFragmentInjector.setNetworkChecker(fragment, errorHandlerProvider.get());
    return fragment;
  }

  private PantanosMapFragment injectPantanosMapFragmentMembers(PantanosMapFragment fragment) {
    MapFragmentInjector.setNetworkChecker(fragment, errorHandlerProvider.get());
    PantanosMapFragmentFields.injectPantanoList(fragment, pantanoListSourceProvider.get());
    PantanosMapFragmentFields.injectRepository(fragment, pantanoRepositoryProvider.get());
    return fragment;
  }

  private PantanosListFragment injectPantanosListFragmentMembers(PantanosListFragment fragment) {
    PantanosListFragmentInjector.injectRepository(fragment, pantanoRepositoryProvider.get());
    PantanosListFragmentInjector.injectListUpdater(fragment, listHeaderInserterProvider.get());
    PantanosListFragmentInjector.injectSubscriber(fragment, CacheProvider.provideCacheManager(appModule));
    PantanosListFragmentInjector.injectStateHandler(fragment, medicionSourceProvider.get());
    return fragment;
  }

  /**
   * The only way to obtain a Builder, since its constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: every provider is created after the ones it is given. For example,
   * databaseProvider needs daoSessionProvider, and errorHandlerProvider needs contextProvider.
   * Moving a line above its inputs would pass a null field.
   */
  private void initialize(AppModule appModule, DataModule dataModule, NetworkModule networkModule,
      ListHeaderModule listHeaderModule, ApiFactory apiFactory) {
    daoSessionProvider = SingleInstance.of(DaoSessionProvider.create(appModule));
    databaseProvider = SingleInstance.of(DatabaseProvider.create(networkModule, daoSessionProvider));
    sharedPreferencesProvider = SingleInstance.of(SharedPreferencesProvider.create(appModule));
    pantanoListSourceProvider = SingleInstance.of(PantanoListSourceProvider.create(dataModule, databaseProvider, sharedPreferencesProvider));
    // The only provider here that is not wrapped in SingleInstance.of.
    eventSubscriberProvider = CacheProvider.create(appModule);
    dataSourceProvider = SingleInstance.of(DataSourceProvider.create(dataModule, sharedPreferencesProvider, eventSubscriberProvider));
    contextProvider = SingleInstance.of(ContextProvider.create(appModule));
    apiJsonConverterProvider = SingleInstance.of(ApiDateFormatProvider.create(apiFactory));
    weeklyBulletinApiProvider = SingleInstance.of(BoletinApiProvider.create(apiFactory, contextProvider, apiJsonConverterProvider));
    // Takes five earlier providers, so it must stay after all of them.
    pantanoRepositoryProvider = SingleInstance.of(PantanoRepositoryProvider.create(dataModule, pantanoListSourceProvider, databaseProvider, dataSourceProvider, weeklyBulletinApiProvider));
    listHeaderInserterProvider = SingleInstance.of(ListHeaderModule_ProvideFactory.create(listHeaderModule, contextProvider));
    errorHandlerProvider = SingleInstance.of(ErrorHandlerProvider.create(dataModule, contextProvider));
    medicionSourceProvider = SingleInstance.of(MedicionSourceProvider.create(dataModule, errorHandlerProvider, contextProvider));
    isoJsonConverterProvider = SingleInstance.of(IsoDateFormatProvider.create(apiFactory));
    // Uses the ISO converter, whereas weeklyBulletinApiProvider uses the API date converter.
    measurementStatsApiProvider = SingleInstance.of(StatsApiProvider.create(apiFactory, contextProvider, isoJsonConverterProvider));
    statsRepositoryProvider = SingleInstance.of(StatsRepositoryProvider.create(dataModule, measurementStatsApiProvider));
  }

  private AgrupacionViewPagerActivity injectAgrupacionViewPagerActivityMembers(AgrupacionViewPagerActivity activity) {
    AgrupacionViewPagerActivityFields.setRepository(activity, pantanoRepositoryProvider.get());
    AgrupacionViewPagerActivityFields.setListSource(activity, pantanoListSourceProvider.get());
    AgrupacionViewPagerActivityFields.setMedicionSource(activity, dataSourceProvider.get());
    return activity;
  }

  private HomeDrawerComponent injectHomeDrawerMembers(HomeDrawerComponent component) {
    CommunityListFragmentInjector.setRepository(component, pantanoRepositoryProvider.get());
    CommunityListFragmentInjector.setSectionBuilder(component, listHeaderInserterProvider.get());
    CommunityListFragmentInjector.setErrorHandler(component, medicionSourceProvider.get());
    CommunityListFragmentInjector.setEventBus(component, CacheProvider.provideCacheManager(appModule));
    return component;
  }

  private HomeFragmentComponent injectHomeFragmentMembers(HomeFragmentComponent component) {
    DemarcacionListFragmentInjector.setRepository(component, pantanoRepositoryProvider.get());
    DemarcacionListFragmentInjector.setSectionBuilder(component, listHeaderInserterProvider.get());
    DemarcacionListFragmentInjector.setErrorHandler(component, medicionSourceProvider.get());
    DemarcacionListFragmentInjector.setEventBus(component, CacheProvider.provideCacheManager(appModule));
    return component;
  }

  private EstadoActualCommonView injectEstadoActualCommonViewMembers(EstadoActualCommonView view) {
    EstadoActualCommonViewInjector.injectDefaults(view, pantanoRepositoryProvider.get());
    return view;
  }

  private EstadoActualFragment injectEstadoActualFragmentMembers(EstadoActualFragment fragment) {
    EstadoActualFragmentInjector.injectRepository(fragment, pantanoRepositoryProvider.get());
    return fragment;
  }

  private EvolutionFragment injectEvolutionFragmentMembers(EvolutionFragment fragment) {
    EvolutionFragmentInjector.setStatsRepository(fragment, statsRepositoryProvider.get());
    EvolutionFragmentInjector.setDataSource(fragment, errorHandlerProvider.get());
    EvolutionFragmentInjector.setErrorHandler(fragment, medicionSourceProvider.get());
    return fragment;
  }

  /**
   * Each public inject method delegates to the matching private one. Several are named after a
   * different type than the one they take. For example, injectPantanoList takes a
   * PantanoDetalleFragment2 and injectPantanosGrid takes a PantanosMapFragment.
   */
  @Override
  public void injectHomePresenter(HomePresenter presenter) {
    injectHomePresenterMembers(presenter);
  }

  @Override
  public void injectEstadoActualFragment(EstadoActualFragment fragment) {
    injectEstadoActualFragmentMembers(fragment);
  }

  @Override
  public void injectHomeDrawer(HomeDrawerComponent component) {
    injectHomeDrawerMembers(component);
  }

  @Override
  public void injectPantanoList(PantanoDetalleFragment2 fragment) {
    injectPantanoDetalleFragment2Members(fragment);
  }

  @Override
  public void injectPantanosGrid(PantanosMapFragment fragment) {
    injectPantanosMapFragmentMembers(fragment);
  }

  /**
   * Takes a MedicionLoadTask and gives it only an ErrorHandler.
   */
  @Override
  public void injectEstadoActualCommon(MedicionLoadTask task) {
    injectMedicionLoadTaskMembers(task);
  }

  @Override
  public void injectEstadoActualCommonView(EstadoActualCommonView view) {
    injectEstadoActualCommonViewMembers(view);
  }

  @Override
  public void injectHomeNavigation(HomeNavigationComponent component) {
    injectHomeNavigationMembers(component);
  }

  @Override
  public void injectHomeSettings(HomeSettingsComponent component) {
    injectHomeSettingsMembers(component);
  }

  @Override
  public void injectPantanoDetalleActivity(PantanoDetalleActivity activity) {
    injectPantanoDetalleActivityMembers(activity);
  }

  /**
   * Takes an EvolutionFragment and gives it the stats repository, error handler and medicion
   * source.
   */
  @Override
  public void injectAuxComponent(EvolutionFragment fragment) {
    injectEvolutionFragmentMembers(fragment);
  }

  @Override
  public void injectHomeFragment(HomeFragmentComponent component) {
    injectHomeFragmentMembers(component);
  }

  @Override
  public void injectPantanosPager(PantanosListFragment fragment) {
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
  public void injectGallery(GalleryComponent component) {
    injectGalleryMembers(component);
  }

  /**
   * Private. Instances come only from Builder.build, which has filled every module beforehand.
   */
  private AppComponent(AppModule appModule, DataModule dataModule, NetworkModule networkModule,
      ListHeaderModule listHeaderModule, ApiFactory apiFactory) {
    // Set before initialize because the injection methods read this field later, not the
    // parameter.
    this.appModule = appModule;
    initialize(appModule, dataModule, networkModule, listHeaderModule, apiFactory);
  }

  /**
   * Injects nothing, so a SpreadsheetCreationFragment passed here keeps its fields as they are.
   */
  @Override
  public void injectDialogComponent(SpreadsheetCreationFragment fragment) {}

  /**
   * Only appModule can be set. The other four modules are always the default instances created in
   * build.
   */
  public static final class Builder {
    private AppModule appModule;
    private DataModule dataModule;
    private NetworkModule networkModule;
    private ListHeaderModule listHeaderModule;
    private ApiFactory apiFactory;

    public Builder setAppModule(AppModule appModule) {
      this.appModule = Checks.checkNotNull(appModule);
      return this;
    }

    public AppInjector build() {
      // Runs before the defaults are filled in and before any provider is created.
      Checks.checkBuilderRequirement(appModule, AppModule.class);
      if (dataModule == null) {
        dataModule = new DataModule();
      }
      if (networkModule == null) {
        networkModule = new NetworkModule();
      }
      if (listHeaderModule == null) {
        listHeaderModule = new ListHeaderModule();
      }
      if (apiFactory == null) {
        apiFactory = new ApiFactory();
      }
      return new AppComponent(appModule, dataModule, networkModule, listHeaderModule, apiFactory);
    }

    /**
     * Private, so builders come only from AppComponent.builder().
     */
    private Builder() {}
  }
}
