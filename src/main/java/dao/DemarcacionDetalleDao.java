/*
 * Maps DemarcacionDetalle entities to two columns, the _id key and NOMBRE, for greenDAO. Writes
 * bind id then name through PantanoDetalleDao.bind, and reads rebuild an entity from the cursor
 * starting at offset. Inserts copy the new row id back into the entity. Both the binding and the
 * reading order follow the Properties ordinals.
 */
package dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import entity.DemarcacionDetalle;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DEMARCACION_DETALLE".
 */
public class DemarcacionDetalleDao extends AbstractDao<DemarcacionDetalle, Long> {

    public static final String TABLENAME = "DEMARCACION_DETALLE";

    /**
     * Properties of entity DemarcacionDetalle.
     */
    public static class Properties {
        /**
         * Ordinal 0 maps to bind index 1 and cursor offset + 0. This order, bindValues and
         * readEntity must stay aligned.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Nombre = new Property(1, String.class, "nombre", false, "NOMBRE");
    }

    public DemarcacionDetalleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, DemarcacionDetalle entity) {
        // Clearing first means a null id or name stays NULL, because bind skips null values.
        stmt.clearBindings();
        PantanoDetalleDao.bind(stmt, 1, entity.getId());
        PantanoDetalleDao.bind(stmt, 2, entity.getNombre());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DemarcacionDetalle entity) {
        // Wraps the platform statement so both overloads share one binding path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column reads back as a null id, not 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DemarcacionDetalle readEntity(Cursor cursor, int offset) {
        return new DemarcacionDetalle(readKey(cursor, offset), cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    /**
     * In-place reads serve only refresh(), which the read-only catalogue never calls.
     */
    @Override
    public void readEntity(Cursor cursor, DemarcacionDetalle entity, int offset) {
        throw new UnsupportedOperationException("the catalogue is read-only: refresh is not supported");
    }

    @Override
    protected final Long updateKeyAfterInsert(DemarcacionDetalle entity, long rowId) {
        // For example, an insert that returns row id 7 leaves the entity with id 7, and 7 is
        // returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DemarcacionDetalle entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DemarcacionDetalle entity) {
        // Needs a non-null entity, unlike getKey, which returns null when given one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
