// Stand-in for Google Play services' com.google.android.gms.common.GoogleApiAvailability: the services
// (this stand-in) are always available.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class GoogleApiAvailability {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    /**
     * An outdated version is the only failure the user can mend (by updating).
     */
    public boolean isUserResolvableError(int errorCode) {
        // Play services also treats a missing or disabled service as resolvable; here only an
        // outdated one counts.
        return errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
    }

    /**
     * A dialog naming the error; the stand-in has no resolution to start, so requestCode is unused.
     */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        return new AlertDialog.Builder(activity).setMessage("Google Play services: error " + errorCode).create();
    }
}
