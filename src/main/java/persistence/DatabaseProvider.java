package persistence;

import dao.DaoSession;
import dao.PantanoDetalleDao;
import inject.InstanceProvider;
import scoping.Checks;

import javax.inject.Provider;

public final class DatabaseProvider {

    public static InstanceProvider<PantanoDetalleDao> create(NetworkModule module, Provider<DaoSession> sessionProvider) {
        return () -> Checks.checkNotNull(module.provideDatabase(sessionProvider.get()));
    }
}
