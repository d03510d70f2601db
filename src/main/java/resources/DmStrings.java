package resources;

import com.telvelix.pantanos.R;

/**
 * Button texts of the dmviews preference dialog.
 */
public final class DmStrings {
    /** The negative (cancel) button. */
    public static final int TITLE = R.string.dm_negative_button;
    public static final int POSITIVE_BUTTON = R.string.dm_positive_button;
}
