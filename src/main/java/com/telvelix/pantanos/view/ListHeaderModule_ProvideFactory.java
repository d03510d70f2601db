/*
 * Builds a ListHeaderInserter on each get() by fetching a Context from contextProvider and passing
 * it to the module. Nothing is cached, so every call yields a new inserter.
 */
package com.telvelix.pantanos.view;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ListHeaderModule_ProvideFactory implements Provider<ListHeaderInserter> {

    private final ListHeaderModule module;

    private final Provider<Context> contextProvider;

    public ListHeaderModule_ProvideFactory(ListHeaderModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ListHeaderModule_ProvideFactory create(ListHeaderModule module, Provider<Context> contextProvider) {
        return new ListHeaderModule_ProvideFactory(module, contextProvider);
    }

    /**
     * checkNotNull throws a NullPointerException if the module returns null, so callers never
     * receive null.
     */
    public static ListHeaderInserter provideInstance(ListHeaderModule module, Context context) {
        return Preconditions.checkNotNull(module.provideListHeaderInserter(context));
    }

    @Override
    public ListHeaderInserter get() {
        return provideInstance(module, contextProvider.get());
    }

}
