/*
 * Static helpers that resolve theme colours and build tinted drawables for the custom views. The
 * class is never instantiated.
 */
package dmviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Colour and drawable helpers of the dmviews widgets.
 */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    /**
     * The colour a theme attribute holds, directly or through a colour resource.
     */
    public static int getColorFromAttr(Context context, int attr) {
        TypedValue value = new TypedValue();
        // The final true resolves references, so an attribute that points at another attribute
        // ends at its final value.
        context.getTheme().resolveAttribute(attr, value, true);
        // A nonzero resourceId means the attribute points at a colour resource, which is loaded
        // for the current configuration. Otherwise data holds the literal ARGB value.
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }

    /**
     * A one-layer drawable holding a tinted copy of the drawable resource.
     */
    public static LayerDrawable createLayerDrawable(int color, int drawableRes, Context context) {
        // mutate() gives this drawable its own state, so tinting it does not recolour other uses
        // of the same resource.
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableRes).mutate());
        DrawableCompat.setTint(drawable, color);
        return new LayerDrawable(new Drawable[]{drawable});
    }
}
