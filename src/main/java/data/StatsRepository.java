/*
 * Fetches measurement statistics for a reservoir, a comunidad, a demarcación or the whole country
 * from MeasurementStatsApi. Each call blocks the calling thread. The package-level execute is
 * shared with PantanoRepository to run any Retrofit call and turn a response that is not
 * successful into an IOException.
 */
package data;

import api.MeasurementStatsApi;
import com.telvelix.pantanos.model.json.MedicionStats;

import java.io.IOException;
import java.io.UncheckedIOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Measurement statistics from the web API. Failures come as UncheckedIOException.
 */
public class StatsRepository {
    private final MeasurementStatsApi api;

    public StatsRepository(MeasurementStatsApi api) {
        this.api = api;
    }

    /**
     * Runs a web API call; an HTTP error status becomes an IOException.
     */
    static <T> T execute(Call<T> call) throws IOException {
        // Blocks until the response arrives, and transport failures already come out of Retrofit
        // as IOException.
        Response<T> response = call.execute();
        if (!response.isSuccessful()) {
            // isSuccessful accepts only codes from 200 to 299, so a 404, for example, gives the
            // message "HTTP 404 for " followed by the request URL.
            throw new IOException("HTTP " + response.code() + " for " + call.request().url());
        }
        // A successful response can still have a null body, such as a 204, and that null is
        // returned as it is.
        return response.body();
    }

    private static MedicionStats get(Call<MedicionStats> call) {
        try {
            return execute(call);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public MedicionStats getPantanoStats(int id) {
        return get(api.getPantanoStats(id));
    }

    public MedicionStats getComunidadStats(int id) {
        return get(api.getComunidadStats(id));
    }

    public MedicionStats getDemarcacionStats(int id) {
        return get(api.getDemarcacionStats(id));
    }

    public MedicionStats getNacionalStats() {
        return get(api.getNacionalStats());
    }
}
