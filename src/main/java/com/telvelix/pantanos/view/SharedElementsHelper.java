/*
 * Builds the (view, transition name) pairs for an activity's shared-element transition. It puts
 * the status bar background (optional) and the navigation bar background first, then adds the
 * caller's own pairs.
 */
package com.telvelix.pantanos.view;

import android.app.Activity;
import android.view.View;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SharedElementsHelper {

    public static Pair<View, String>[] getSystemBarElements(Activity activity, boolean addStatusBar, Pair<View, String>... elements) {
        List<Pair<View, String>> list = new ArrayList<>(3);

        View decor = activity.getWindow().getDecorView();
        // findViewById returns null when a bar background is absent, and addIfNotNull then skips
        // it.
        View status = addStatusBar ? decor.findViewById(android.R.id.statusBarBackground) : null;
        View nav  = decor.findViewById(android.R.id.navigationBarBackground);

        addIfNotNull(status,list);
        addIfNotNull(nav,list);

        // Covers both a null varargs array and a single null argument, so the caller can pass
        // nothing extra in either form.
        if (elements != null && !(elements.length == 1 && elements[0] == null)) {
            list.addAll(Arrays.asList(elements));
        }

        // Order is status bar, navigation bar, then the caller's pairs in the order they were
        // given.
        return list.toArray(new Pair[list.size()]);
    }

    private static void addIfNotNull(View view, List<Pair<View, String>> elements) {
        if (view == null) {
            return;
        }
        elements.add(new Pair<>(view, view.getTransitionName()));
    }
}
