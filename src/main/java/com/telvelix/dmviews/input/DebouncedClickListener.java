/*
 * Wraps a click listener and drops clicks that arrive within 500 ms of the last one passed on. The
 * first click passes because the last click time starts at 0.
 */
package com.telvelix.dmviews.input;

import android.view.View;

/**
 * Debounce click listener.
 */
public class DebouncedClickListener implements View.OnClickListener {
    /**
     * Delay in ms between clicks.
     */
    private static final int DELAY_BETWEEN_CLICKS = 500;

    private long lastClickTime = 0;

    private final View.OnClickListener listener;

    DebouncedClickListener(final View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(final View view) {
        if (System.currentTimeMillis() - lastClickTime > DELAY_BETWEEN_CLICKS) {
            listener.onClick(view);
            lastClickTime = System.currentTimeMillis();
        }
    }
}
