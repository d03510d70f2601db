// Stand-in for Google Play services' com.google.android.gms.common.ConnectionResult: the result codes
// the app compares with.
package com.google.android.gms.common;

public final class ConnectionResult {

    public static final int SUCCESS = 0;
    public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
}
