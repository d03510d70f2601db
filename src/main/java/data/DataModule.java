/*
 * Factory methods that build each object of the data layer from its dependencies, called by the
 * matching *Provider classes. The list source and the sort preference feed PantanoRepository, and
 * DataSource feeds ErrorHandler. Every call builds a new instance, because nothing in these
 * methods caches what they return.
 */
package data;

import android.content.Context;
import android.content.SharedPreferences;

import api.MeasurementStatsApi;
import api.WeeklyBulletinApi;
import org.greenrobot.eventbus.EventBus;
import dao.PantanoDetalleDao;

/**
 * Builds the data layer. Each method is named after what it returns.
 */
public class DataModule {

    PantanoListSource providePantanoListSource(PantanoDetalleDao dao, SharedPreferences prefs) {
        return new PantanoListSource(dao, prefs);
    }

    MedicionSource provideMedicionSource(SharedPreferences prefs, EventBus bus) {
        return new MedicionSource(prefs, bus);
    }

    /**
     * The MedicionSource is passed as sort because the repository only reads the stored sort order
     * from it.
     */
    PantanoRepository providePantanoRepository(PantanoListSource listSource, PantanoDetalleDao dao, MedicionSource sort, WeeklyBulletinApi api) {
        return new PantanoRepository(listSource, dao, sort, api);
    }

    DataSource provideDataSource(Context context) {
        return new DataSource(context);
    }

    ErrorHandler provideErrorHandler(DataSource env, Context context) {
        return new ErrorHandler(env, context);
    }

    StatsRepository provideStatsRepository(MeasurementStatsApi api) {
        return new StatsRepository(api);
    }
}
