/*
 * Adapts DataModule.provideStatsRepository to a Provider, building a new StatsRepository from the
 * current API on each get().
 */
package data;

import api.MeasurementStatsApi;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StatsRepositoryProvider {

    public static Provider<StatsRepository> create(DataModule module, Provider<MeasurementStatsApi> api) {
        return () -> Preconditions.checkNotNull(module.provideStatsRepository(api.get()));
    }
}
