/*
 * Shared animation interpolators plus helpers that blend two values by a fraction t, where t=0
 * gives a and t=1 gives b. The clamped helper derives t from a value between two borders.
 */
package interpolation;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public class InterpolationUtils {
    /**
     * Stateless instances, so all callers can share them.
     */
    public static final TimeInterpolator smoothInterpolator = new androidx.interpolator.view.animation.FastOutSlowInInterpolator();
    public static final TimeInterpolator linearInterpolator = new LinearInterpolator();
    public static final TimeInterpolator accelerateInterpolator = new androidx.interpolator.view.animation.FastOutLinearInInterpolator();
    public static final TimeInterpolator overshootInterpolator = new androidx.interpolator.view.animation.LinearOutSlowInInterpolator();
    public static final TimeInterpolator decelerateInterpolator = new DecelerateInterpolator();

    /***
     * Linear interpolation between a and b with parameter t.
     * For ex: interpolate between -8 and 2 at point 0.2 is equal to -6:
     * (-8 * (1 - 0.2) + 2 * (0.2) = -8 * (0.8) + 2 * (0.2) = -6.4 + 0.4 = -6
     */
    public static float lerp(float a, float b, float t) {
        return a + (b - a) * t;
    }

    /**
     * Rounds only the offset: a=0, b=3, t=0.5 gives 0 + round(1.5) = 2. With t=0 the result is
     * exactly a.
     */
    public static int interpolateInt(int a, int b, float t) {
        return a + Math.round(t * (b - a));
    }

    /**
     * Maps value from minBorder..maxBorder onto a..b. With a=0, b=100 and borders 10 and 20, a
     * value of 15 gives t=0.5 and returns 50. A value below or above the borders returns a or b.
     */
    public static float interpolateClamped(float a, float b, float minBorder, float maxBorder, float value) {
        if (value < minBorder) {
            return a;
        }
        if (value > maxBorder) {
            return b;
        }
        return lerp(a, b, (value - minBorder) / (maxBorder - minBorder));
    }
}
