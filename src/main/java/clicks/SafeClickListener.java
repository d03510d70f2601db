/*
 * Lets only the first of a burst of clicks through. Every instance shares one static flag: a click
 * that runs clears it and calls onSafeClick, and later clicks are ignored until a runnable posted
 * to the main looper sets the flag again.
 */
package clicks;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Avoid double clicks
 */
public abstract class SafeClickListener implements View.OnClickListener {
    static boolean clickEnabled = true;
    private static final Runnable enableClickRunnable = SafeClickListener::enableClicks;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static void enableClicks() {
        clickEnabled = true;
    }

    @Override
    public final void onClick(View v) {
        if (clickEnabled) {
            clickEnabled = false;
            // The re-enable runs only after the messages already queued on the main thread, so
            // taps queued behind this one still see the flag cleared.
            mainHandler.post(enableClickRunnable);
            onSafeClick(v);
        }
    }

    public abstract void onSafeClick(View v);
}
