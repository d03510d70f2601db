/*
 * Static setters that write EvolutionFragment's package-private dependency fields, so injection
 * code can fill them from outside the class. Each setter overwrites its field unchecked.
 */
package evolution;

import data.DataSource;
import data.ErrorHandler;
import data.StatsRepository;

public final class EvolutionFragmentInjector {
    public static void setErrorHandler(EvolutionFragment instance, ErrorHandler value) {
        instance.errorHandler = value;
    }

    public static void setStatsRepository(EvolutionFragment instance, StatsRepository value) {
        instance.statsRepository = value;
    }

    public static void setDataSource(EvolutionFragment instance, DataSource value) {
        instance.dataSource = value;
    }
}
