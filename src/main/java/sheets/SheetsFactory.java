/*
 * Builds a Sheets API client for the given account using an OAuth2 account credential with the
 * drive.file scope and an exponential back-off policy. The credential is wrapped as a request
 * initializer, so every HTTP request first gets the credential's own setup and then 15-second
 * connect and read timeouts.
 */
package sheets;

import android.content.Context;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.client.util.ExponentialBackOff;
import com.google.api.services.sheets.v4.Sheets;

import java.io.IOException;
import java.util.Arrays;

/**
 * Creates a sheets instance
 */
public final class SheetsFactory {
    public static Sheets createSheets(String accountName, Context context, String appName) {

        GoogleAccountCredential credential = GoogleAccountCredential
                .usingOAuth2(context, Arrays.asList(new String[]{"https://www.googleapis.com/auth/drive.file"}))
                .setBackOff(new ExponentialBackOff());
        // The account must be selected before the client is used, because the credential obtains
        // tokens for the selected account.
        credential.setSelectedAccountName(accountName);

        return new Sheets.Builder(AndroidHttp.newCompatibleTransport(),
                JacksonFactory.getDefaultInstance(),
                withTimeouts(credential))
                .setApplicationName(appName)
                .build();
    }

    private static void initializeRequest(HttpRequestInitializer baseRequestInitializer, HttpRequest request) throws IOException {
        baseRequestInitializer.initialize(request);
        // Timeouts are in milliseconds. They are set after the base initializer runs, so they
        // override any timeouts the credential set.
        request.setConnectTimeout(15000);
        request.setReadTimeout(15000);
    }

    private static HttpRequestInitializer withTimeouts(HttpRequestInitializer requestInitializer) {
        // Returns a lambda that captures the credential; each request passes through
        // initializeRequest when the client prepares it.
        return request -> initializeRequest(requestInitializer, request);
    }
}
