/*
 * Static setters that assign DemarcacionListFragment's repository, header inserter, error handler
 * and EventBus fields directly. Each setter only stores the value it receives, with no null check
 * and no fixed order, so every setter must run before the fragment reads the matching field.
 */
package com.telvelix.pantanos.view.home;

import com.telvelix.pantanos.view.ListHeaderInserter;

import data.ErrorHandler;
import data.PantanoRepository;

import org.greenrobot.eventbus.EventBus;

public final class DemarcacionListFragmentInjector {

    public static void setRepository(DemarcacionListFragment instance, PantanoRepository repository) {
        instance.repository = repository;
    }

    public static void setSectionBuilder(DemarcacionListFragment instance, ListHeaderInserter sectionBuilder) {
        instance.sectionBuilder = sectionBuilder;
    }

    public static void setErrorHandler(DemarcacionListFragment instance, ErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void setEventBus(DemarcacionListFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}
