package dmviews;

import com.telvelix.pantanos.R;

/**
 * Animations of the dmviews widgets.
 */
public final class Anims {
    public static final int error = R.anim.dm_error;
}
