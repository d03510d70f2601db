/*
 * Creates the two Gson converters, one for each date format, and the Retrofit clients that use
 * them. The provider classes call these methods. Each client call builds a new Retrofit instance,
 * so every call needs a Context and the matching Gson.
 */
package api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvelix.pantanos.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the JSON converters and the web API clients. The base URL is the api_url string.
 */
public class ApiFactory {
    /**
     * Day, month and four-digit year, separated by slashes.
     */
    public static final String API_DATE_FORMAT = "dd/MM/yyyy";
    /**
     * Has no zone and no fraction of a second; the quoted T is a literal that separates the date
     * from the time.
     */
    public static final String ISO_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    Gson provideApiGson() {
        return new GsonBuilder().setDateFormat(API_DATE_FORMAT).create();
    }

    Gson provideIsoGson() {
        return new GsonBuilder().setDateFormat(ISO_DATE_FORMAT).create();
    }

    WeeklyBulletinApi provideBoletinApi(Context context, Gson gson) {
        return retrofit(context, gson).create(WeeklyBulletinApi.class);
    }

    MeasurementStatsApi provideStatsApi(Context context, Gson gson) {
        return retrofit(context, gson).create(MeasurementStatsApi.class);
    }

    /**
     * The base URL is read from resources on every call, and Retrofit rejects a base URL that does
     * not end in a slash.
     */
    private static Retrofit retrofit(Context context, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_url))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }
}
