package data;

import android.content.SharedPreferences;

import dao.PantanoDetalleDao;
import inject.InstanceProvider;
import scoping.Checks;

import javax.inject.Provider;

public final class PantanoListSourceProvider {

    public static InstanceProvider<PantanoListSource> create(DataModule module, Provider<PantanoDetalleDao> dao, Provider<SharedPreferences> prefs) {
        return () -> Checks.checkNotNull(module.providePantanoListSource(dao.get(), prefs.get()));
    }
}
