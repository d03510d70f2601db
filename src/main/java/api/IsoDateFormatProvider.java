package api;

import com.google.gson.Gson;

import inject.InstanceProvider;
import scoping.Checks;

/**
 * The converter with the stats' ISO date format.
 */
public final class IsoDateFormatProvider {

    public static InstanceProvider<Gson> create(ApiFactory factory) {
        return () -> Checks.checkNotNull(factory.provideIsoGson());
    }
}
