package app.core;

/**
 * Asks the module again on every get(). Nothing is stored in this provider.
 */
public final class EventSubscriberProvider implements javax.inject.Provider<bus.EventSubscriber> {
  private final AppModule module;

  public EventSubscriberProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public bus.EventSubscriber get() {
    return provideEventSubscriber(module);
  }

  public static EventSubscriberProvider create(AppModule module) {
    return new EventSubscriberProvider(module);
  }

  public static bus.EventSubscriber provideEventSubscriber(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideEventSubscriber());
  }
}
