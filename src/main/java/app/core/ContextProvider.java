/*
 * Adapts AppModule's context to a javax.inject Provider. Both the instance get() and the static
 * provideContext end in the same null-checked call.
 */
package app.core;

import android.content.Context;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates every get() to the module. The result passes through Preconditions.checkNotNull.
 */
public final class ContextProvider implements Provider<Context> {
  private final AppModule module;

  public ContextProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextProvider create(AppModule module) {
    return new ContextProvider(module);
  }

  public static Context provideContext(AppModule instance) {
    // Throws a NullPointerException if the module was built with a null context, instead of
    // handing null to an injected class.
    return Preconditions.checkNotNull(instance.getContext());
  }
}
