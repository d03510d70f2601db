/*
 * Answers two questions from the app Context: whether a network connection exists, which
 * ConnectivityChecker decides, and whether the build is debuggable.
 */
package data;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import network.ConnectivityChecker;

/**
 * The environment: network availability and whether this is a debug build.
 */
public class DataSource {
    private final Context context;

    public DataSource(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        return new ConnectivityChecker().isConnected(context);
    }

    public boolean isDebug() {
        // Tests the FLAG_DEBUGGABLE bit of the application flags, and ErrorHandler uses the answer
        // to choose between logging and reporting.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
