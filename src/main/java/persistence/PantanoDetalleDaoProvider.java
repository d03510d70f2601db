/*
 * Wraps DaoModule in a javax.inject Provider that builds the detail DAO on demand.
 */
package persistence;

import dao.DaoSession;
import dao.PantanoDetalleDao;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PantanoDetalleDaoProvider {

    public static Provider<PantanoDetalleDao> create(DaoModule module, Provider<DaoSession> sessionProvider) {
        // Every get() asks the session provider and the module again, and checkNotNull throws
        // NullPointerException if the module returns null.
        return () -> Preconditions.checkNotNull(module.providePantanoDetalleDao(sessionProvider.get()));
    }
}
