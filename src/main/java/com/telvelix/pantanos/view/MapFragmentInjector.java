package com.telvelix.pantanos.view;

import data.DataSource;

public final class MapFragmentInjector {

    /**
     * Sets the network checker of the fragment.
     *
     * @param instance       {@link AbstractMapFragment}
     * @param networkChecker {@link DataSource}
     */
    public static void setNetworkChecker(AbstractMapFragment instance, DataSource networkChecker) {
        // Must run before the fragment's first onResume, which uses networkChecker without a null
        // check.
        instance.networkChecker=networkChecker;
    }

}
