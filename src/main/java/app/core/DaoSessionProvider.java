/*
 * Adapts AppModule.provideDaoSession to a javax.inject Provider. Each get() returns whatever
 * session the module builds, after a non-null check.
 */
package app.core;

import dao.DaoSession;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaoSessionProvider implements Provider<DaoSession> {
  private final AppModule module;

  public DaoSessionProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public DaoSession get() {
    return provideDaoSession(module);
  }

  public static DaoSessionProvider create(AppModule module) {
    return new DaoSessionProvider(module);
  }

  public static DaoSession provideDaoSession(AppModule instance) {
    // The module opens a new database helper and session on every call, so each get() yields a
    // distinct session.
    return Preconditions.checkNotNull(instance.provideDaoSession());
  }
}
