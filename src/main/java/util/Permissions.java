/*
 * Checks runtime permissions and turns the answer to a permission request into a Result.
 * hasPermissions is for the check before asking. checkResult reads the arrays the request callback
 * receives and asks the activity whether a rationale would still be shown. openAppSettings is the
 * way out when the system will no longer prompt, since the user can then grant the permission only
 * in the system settings.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks and the answer of a permission request.
 */
public final class Permissions {

    public enum Result {
        ALLOW, DENY, DONT_SHOW, CANCELLED
    }

    /**
     * An empty argument list gives true; the loop stops at the first permission that is not
     * granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * ALLOW when every permission was granted. A denied one gives DONT_SHOW when the system will
     * not ask again, DENY otherwise. Empty arrays mean the request was interrupted: CANCELLED.
     */
    public static Result checkResult(String[] permissions, int[] grantResults, Activity activity) {
        // The system passes empty results when the request was interrupted, before any permission
        // was answered.
        if (grantResults.length == 0) {
            return Result.CANCELLED;
        }
        Result result = Result.ALLOW;
        // The first denial whose rationale would not be shown returns DONT_SHOW at once. Other
        // denials leave DENY, e.g. {GRANTED, DENIED} with a rationale gives DENY, and {DENIED,
        // DENIED} where the second has no rationale gives DONT_SHOW.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                // permissions[i] is paired with grantResults[i], so the two arrays must line up
                // index by index.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    return Result.DONT_SHOW;
                }
                result = Result.DENY;
            }
        }
        return result;
    }

    /**
     * Opens this app's page in the system settings, where the permissions can be granted.
     */
    public static void openAppSettings(Activity activity) {
        // The package URI picks this app's own details page rather than the general settings list.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
