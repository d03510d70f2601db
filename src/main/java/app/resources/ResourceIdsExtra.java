package app.resources;

// Raw resource id
public final class ResourceIdsExtra {


    /**
     * A literal id stays valid only while resource generation keeps assigning this number.
     */
    public static final int singleResId = 2131623957;

}
