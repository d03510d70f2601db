package res;

import com.telvelix.pantanos.R;

/**
 * View ids of the export and permission intro screens.
 */
public final class Ids {
    public static final int status_text = R.id.status_text;
    public static final int open_button = R.id.open_button;
    public static final int progress = R.id.progress;
    public static final int error_group = R.id.error_group;
    public static final int error_text = R.id.error_text;
    public static final int error_close_button = R.id.error_close_button;
    public static final int success_group = R.id.success_group;
    public static final int success_text = R.id.success_text;
    public static final int success_close_button = R.id.success_close_button;
    public static final int success_buttons = R.id.success_buttons;
    public static final int continue_button = R.id.continue_button;
    public static final int intro_text = R.id.intro_text;
}
