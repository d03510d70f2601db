package com.telvelix.pantanos.view.home;

import com.telvelix.pantanos.view.ListHeaderInserter;

import data.ErrorHandler;
import data.PantanoRepository;

import bus.EventSubscriber;

/**
 * Static setters for the package-private fields. eventBus must be set before injectDependencies
 * calls register on it.
 */
public final class DemarcacionListFragmentInjector {

    public static void setRepository(HomeFragmentComponent instance, PantanoRepository repository) {
        instance.repository = repository;
    }

    public static void setSectionBuilder(HomeFragmentComponent instance, ListHeaderInserter sectionBuilder) {
        instance.sectionBuilder = sectionBuilder;
    }

    public static void setErrorHandler(HomeFragmentComponent instance, ErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void setEventBus(HomeFragmentComponent instance, EventSubscriber eventBus) {
        instance.eventBus = eventBus;
    }
}
