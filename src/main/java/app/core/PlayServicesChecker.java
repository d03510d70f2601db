/*
 * Checks whether Google Play Services is usable before the app relies on it. If the platform check
 * fails, it shows Google's resolution dialog when the user can fix the problem and returns false.
 * If the check passes but the installed package's version code is below a fixed minimum, it shows
 * an update dialog and still returns true. Any exception is logged and the method returns true.
 */
package app.core;

import android.app.Activity;
import android.content.pm.PackageInfo;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import androidx.core.content.pm.PackageInfoCompat;

public final class PlayServicesChecker {

    public static boolean checkPlayServices(final Activity activity) {
        try {
            // Minimum acceptable version code of the installed services package, compared with the
            // long version code below.
            int playServicesVersion = 13400000;
            GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
            int result = googleApiAvailability.isGooglePlayServicesAvailable(activity);
            if (result != ConnectionResult.SUCCESS) {
                if (googleApiAvailability.isUserResolvableError(result)) {
                    googleApiAvailability.getErrorDialog(activity, result,
                            2404).show();
                }
                return false;
            }

            PackageInfo pInfo = activity.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            // Compared as a long, for example an installed code of 13399999 is below the minimum
            // and shows the dialog, but execution still returns true.
            if (PackageInfoCompat.getLongVersionCode(pInfo) < playServicesVersion) {
                googleApiAvailability.getErrorDialog(activity, ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED,
                        2404).show();
            }
            return true;
        } catch (Exception e) {
            CrashLogger.logThrowable("error validando Google Play Services", e);
        }
        return true;
    }
}
