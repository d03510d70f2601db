/*
 * Sends three kinds of Firebase Analytics events, one for each static method: a favourite marked,
 * an image URL that could not be loaded, and a spreadsheet name. Each method wraps its single
 * string argument in a Bundle under a fixed key and logs it with the event name.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsLogger {

    public static void logFavorite(final String pantano, final Context context) {
        Bundle params = new Bundle();
        params.putString("pantano", pantano);
        // The Firebase instance is looked up from the given context on every call, so callers need
        // no setup beyond passing a valid context.
        FirebaseAnalytics.getInstance(context).logEvent("favorito", params);
    }

    public static void logImageNotFound(final String url, final Context context) {
        Bundle params = new Bundle();
        params.putString("url", url);
        FirebaseAnalytics.getInstance(context).logEvent("image_not_found", params);
    }

    public static void logSpreadsheet(final String name, final Context context) {
        Bundle params = new Bundle();
        params.putString("name", name);
        FirebaseAnalytics.getInstance(context).logEvent("spreadsheet", params);
    }
}
