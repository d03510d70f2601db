package data;

import api.WeeklyBulletinApi;
import dao.PantanoDetalleDao;
import inject.InstanceProvider;
import scoping.Checks;

import javax.inject.Provider;

public final class PantanoRepositoryProvider {

    public static InstanceProvider<PantanoRepository> create(DataModule module, Provider<PantanoListSource> listSource,
                                                             Provider<PantanoDetalleDao> dao, Provider<MedicionSource> sort,
                                                             Provider<WeeklyBulletinApi> api) {
        return () -> Checks.checkNotNull(module.providePantanoRepository(listSource.get(), dao.get(), sort.get(), api.get()));
    }
}
