package res;

import com.telvelix.pantanos.R;

/**
 * Texts of the spreadsheet export and its permission intro.
 */
public final class Strings {
    public static final int no_account_picker = R.string.no_account_picker;
    /**
     * One %s argument: the target name.
     */
    public static final int authorization_denied = R.string.authorization_denied;
    public static final int success_notice = R.string.success_notice;
    public static final int export_failed = R.string.export_failed;
    public static final int status_creating = R.string.status_creating;
    public static final int status_writing = R.string.status_writing;
    public static final int no_connection = R.string.no_connection;
    public static final int server_error = R.string.server_error;
    public static final int intro_suffix = R.string.intro_suffix;
    public static final int settings_dialog_title = R.string.settings_dialog_title;
    public static final int settings_dialog_message = R.string.settings_dialog_message;
    public static final int settings_dialog_positive = R.string.settings_dialog_positive;
    public static final int settings_dialog_negative = R.string.settings_dialog_negative;
}
