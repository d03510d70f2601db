/*
 * Applies a tint to an ImageView that follows the view's pressed and focused state. The class is
 * never instantiated.
 */
package dmviews;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

/**
 * Image tint helpers of the dmviews widgets.
 */
public final class ImageViewUtils {

    private ImageViewUtils() {
    }

    /**
     * Tints the image with pressedColor while pressed or focused, and normalColor otherwise.
     */
    public static void applyStateColors(ImageView view, int normalColor, int pressedColor) {
        // Android checks the state sets in order and uses the first match, so the empty set at the
        // end serves as the default for every other state.
        ImageViewCompat.setImageTintList(view, new ColorStateList(
                new int[][]{{android.R.attr.state_pressed}, {android.R.attr.state_focused}, {}},
                new int[]{pressedColor, pressedColor, normalColor}));
    }
}
