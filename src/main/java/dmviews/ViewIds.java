package dmviews;

import com.telvelix.pantanos.R;

/**
 * Ids of the views inside the dmviews layouts.
 */
public final class ViewIds {
    public static final int actionImage = R.id.dm_action_image;
    public static final int label = R.id.dm_label;
    public static final int text = R.id.dm_text;
    public static final int container = R.id.dm_container;
    public static final int editText = R.id.dm_input;
    public static final int error = R.id.dm_error;
    public static final int counter = R.id.dm_counter;
}
