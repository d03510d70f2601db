/*
 * Converts list loads that fail or come back empty into LoadResult values for the list screens.
 * Failures are recorded through CrashLogger in a way that depends on the build type DataSource
 * reports.
 */
package data;

import android.content.Context;

import app.core.CrashLogger;
import com.telvelix.pantanos.R;

import java.util.ArrayList;

import loading.LoadResult;
import loading.LoadResults;

/**
 * Turns list loads that fail or find nothing into list results.
 */
public class ErrorHandler {
    private final DataSource env;
    private final Context context;

    public ErrorHandler(DataSource env, Context context) {
        this.env = env;
        this.context = context;
    }

    /**
     * Logs the error (debug builds) or reports it (other builds), and returns the error result.
     */
    public LoadResult handleError(Exception e, String message) {
        if (env.isDebug()) {
            CrashLogger.logThrowable(message, e);
        } else {
            CrashLogger.logException(e);
        }
        // The user always sees the same localized message, whatever the exception was. The message
        // argument only reaches the debug log, and other builds report just the exception.
        return LoadResults.error(context.getString(R.string.unknown_error));
    }

    /**
     * An empty list, so the list shows its empty view.
     */
    public LoadResult emptyState() {
        return LoadResults.ofItems(new ArrayList());
    }
}
