package persistence;

import dao.DaoSession;
import dao.PantanoDetalleDao;
import inject.InstanceProvider;
import scoping.Checks;

import javax.inject.Provider;

public final class PantanoDetalleDaoProvider {

    public static InstanceProvider<PantanoDetalleDao> create(DaoModule module, Provider<DaoSession> sessionProvider) {
        return () -> Checks.checkNotNull(module.providePantanoDetalleDao(sessionProvider.get()));
    }
}
