package bus;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus. getDefault() is the one instance that posts and that the views register
 * with.
 */
public class EventSubscriber extends EventBus {
    private static final EventSubscriber DEFAULT = new EventSubscriber();

    public static EventSubscriber getDefault() {
        return DEFAULT;
    }
}
