package inject;

import javax.inject.Provider;

/**
 * Provider of one dependency; the type of every provider field in AppComponent.
 */
public interface InstanceProvider<T> extends Provider<T> {
}
