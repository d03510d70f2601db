package persistence;

import dao.DaoSession;
import dao.PantanoDetalleDao;

/**
 * Provides the catalogue DAO from the session.
 */
public class NetworkModule {

    PantanoDetalleDao provideDatabase(DaoSession session) {
        return session.getPantanoDetalleDao();
    }
}
