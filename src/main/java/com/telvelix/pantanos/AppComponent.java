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
import com.telvelix.pantanos.view.gallery.GalleryInjector;
import com.telvelix.pantanos.view.home.HomeActivity;
import com.telvelix.pantanos.view.home.HomeActivityInjector;
import com.telvelix.pantanos.view.home.HomeDrawerComponent;
import com.telvelix.pantanos.view.home.HomeDrawerInjector;
import com.telvelix.pantanos.view.home.HomeFragmentComponent;
import com.telvelix.pantanos.view.home.HomeFragmentInjector;
import com.telvelix.pantanos.view.home.HomeNavigationComponent;
import com.telvelix.pantanos.view.home.HomeNavigationInjector;
import com.telvelix.pantanos.view.home.HomePresenter;
import com.telvelix.pantanos.view.home.HomeSettingsComponent;
import com.telvelix.pantanos.view.home.HomeSettingsInjector;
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

import db.Database;

import events.EventSubscriber;

import evolution.EvolutionFragment;
import evolution.EvolutionFragmentInjector;

import inject.InstanceProvider;

import json.JsonConverter;

import persistence.DaoSession;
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
  private InstanceProvider<Database> databaseProvider;
  private InstanceProvider<SharedPreferences> sharedPreferencesProvider;
  private InstanceProvider<PantanoListSource> pantanoListSourceProvider;
  /**
   * Passed only to DataSourceProvider. The injection methods get their EventSubscriber from
   * CacheProvider.provide(appModule) instead.
   */
  private InstanceProvider<EventSubscriber> eventSubscriberProvider;
  private InstanceProvider<DataSource> dataSourceProvider;
  private InstanceProvider<Context> contextProvider;
  /**
   * There are two JsonConverter providers. This one, from ApiDateFormatProvider, feeds
   * weeklyBulletinApiProvider, and isoJsonConverterProvider feeds measurementStatsApiProvider.
   * Swapping them hands each API the other converter.
   */
  private InstanceProvider<JsonConverter> apiJsonConverterProvider;
  private InstanceProvider<WeeklyBulletinApi> weeklyBulletinApiProvider;
  private InstanceProvider<PantanoRepository> pantanoRepositoryProvider;
  private InstanceProvider<ListHeaderInserter> listHeaderInserterProvider;
  private InstanceProvider<ErrorHandler> errorHandlerProvider;
  private InstanceProvider<MedicionSource> medicionSourceProvider;
  private InstanceProvider<JsonConverter> isoJsonConverterProvider;
  private InstanceProvider<MeasurementStatsApi> measurementStatsApiProvider;
  private InstanceProvider<StatsRepository> statsRepositoryProvider;
  /**
   * Kept because injection methods call CacheProvider.provide(appModule) each time they run, not
   * only during initialize.
   */
  private final AppModule appModule;

  /**
   * Each inject*Members method calls get() on its providers at injection time, so initialize must
   * have run already. The constructor guarantees this.
   */
  private HomeNavigationComponent injectHomeNavigationMembers(HomeNavigationComponent component) {
    HomeNavigationInjector.injectPantanoRepository(component, pantanoRepositoryProvider.get());
    HomeNavigationInjector.injectListHeaderInserter(component, listHeaderInserterProvider.get());
    HomeNavigationInjector.injectMedicionSource(component, medicionSourceProvider.get());
    // A fresh CacheProvider.provide call per injection, not routed through
    // eventSubscriberProvider.
    HomeNavigationInjector.injectEventSubscriber(component, CacheProvider.provide(appModule));
    return component;
  }

  private GalleryComponent injectGalleryMembers(GalleryComponent component) {
    GalleryInjector.injectPantanoListSource(component, pantanoListSourceProvider.get());
    return component;
  }

  /**
   * HomePresenter gets its ErrorHandler through MapFragmentInjector, as do PantanoDetalleFragment2
   * and PantanosMapFragment.
   */
  private HomePresenter injectHomePresenterMembers(HomePresenter presenter) {
    MapFragmentInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
    return presenter;
  }

  private HomeActivity injectHomeActivityMembers(HomeActivity activity) {
    HomeActivityInjector.injectPantanoListSource(activity, pantanoListSourceProvider.get());
    HomeActivityInjector.injectDataSource(activity, dataSourceProvider.get());
    return activity;
  }

  private MedicionLoadTask injectMedicionLoadTaskMembers(MedicionLoadTask task) {
    MedicionLoadTaskInjector.injectErrorHandler(task, errorHandlerProvider.get());
    return task;
  }

  private HomeSettingsComponent injectHomeSettingsMembers(HomeSettingsComponent component) {
    HomeSettingsInjector.injectPantanoRepository(component, pantanoRepositoryProvider.get());
    HomeSettingsInjector.injectErrorHandler(component, errorHandlerProvider.get());
    return component;
  }

  private PantanoDetalleActivity injectPantanoDetalleActivityMembers(PantanoDetalleActivity activity) {
    PantanoDetalleActivityFields.injectPantanoListSource(activity, pantanoListSourceProvider.get());
    PantanoDetalleActivityFields.injectPantanoRepository(activity, pantanoRepositoryProvider.get());
    PantanoDetalleActivityFields.injectErrorHandler(activity, errorHandlerProvider.get());
    PantanoDetalleActivityFields.injectMedicionSource(activity, medicionSourceProvider.get());
    return activity;
  }

  private PantanoDetalleFragment injectPantanoDetalleFragmentMembers(PantanoDetalleFragment fragment) {
    PantanoDetalleFragmentFields.injectPantanoListSource(fragment, pantanoListSourceProvider.get());
    PantanoDetalleFragmentFields.injectPantanoRepository(fragment, pantanoRepositoryProvider.get());
    return fragment;
  }

  private PantanoDetalleFragment2 injectPantanoDetalleFragment2Members(PantanoDetalleFragment2 fragment) {
    MapFragmentInjector.injectErrorHandler(fragment, errorHandlerProvider.get());
    return fragment;
  }

  private PantanosMapFragment injectPantanosMapFragmentMembers(PantanosMapFragment fragment) {
    MapFragmentInjector.injectErrorHandler(fragment, errorHandlerProvider.get());
    PantanosMapFragmentFields.injectPantanoListSource(fragment, pantanoListSourceProvider.get());
    PantanosMapFragmentFields.injectPantanoRepository(fragment, pantanoRepositoryProvider.get());
    return fragment;
  }

  private PantanosListFragment injectPantanosListFragmentMembers(PantanosListFragment fragment) {
    PantanosListFragmentInjector.injectPantanoRepository(fragment, pantanoRepositoryProvider.get());
    PantanosListFragmentInjector.injectListHeaderInserter(fragment, listHeaderInserterProvider.get());
    PantanosListFragmentInjector.injectEventSubscriber(fragment, CacheProvider.provide(appModule));
    PantanosListFragmentInjector.injectMedicionSource(fragment, medicionSourceProvider.get());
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
    AgrupacionViewPagerActivityFields.injectPantanoRepository(activity, pantanoRepositoryProvider.get());
    AgrupacionViewPagerActivityFields.injectPantanoListSource(activity, pantanoListSourceProvider.get());
    AgrupacionViewPagerActivityFields.injectDataSource(activity, dataSourceProvider.get());
    return activity;
  }

  private HomeDrawerComponent injectHomeDrawerMembers(HomeDrawerComponent component) {
    HomeDrawerInjector.injectPantanoRepository(component, pantanoRepositoryProvider.get());
    HomeDrawerInjector.injectListHeaderInserter(component, listHeaderInserterProvider.get());
    HomeDrawerInjector.injectMedicionSource(component, medicionSourceProvider.get());
    HomeDrawerInjector.injectEventSubscriber(component, CacheProvider.provide(appModule));
    return component;
  }

  private HomeFragmentComponent injectHomeFragmentMembers(HomeFragmentComponent component) {
    HomeFragmentInjector.injectPantanoRepository(component, pantanoRepositoryProvider.get());
    HomeFragmentInjector.injectListHeaderInserter(component, listHeaderInserterProvider.get());
    HomeFragmentInjector.injectMedicionSource(component, medicionSourceProvider.get());
    HomeFragmentInjector.injectEventSubscriber(component, CacheProvider.provide(appModule));
    return component;
  }

  private EstadoActualCommonView injectEstadoActualCommonViewMembers(EstadoActualCommonView view) {
    EstadoActualCommonViewInjector.injectPantanoRepository(view, pantanoRepositoryProvider.get());
    return view;
  }

  private EstadoActualFragment injectEstadoActualFragmentMembers(EstadoActualFragment fragment) {
    EstadoActualFragmentInjector.injectPantanoRepository(fragment, pantanoRepositoryProvider.get());
    return fragment;
  }

  private EvolutionFragment injectEvolutionFragmentMembers(EvolutionFragment fragment) {
    EvolutionFragmentInjector.injectStatsRepository(fragment, statsRepositoryProvider.get());
    EvolutionFragmentInjector.injectErrorHandler(fragment, errorHandlerProvider.get());
    EvolutionFragmentInjector.injectMedicionSource(fragment, medicionSourceProvider.get());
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
  public void injectHomeItemView(HomeFragmentComponent component) {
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
