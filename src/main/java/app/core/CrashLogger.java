/*
 * Routes errors and diagnostic messages to both Timber and Firebase Crashlytics. Every method ends
 * by recording a non-fatal exception, so each call produces a Crashlytics report. The custom keys
 * and log lines set just before a report are attached to it.
 */
package app.core;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

public final class CrashLogger {

    public static void logException(Exception e) {
        Timber.e(e);
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    public static void logMessage(final String msg) {
        Timber.d(msg);
        FirebaseCrashlytics.getInstance().log("message: " + msg);
        // A plain log line alone is not sent. Recording an empty RuntimeException forces a report
        // that carries the message just logged.
        FirebaseCrashlytics.getInstance().recordException(new RuntimeException());
    }

    public static void logKeyedException(final String key, final String value, final Exception e) {
        Timber.e(e, key + " : " + value);
        // The custom key stays set on later reports too, until it is overwritten with the same
        // key.
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    public static void logMessageWithException(final String msg, final String key, final String value, final Exception e) {
        // A null message is skipped here. Only the key and value reach Timber, through
        // logKeyedException.
        if (msg != null) {
            FirebaseCrashlytics.getInstance().log(msg);
        }
        logKeyedException(key, value, e);
    }

    public static void logThrowable(final String msg, final Throwable t) {
        Timber.e(t, msg);

        if (msg != null) {
            FirebaseCrashlytics.getInstance().log(msg);
        }

        FirebaseCrashlytics.getInstance().recordException(t);
    }
}
