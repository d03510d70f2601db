package themes;

import com.telvelix.pantanos.R;

/**
 * Styles of the dmviews widgets.
 */
public final class DmStyles {
    /** Window enter and exit animations of the preference dialog. */
    public static final int DIALOG_ANIMATION = R.style.DmDialogAnimation;
}
