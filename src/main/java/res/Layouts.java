package res;

import com.telvelix.pantanos.R;

/**
 * Layouts of the export and permission intro screens.
 */
public final class Layouts {
    public static final int export_fragment = R.layout.export_fragment;
    public static final int permission_intro_fragment = R.layout.permission_intro_fragment;
}
