/*
 * Static setters that assign CommunityListFragment's repository, header inserter, error handler
 * and EventBus fields directly. Each setter only stores the value it is given, with no null check
 * and no required call order, so the fragment must not read a field before its setter has run.
 */
package com.telvelix.pantanos.view.home;

import com.telvelix.pantanos.view.ListHeaderInserter;

import data.ErrorHandler;
import data.PantanoRepository;

import org.greenrobot.eventbus.EventBus;

public final class CommunityListFragmentInjector {

    public static void setRepository(CommunityListFragment instance, PantanoRepository repository) {
        instance.repository = repository;
    }

    public static void setSectionBuilder(CommunityListFragment instance, ListHeaderInserter sectionBuilder) {
        instance.sectionBuilder = sectionBuilder;
    }

    public static void setErrorHandler(CommunityListFragment instance, ErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void setEventBus(CommunityListFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}
