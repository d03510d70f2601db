package dmviews;

import com.telvelix.pantanos.R;

/**
 * Input backgrounds, tinted in code.
 */
public final class Drawables {
    public static final int background = R.drawable.dm_input_background;
    public static final int backgroundFocused = R.drawable.dm_input_background_focused;
}
