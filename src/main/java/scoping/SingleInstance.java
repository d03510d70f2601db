package scoping;

import inject.InstanceProvider;

import javax.inject.Provider;

/**
 * Memoises a provider: the first successful get() is kept and returned from then on. A get() that
 * throws caches nothing, so the next call tries again.
 */
public final class SingleInstance<T> implements InstanceProvider<T> {
    private final Provider<T> provider;
    private T instance;

    private SingleInstance(Provider<T> provider) {
        this.provider = provider;
    }

    @Override
    public synchronized T get() {
        if (instance == null) {
            instance = provider.get();
        }
        return instance;
    }

    public static <T> InstanceProvider<T> of(Provider<T> provider) {
        return new SingleInstance<>(provider);
    }
}
