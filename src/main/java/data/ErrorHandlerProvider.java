package data;

import android.content.Context;

import inject.InstanceProvider;
import scoping.Checks;

import javax.inject.Provider;

/**
 * Provides the list load error handler, ErrorHandler.
 */
public final class ErrorHandlerProvider {

    public static InstanceProvider<ErrorHandler> create(DataModule module, Provider<DataSource> env, Provider<Context> context) {
        return () -> Checks.checkNotNull(module.provideErrorHandler(env.get(), context.get()));
    }
}
