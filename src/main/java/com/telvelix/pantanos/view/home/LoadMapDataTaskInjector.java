package com.telvelix.pantanos.view.home;

import data.DataSource;
import data.PantanoRepository;

/**
 * Fills HomeSettingsComponent's repository and config, which doInBackground reads.
 */
public final class LoadMapDataTaskInjector {

    public static void setRepository(HomeSettingsComponent task, PantanoRepository repository) {
        task.repository = repository;
    }

    public static void setConfig(HomeSettingsComponent task, DataSource config) {
        task.config = config;
    }
}
