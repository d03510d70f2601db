package clicks;

import android.view.View;

import butterknife.internal.Utils;

/**
 * View lookups for the _ViewBinding classes; each one is ButterKnife's {@link Utils} call.
 */
public final class ViewBinder {

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T findOptionalViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findOptionalViewAsType(source, id, who, cls);
    }
}
