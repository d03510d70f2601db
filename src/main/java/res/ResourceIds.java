/*
 * Holds the tv_label string resource ID in a public constant.
 */
package res;

import com.telvelix.pantanos.R;

public final class ResourceIds {
    public static final int labelStringRes = R.string.tv_label;
}
