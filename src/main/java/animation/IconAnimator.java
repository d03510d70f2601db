/*
 * Pops a view in by scaling it from nothing to full size.
 */
package animation;

import android.content.Context;
import android.view.View;

import interpolation.InterpolationUtils;

/**
 * Short scale-in of an icon.
 */
public class IconAnimator {

    /**
     * Milliseconds, as setDuration expects.
     */
    private static final long DURATION = 200;

    public void animate(View view, Context context) {
        // Collapse first so the animation starts from zero.
        view.setScaleX(0);
        view.setScaleY(0);
        view.animate().scaleX(1).scaleY(1).setDuration(DURATION).setInterpolator(InterpolationUtils.smoothInterpolator);
    }
}
