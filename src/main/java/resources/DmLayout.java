package resources;

import com.telvelix.pantanos.R;

/**
 * Layouts of the dmviews preferences.
 */
public final class DmLayout {
    public static final int CLEAR_PREFERENCE = R.layout.dm_clear_preference;
    public static final int SWITCH_PREFERENCE = R.layout.dm_switch_preference;
    public static final int EDIT_TEXT_DIALOG = R.layout.dm_edit_text_dialog;
}
