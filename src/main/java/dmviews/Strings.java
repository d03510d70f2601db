package dmviews;

import com.telvelix.pantanos.R;

/**
 * Texts of the dmviews widgets.
 */
public final class Strings {
    /** Takes the current length and the maximum, both int. */
    public static final int counterFormat = R.string.dm_counter_format;
}
