package data;

import api.MeasurementStatsApi;
import inject.InstanceProvider;
import scoping.Checks;

import javax.inject.Provider;

public final class StatsRepositoryProvider {

    public static InstanceProvider<StatsRepository> create(DataModule module, Provider<MeasurementStatsApi> api) {
        return () -> Checks.checkNotNull(module.provideStatsRepository(api.get()));
    }
}
