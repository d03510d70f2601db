/*
 * Adapts AppModule's default shared preferences to a javax.inject Provider. The instance get() and
 * the static provideSharedPreferences both return the module's value after a non-null check.
 */
package app.core;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SharedPreferencesProvider implements Provider<SharedPreferences> {
  private final AppModule module;

  public SharedPreferencesProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module);
  }

  public static SharedPreferencesProvider create(AppModule module) {
    return new SharedPreferencesProvider(module);
  }

  public static SharedPreferences provideSharedPreferences(AppModule instance) {
    // A null from the module raises a NullPointerException here rather than inside the class being
    // injected.
    return Preconditions.checkNotNull(instance.provideSharedPreferences());
  }
}
