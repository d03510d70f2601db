package app.core;

/**
 * Asks the module again on every get(). Nothing is stored in this provider.
 */
public final class CacheProvider implements inject.InstanceProvider<bus.EventSubscriber> {
  private final AppModule module;

  public CacheProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public bus.EventSubscriber get() {
    return provideCacheManager(module);
  }

  public static CacheProvider create(AppModule module) {
    return new CacheProvider(module);
  }

  public static bus.EventSubscriber provideCacheManager(AppModule instance) {
    return scoping.Checks.checkNotNull(instance.provideCacheManager());
  }
}
