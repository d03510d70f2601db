package com.telvelix.pantanos.view.home;

import data.MedicionSource;
import data.PantanoListSource;

/**
 * Assigns HomeActivity's package-private fields. setDemarcacionRepository fills the sorter field.
 */
public final class HomeActivityInjector {

    public static void setPantanoRepository(HomeActivity activity, PantanoListSource repository) {
        activity.repository = repository;
    }

    public static void setDemarcacionRepository(HomeActivity activity, MedicionSource sorter) {
        activity.sorter = sorter;
    }
}
