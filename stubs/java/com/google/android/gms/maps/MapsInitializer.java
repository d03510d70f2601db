// Stand-in for Google Play services' com.google.android.gms.maps.MapsInitializer: the stand-in maps
// draw nothing, so there is nothing to set up.
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public final class MapsInitializer {

    public static int initialize(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
