package app.core;

/**
 * Asks the module again on every get(). Nothing is stored in this provider.
 */
public final class CacheProvider implements s6.a_2<x7.c_2> {
  private final AppModule module;

  public CacheProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public x7.c_2 get() {
    return provideCacheManager(module);
  }

  public static CacheProvider create(AppModule module) {
    return new CacheProvider(module);
  }

  public static x7.c_2 provideCacheManager(AppModule instance) {
    return i6.b_2.c(instance.provideCacheManager());
  }
}
