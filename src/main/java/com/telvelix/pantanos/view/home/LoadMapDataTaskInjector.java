/*
 * Static setters copy the repository and DataSource straight into LoadMapDataTask's fields with no
 * checks. A null argument is stored as is, and a repeated call overwrites it.
 */
package com.telvelix.pantanos.view.home;

import data.DataSource;
import data.PantanoRepository;

/**
 * Fills LoadMapDataTask's repository and config, which doInBackground reads.
 */
public final class LoadMapDataTaskInjector {

    public static void setRepository(LoadMapDataTask task, PantanoRepository repository) {
        task.repository = repository;
    }

    public static void setConfig(LoadMapDataTask task, DataSource config) {
        task.config = config;
    }
}
