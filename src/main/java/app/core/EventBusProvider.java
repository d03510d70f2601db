package app.core;

/**
 * Asks the module again on every get(). Nothing is stored in this provider.
 */
public final class EventBusProvider implements javax.inject.Provider<org.greenrobot.eventbus.EventBus> {
  private final AppModule module;

  public EventBusProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public org.greenrobot.eventbus.EventBus get() {
    return provideEventBus(module);
  }

  public static EventBusProvider create(AppModule module) {
    return new EventBusProvider(module);
  }

  public static org.greenrobot.eventbus.EventBus provideEventBus(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideEventBus());
  }
}
