/*
 * Holds three raw resource ids as fixed integer constants.
 */
package app.resources;

// Raw resource ids
public final class ResourceIds {


    public static final int firstResId = 2131296259;

    public static final int secondResId = 2131296286;

    public static final int thirdResId = 2131296298;


}
