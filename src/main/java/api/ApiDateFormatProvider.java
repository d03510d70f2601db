package api;

import com.google.gson.Gson;

import inject.InstanceProvider;
import scoping.Checks;

/**
 * The converter with the bulletin's date format.
 */
public final class ApiDateFormatProvider {

    public static InstanceProvider<Gson> create(ApiFactory factory) {
        return () -> Checks.checkNotNull(factory.provideApiGson());
    }
}
