/*
 * Shows the app's licence in an alert dialog configured through chained setters, and records in
 * the default shared preferences that it was shown. With showOnce set, a later show() returns
 * early once that flag exists, unless force is true.
 */
package license;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.telvelix.pantanos.R;

import dialogs.DialogBuilder;

/**
 * Dialog with the licence of use. Set to show once, it shows on the first start only.
 */
public class LicenseDialog {

    /**
     * Preference key of the flag that records the dialog was shown at least once.
     */
    private static final String PREF_SHOWN = "license_shown";

    private boolean showOnce;
    private boolean cancelable;
    private boolean showAcceptButton;

    public LicenseDialog setShowOnce(boolean showOnce) {
        this.showOnce = showOnce;
        return this;
    }

    public LicenseDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public LicenseDialog setShowAcceptButton(boolean showAcceptButton) {
        this.showAcceptButton = showAcceptButton;
        return this;
    }

    /**
     * force shows it even when it was shown before.
     */
    public void show(Activity activity, boolean force) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        if (showOnce && !force && preferences.getBoolean(PREF_SHOWN, false)) {
            return;
        }
        AlertDialog.Builder builder = new DialogBuilder(activity)
                .setTitle(R.string.license_title)
                .setMessage(R.string.license_text)
                .setCancelable(cancelable);
        if (showAcceptButton) {
            // A null listener still makes the button close the dialog, as AlertDialog does for its
            // own buttons.
            builder.setPositiveButton(R.string.ok, null);
        }
        builder.show();
        // Set after every display, even when showOnce is off, so a later showOnce dialog reading
        // the same flag stays hidden.
        preferences.edit().putBoolean(PREF_SHOWN, true).apply();
    }
}
