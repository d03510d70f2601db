/*
 * Adapts DataModule.provideDataSource to a Provider. Each get() reads the Context provider again
 * and builds a new DataSource, and it fails if the module returns null.
 */
package data;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the environment (network, debug), DataSource.
 */
public final class DataSourceProvider {

    public static Provider<DataSource> create(DataModule module, Provider<Context> context) {
        return () -> Preconditions.checkNotNull(module.provideDataSource(context.get()));
    }
}
