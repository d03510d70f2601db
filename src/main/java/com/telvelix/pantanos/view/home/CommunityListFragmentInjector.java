package com.telvelix.pantanos.view.home;

import com.telvelix.pantanos.view.ListHeaderInserter;

import data.ErrorHandler;
import data.PantanoRepository;

import bus.EventSubscriber;

/**
 * Static setters for the package-private fields. eventBus must be set before injectDependencies
 * calls register on it.
 */
public final class CommunityListFragmentInjector {

    public static void setRepository(HomeDrawerComponent instance, PantanoRepository repository) {
        instance.repository = repository;
    }

    public static void setSectionBuilder(HomeDrawerComponent instance, ListHeaderInserter sectionBuilder) {
        instance.sectionBuilder = sectionBuilder;
    }

    public static void setErrorHandler(HomeDrawerComponent instance, ErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void setEventBus(HomeDrawerComponent instance, EventSubscriber eventBus) {
        instance.eventBus = eventBus;
    }
}
