/*
 * Looks up a string resource by name at run time and falls back to the raw key.
 */
package util;

import android.content.Context;

import java.util.Locale;

/**
 * Translates a key, such as an enum name, through the string resource of the same name in lower
 * case.
 */
public final class LabelLocalizer {

    /**
     * Gives the key itself when there is no such string.
     */
    public static String localize(String key, Context context) {
        // Locale.ROOT keeps the lower-casing the same in every device language; getIdentifier
        // gives 0 when no string resource has that name.
        int id = context.getResources().getIdentifier(key.toLowerCase(Locale.ROOT), "string", context.getPackageName());
        return id == 0 ? key : context.getString(id);
    }
}
