/*
 * Static setters write the given collaborators straight into HomeActivity's fields with no checks.
 * A later call replaces the earlier value, and null is stored as is.
 */
package com.telvelix.pantanos.view.home;

import data.MedicionSource;
import data.PantanoListSource;

/**
 * Assigns HomeActivity's package-private fields.
 */
public final class HomeActivityInjector {

    public static void setRepository(HomeActivity activity, PantanoListSource repository) {
        activity.repository = repository;
    }

    public static void setSorter(HomeActivity activity, MedicionSource sorter) {
        activity.sorter = sorter;
    }
}
