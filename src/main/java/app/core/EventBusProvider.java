/*
 * Supplies the EventBus for injection by delegating to AppModule.provideEventBus and rejecting a
 * null result. Whether callers share one bus depends only on what the module returns.
 */
package app.core;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

/**
 * Asks the module again on every get(). Nothing is stored in this provider.
 */
public final class EventBusProvider implements Provider<EventBus> {
  private final AppModule module;

  public EventBusProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return provideEventBus(module);
  }

  public static EventBusProvider create(AppModule module) {
    return new EventBusProvider(module);
  }

  public static EventBus provideEventBus(AppModule instance) {
    // checkNotNull throws NullPointerException when the module returns null, so injection fails at
    // once instead of handing out null.
    return Preconditions.checkNotNull(instance.provideEventBus());
  }
}
