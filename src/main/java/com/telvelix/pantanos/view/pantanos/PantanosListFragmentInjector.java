package com.telvelix.pantanos.view.pantanos;

import com.telvelix.pantanos.view.ListHeaderInserter;

import org.greenrobot.eventbus.EventBus;
import data.ErrorHandler;
import data.PantanoRepository;

/**
 * Static setters for the package-private fields of PantanosListFragment, which is why this class
 * lives in the same package.
 */
public final class PantanosListFragmentInjector {

    public static void injectRepository(final PantanosListFragment target, final PantanoRepository repository) {
        target.repository = repository;
    }

    public static void injectListUpdater(final PantanosListFragment target, final ListHeaderInserter listUpdater) {
        target.listUpdater = listUpdater;
    }

    public static void injectStateHandler(final PantanosListFragment target, final ErrorHandler stateHandler) {
        target.stateHandler = stateHandler;
    }

    public static void injectEventBus(final PantanosListFragment target, final EventBus eventBus) {
        target.eventBus = eventBus;
    }

}
