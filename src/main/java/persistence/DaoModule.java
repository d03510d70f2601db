/*
 * Hands out the reservoir detail DAO taken from a DaoSession.
 */
package persistence;

import dao.DaoSession;
import dao.PantanoDetalleDao;

/**
 * Provides the catalogue DAO from the session.
 */
public class DaoModule {

    /**
     * Only forwards to the session; the DAO itself comes from the session.
     */
    PantanoDetalleDao providePantanoDetalleDao(DaoSession session) {
        return session.getPantanoDetalleDao();
    }
}
