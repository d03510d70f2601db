package dmviews;

import com.telvelix.pantanos.R;

/**
 * Default colours of the dmviews widgets.
 */
public final class Colors {
    public static final int label = R.color.dm_label;
    public static final int icon = R.color.dm_icon;
    public static final int error = R.color.dm_error;
    public static final int labelFocused = R.color.dm_label_focused;
}
