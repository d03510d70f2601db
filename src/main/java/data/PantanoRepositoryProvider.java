/*
 * Adapts DataModule.providePantanoRepository to a Provider. Each get() resolves the list source,
 * DAO, sort preference and bulletin API again and builds a new PantanoRepository, so repositories
 * from different get() calls do not share a cached bulletin.
 */
package data;

import api.WeeklyBulletinApi;
import dao.PantanoDetalleDao;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PantanoRepositoryProvider {

    public static Provider<PantanoRepository> create(DataModule module, Provider<PantanoListSource> listSource,
                                                             Provider<PantanoDetalleDao> dao, Provider<MedicionSource> sort,
                                                             Provider<WeeklyBulletinApi> api) {
        return () -> Preconditions.checkNotNull(module.providePantanoRepository(listSource.get(), dao.get(), sort.get(), api.get()));
    }
}
