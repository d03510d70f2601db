/*
 * Reads a dimension resource as a float pixel value, already scaled by the current display
 * metrics.
 */
package util;

import android.content.Context;

/**
 * Resource lookups.
 */
public final class ResourceUtils {

    /**
     * A dimension resource in px.
     */
    public static float getDimension(Context context, int dimenRes) {
        return context.getResources().getDimension(dimenRes);
    }
}
