/*
 * Wraps a raw Android SQLiteDatabase for greenDAO and declares both DAO classes at schema version
 * 4. Every session built on it therefore holds one DAO per table.
 */
package dao;

import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.StandardDatabase;

/**
 * Master of the schema: registers the DAOs. Sessions come from the subclass.
 */
public abstract class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 4;

    public DaoMaster(SQLiteDatabase db) {
        super(new StandardDatabase(db), SCHEMA_VERSION);
        registerDaoClass(PantanoDetalleDao.class);
        registerDaoClass(DemarcacionDetalleDao.class);
    }
}
