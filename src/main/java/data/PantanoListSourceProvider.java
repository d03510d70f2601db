/*
 * Adapts DataModule.providePantanoListSource to a Provider. Each get() resolves the DAO and the
 * preferences and builds a new PantanoListSource.
 */
package data;

import android.content.SharedPreferences;

import dao.PantanoDetalleDao;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PantanoListSourceProvider {

    public static Provider<PantanoListSource> create(DataModule module, Provider<PantanoDetalleDao> dao, Provider<SharedPreferences> prefs) {
        return () -> Preconditions.checkNotNull(module.providePantanoListSource(dao.get(), prefs.get()));
    }
}
