/*
 * Gives one static setter per dependency of PantanosListFragment, each assigning the value
 * directly to the matching field. This works because those fields are package-private and this
 * class shares the fragment's package. injectDependencies relies on eventBus being set here before
 * it registers the fragment.
 */
package com.telvelix.pantanos.view.pantanos;

import com.telvelix.pantanos.view.ListHeaderInserter;

import org.greenrobot.eventbus.EventBus;
import data.ErrorHandler;
import data.PantanoRepository;

public final class PantanosListFragmentInjector {

    public static void injectRepository(final PantanosListFragment target, final PantanoRepository repository) {
        target.repository = repository;
    }

    public static void injectSectionBuilder(final PantanosListFragment target, final ListHeaderInserter sectionBuilder) {
        target.sectionBuilder = sectionBuilder;
    }

    public static void injectErrorHandler(final PantanosListFragment target, final ErrorHandler errorHandler) {
        target.errorHandler = errorHandler;
    }

    public static void injectEventBus(final PantanosListFragment target, final EventBus eventBus) {
        target.eventBus = eventBus;
    }

}
