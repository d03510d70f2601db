package data;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the list load error handler, ErrorHandler.
 */
public final class ErrorHandlerProvider {

    /**
     * Adapts DataModule.provideErrorHandler to a Provider. Every get() resolves the DataSource and
     * Context providers again and builds a new ErrorHandler.
     */
    public static Provider<ErrorHandler> create(DataModule module, Provider<DataSource> env, Provider<Context> context) {
        return () -> Preconditions.checkNotNull(module.provideErrorHandler(env.get(), context.get()));
    }
}
