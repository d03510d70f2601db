package api;

import com.telvelix.pantanos.model.json.BoletinSemanal;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The web API's weekly bulletin. Its dates come as ApiFactory.API_DATE_FORMAT.
 */
public interface WeeklyBulletinApi {

    /**
     * The latest weekly bulletin.
     */
    @GET("boletin")
    Call<BoletinSemanal> getBoletin();
}
