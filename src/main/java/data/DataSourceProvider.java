package data;

import android.content.Context;

import inject.InstanceProvider;
import scoping.Checks;

import javax.inject.Provider;

/**
 * Provides the environment (network, debug), DataSource.
 */
public final class DataSourceProvider {

    public static InstanceProvider<DataSource> create(DataModule module, Provider<Context> context) {
        return () -> Checks.checkNotNull(module.provideDataSource(context.get()));
    }
}
