/*
 * Wraps ApiFactory.provideIsoGson as an injection Provider; each get() builds a new Gson and
 * throws if the factory returns null.
 */
package api;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The converter with the stats' ISO date format.
 */
public final class IsoGsonProvider {

    public static Provider<Gson> create(ApiFactory factory) {
        return () -> Preconditions.checkNotNull(factory.provideIsoGson());
    }
}
