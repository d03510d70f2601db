package com.telvelix.pantanos.view.home;

import com.telvelix.pantanos.view.ListHeaderInserter;

import org.greenrobot.eventbus.EventBus;

import data.ErrorHandler;
import data.PantanoRepository;

/**
 * Assigns FavoritesFragment's package-private fields. All four must be set before
 * injectDependencies returns, since loading and registration read them.
 */
public final class FavoritesFragmentInjector {

    public static void setRepository(FavoritesFragment fragment, PantanoRepository repository) {
        fragment.repository = repository;
    }

    public static void setSectionBuilder(FavoritesFragment fragment, ListHeaderInserter sectionBuilder) {
        fragment.sectionBuilder = sectionBuilder;
    }

    public static void setErrorHandler(FavoritesFragment fragment, ErrorHandler errorHandler) {
        fragment.errorHandler = errorHandler;
    }

    public static void setEventBus(FavoritesFragment fragment, EventBus eventBus) {
        fragment.eventBus = eventBus;
    }
}
