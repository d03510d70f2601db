/*
 * Builds one session's DAO pair from the configs the master shares. Each config is cloned before
 * its identity scope is set, so scopes stay per session and the shared map is not changed. The
 * DAOs are then registered by entity class so that generic session calls can find them.
 */
package dao;

import entity.DemarcacionDetalle;
import entity.PantanoDetalle;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per entity, each with its own identity scope.
 */
public class DaoSession extends AbstractDaoSession {
    private final PantanoDetalleDao pantanoDetalleDao;
    private final DemarcacionDetalleDao demarcacionDetalleDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The map must hold a config for each DAO class. A missing entry fails here with a
        // NullPointerException at clone.
        DaoConfig pantanoDetalleDaoConfig = daoConfigMap.get(PantanoDetalleDao.class).clone();
        pantanoDetalleDaoConfig.initIdentityScope(type);
        DaoConfig demarcacionDetalleDaoConfig = daoConfigMap.get(DemarcacionDetalleDao.class).clone();
        demarcacionDetalleDaoConfig.initIdentityScope(type);
        pantanoDetalleDao = new PantanoDetalleDao(pantanoDetalleDaoConfig, this);
        demarcacionDetalleDao = new DemarcacionDetalleDao(demarcacionDetalleDaoConfig, this);
        registerDao(PantanoDetalle.class, pantanoDetalleDao);
        registerDao(DemarcacionDetalle.class, demarcacionDetalleDao);
    }

    public PantanoDetalleDao getPantanoDetalleDao() {
        return pantanoDetalleDao;
    }

    public DemarcacionDetalleDao getDemarcacionDetalleDao() {
        return demarcacionDetalleDao;
    }
}
