/*
 * Retrofit endpoints that return MedicionStats for one pantano, comunidad or demarcacion chosen by
 * numeric id, or for the whole country. The id replaces {id} in a relative path, which is resolved
 * against the base URL.
 */
package api;

import com.telvelix.pantanos.model.json.MedicionStats;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The web API's measurement statistics. Its dates come as ApiFactory.ISO_DATE_FORMAT.
 */
public interface MeasurementStatsApi {

    @GET("stats/pantano/{id}")
    Call<MedicionStats> getPantanoStats(@Path("id") int id);

    @GET("stats/comunidad/{id}")
    Call<MedicionStats> getComunidadStats(@Path("id") int id);

    @GET("stats/demarcacion/{id}")
    Call<MedicionStats> getDemarcacionStats(@Path("id") int id);

    @GET("stats/nacional")
    Call<MedicionStats> getNacionalStats();
}
