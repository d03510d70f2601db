package api;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * The converter with the stats' ISO date format.
 */
public final class IsoDateFormatProvider {

    public static Provider<Gson> create(ApiFactory factory) {
        return () -> Preconditions.checkNotNull(factory.provideIsoGson());
    }
}
