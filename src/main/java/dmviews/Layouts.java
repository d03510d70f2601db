package dmviews;

import com.telvelix.pantanos.R;

/**
 * Layouts of the dmviews widgets.
 */
public final class Layouts {
    public static final int infoTextView = R.layout.dm_info_text_view;
    public static final int inputView = R.layout.dm_input_view;
}
