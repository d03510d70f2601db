package app.core;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CrashLogger {

    public static void logException(Exception e) {
        d8.a_2.c(e);
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    public static void logMessage(final String msg) {
        d8.a_2.b(msg);
        FirebaseCrashlytics.getInstance().c("message: " + msg);
        // Records a new RuntimeException so the message is sent as a non-fatal report.
        FirebaseCrashlytics.getInstance().recordException(new RuntimeException());
    }

    public static void logKeyedException(final String key, final String value, final Exception e) {
        d8.a_2.d(e, key + " : " + value);
        // The key is set before recording so this report carries it. Crashlytics keeps custom keys
        // for later reports too.
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    public static void logMessageWithException(final String msg, final String key, final String value, final Exception e) {
        // A null message is skipped, but the exception is still recorded.
        if (msg != null) {
            FirebaseCrashlytics.getInstance().c(msg);
        }
        logKeyedException(key, value, e);
    }

    public static void logThrowable(final String msg, final Throwable t) {
        d8.a_2.d(t, msg);

        // A null message is skipped here as well. The throwable is always recorded.
        if (msg != null) {
            FirebaseCrashlytics.getInstance().c(msg);
        }

        FirebaseCrashlytics.getInstance().recordException(t);
    }
}
