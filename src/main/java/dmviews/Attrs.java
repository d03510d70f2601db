package dmviews;

import com.telvelix.pantanos.R;

/**
 * Theme attributes the dmviews widgets read.
 */
public final class Attrs {
    /** The theme's accent colour (AppCompat colorAccent). */
    public static final int highlightColor = R.attr.colorAccent;
}
