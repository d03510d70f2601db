package resources;

import com.telvelix.pantanos.R;

/**
 * Ids of the views inside the dmviews preference layouts.
 */
public final class DmIds {
    public static final int EDIT_TEXT = R.id.dm_edit_text;
    public static final int SWITCH = R.id.dm_switch;
}
