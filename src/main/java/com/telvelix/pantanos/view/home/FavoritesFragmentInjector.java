package com.telvelix.pantanos.view.home;

import com.telvelix.pantanos.view.ListHeaderInserter;

import bus.EventSubscriber;

import data.ErrorHandler;
import data.PantanoRepository;

/**
 * Assigns HomeNavigationComponent's package-private fields. All four must be set before
 * injectAndRegister returns, since loading and registration read them.
 */
public final class FavoritesFragmentInjector {

    public static void setRepository(HomeNavigationComponent fragment, PantanoRepository repository) {
        fragment.repository = repository;
    }

    public static void setFavoritesPresenter(HomeNavigationComponent fragment, ListHeaderInserter favoritesPresenter) {
        fragment.favoritesPresenter = favoritesPresenter;
    }

    public static void setErrorHandler(HomeNavigationComponent fragment, ErrorHandler errorHandler) {
        fragment.errorHandler = errorHandler;
    }

    public static void setEventBus(HomeNavigationComponent fragment, EventSubscriber eventBus) {
        fragment.eventBus = eventBus;
    }
}
