/*
 * Starts an ACTION_VIEW intent for the parsed URL. If no installed activity can handle it, a
 * message dialog shows the given or the generic error text, and the exception does not escape.
 */
package browser;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;

import com.telvelix.pantanos.R;

import dialogs.Dialogs;

/**
 * Opens a URL in the browser, or tells that no app can open it.
 */
public final class BrowserLauncher {

    /**
     * A null errorMessage shows the generic error text.
     */
    public static void openUrl(String url, String errorMessage, Context context, FragmentManager fragmentManager) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException is caught; any other failure from startActivity
            // reaches the caller.
            Dialogs.showMessage(context, fragmentManager, errorMessage != null ? errorMessage : context.getString(R.string.unknown_error));
        }
    }
}
