/*
 * Stores PantanoDetalle entities in a 25-column table through greenDAO. Properties fixes each
 * column's ordinal, and two other lists share that order. One is the values array in bindValues,
 * where ordinal n binds at index n + 1. The other is readEntity, which reads column n at offset +
 * n. bind converts Java values to SQLite types, the cursor helpers turn NULL columns into null,
 * and attachEntity gives each attached entity this session. Any change to a column has to be made
 * in all three lists together.
 */
package dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import entity.PantanoDetalle;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PANTANO_DETALLE".
 */
public class PantanoDetalleDao extends AbstractDao<PantanoDetalle, Long> {

    public static final String TABLENAME = "PANTANO_DETALLE";

    /**
     * Properties of entity PantanoDetalle.
     */
    public static class Properties {
        /**
         * Ordinals run from 0 to 24 with no gaps. readEntity reads the int and double properties
         * without a NULL check, while boxed types such as Float and Integer can come back null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Nombre = new Property(1, String.class, "nombre", false, "NOMBRE");
        public final static Property ParentId = new Property(2, int.class, "parentId", false, "PARENT_ID");
        public final static Property ComunidadId = new Property(3, int.class, "comunidadId", false, "COMUNIDAD_ID");
        public final static Property Latitud = new Property(4, double.class, "latitud", false, "LATITUD");
        public final static Property Longitud = new Property(5, double.class, "longitud", false, "LONGITUD");
        public final static Property Municipio = new Property(6, String.class, "municipio", false, "MUNICIPIO");
        public final static Property Provincia = new Property(7, String.class, "provincia", false, "PROVINCIA");
        public final static Property Rio = new Property(8, String.class, "rio", false, "RIO");
        public final static Property Usos = new Property(9, String.class, "usos", false, "USOS");
        public final static Property Titular = new Property(10, String.class, "titular", false, "TITULAR");
        public final static Property Tipo = new Property(11, String.class, "tipo", false, "TIPO");
        public final static Property Finalizacion = new Property(12, String.class, "finalizacion", false, "FINALIZACION");
        public final static Property Superficie = new Property(13, Float.class, "superficie", false, "SUPERFICIE");
        public final static Property Altura = new Property(14, Float.class, "altura", false, "ALTURA");
        public final static Property CotaCoronacion = new Property(15, Float.class, "cotaCoronacion", false, "COTA_CORONACION");
        public final static Property LongitudCoronacion = new Property(16, Float.class, "longitudCoronacion", false, "LONGITUD_CORONACION");
        public final static Property Capacidad = new Property(17, Float.class, "capacidad", false, "CAPACIDAD");
        public final static Property Aliviaderos = new Property(18, Integer.class, "aliviaderos", false, "ALIVIADEROS");
        public final static Property CaudalAliviaderos = new Property(19, Float.class, "caudalAliviaderos", false, "CAUDAL_ALIVIADEROS");
        public final static Property Desagues = new Property(20, Integer.class, "desagues", false, "DESAGUES");
        public final static Property CaudalDesagues = new Property(21, Float.class, "caudalDesagues", false, "CAUDAL_DESAGUES");
        public final static Property Foto = new Property(22, String.class, "foto", false, "FOTO");
        public final static Property Wiki = new Property(23, String.class, "wiki", false, "WIKI");
        /**
         * Stored as 1 or 0 through bind and read back as true for any non-zero value.
         */
        public final static Property Mediciones = new Property(24, boolean.class, "mediciones", false, "MEDICIONES");
    }

    /**
     * Kept for attachEntity, which gives each attached entity this session.
     */
    private final DaoSession daoSession;

    public PantanoDetalleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Binds a value by its type; a null leaves the cleared parameter NULL.
     */
    static void bind(DatabaseStatement stmt, int index, Object value) {
        // Boolean is tested before the Number branches because it is not a Number. For example,
        // true binds as 1L.
        if (value instanceof String) {
            stmt.bindString(index, (String) value);
        } else if (value instanceof Boolean) {
            stmt.bindLong(index, (Boolean) value ? 1L : 0L);
        } else if (value instanceof Float || value instanceof Double) {
            // Floats are widened to double, so a superficie of 12.5f binds as 12.5 in SQLite's
            // single REAL type.
            stmt.bindDouble(index, ((Number) value).doubleValue());
        } else if (value != null) {
            // Any other non-null value must be a Number, such as the Long id or an Integer count,
            // and it binds as a long. A value that is not a Number fails with a
            // ClassCastException.
            stmt.bindLong(index, ((Number) value).longValue());
        }
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, PantanoDetalle entity) {
        // Clearing first lets bind skip nulls. A null municipio then leaves parameter 7 NULL
        // instead of holding a value bound earlier.
        stmt.clearBindings();
        // Values must follow the Properties order. For example, values[13], getSuperficie, lands
        // at parameter 14 for column SUPERFICIE.
        Object[] values = {entity.getId(), entity.getNombre(), entity.getParentId(), entity.getComunidadId(),
                entity.getLatitud(), entity.getLongitud(), entity.getMunicipio(), entity.getProvincia(),
                entity.getRio(), entity.getUsos(), entity.getTitular(), entity.getTipo(), entity.getFinalizacion(),
                entity.getSuperficie(), entity.getAltura(), entity.getCotaCoronacion(), entity.getLongitudCoronacion(),
                entity.getCapacidad(), entity.getAliviaderos(), entity.getCaudalAliviaderos(), entity.getDesagues(),
                entity.getCaudalDesagues(), entity.getFoto(), entity.getWiki(), entity.hasMediciones()};
        for (int i = 0; i < values.length; i++) {
            // SQLite parameters are 1-based, hence i + 1.
            bind(stmt, i + 1, values[i]);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, PantanoDetalle entity) {
        // Wraps the platform statement so both overloads share one binding path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void attachEntity(PantanoDetalle entity) {
        super.attachEntity(entity);
        // Set after super, so the entity holds this session once it is attached.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column reads back as a null id, not 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    private static String string(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static Float decimal(Cursor cursor, int index) {
        // getFloat narrows the stored REAL, so a value bound as a double comes back as a float.
        return cursor.isNull(index) ? null : cursor.getFloat(index);
    }

    private static Integer integer(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getInt(index);
    }

    @Override
    public PantanoDetalle readEntity(Cursor cursor, int offset) {
        // Column n is read at offset + n, matching Properties, where offset is the first column of
        // this entity in the cursor row. parentId, comunidadId, latitud and longitud use the raw
        // getters with no NULL check.
        return new PantanoDetalle(readKey(cursor, offset), string(cursor, offset + 1), cursor.getInt(offset + 2),
                cursor.getInt(offset + 3), cursor.getDouble(offset + 4), cursor.getDouble(offset + 5),
                string(cursor, offset + 6), string(cursor, offset + 7), string(cursor, offset + 8),
                string(cursor, offset + 9), string(cursor, offset + 10), string(cursor, offset + 11),
                string(cursor, offset + 12), decimal(cursor, offset + 13), decimal(cursor, offset + 14),
                decimal(cursor, offset + 15), decimal(cursor, offset + 16), decimal(cursor, offset + 17),
                integer(cursor, offset + 18), decimal(cursor, offset + 19), integer(cursor, offset + 20),
                decimal(cursor, offset + 21), string(cursor, offset + 22), string(cursor, offset + 23),
                cursor.getShort(offset + 24) != 0);
    }

    /**
     * In-place reads serve only refresh(), which the read-only catalogue never calls.
     */
    @Override
    public void readEntity(Cursor cursor, PantanoDetalle entity, int offset) {
        throw new UnsupportedOperationException("the catalogue is read-only: refresh is not supported");
    }

    @Override
    protected final Long updateKeyAfterInsert(PantanoDetalle entity, long rowId) {
        // For example, an insert that returns row id 42 leaves the entity with id 42, and 42 is
        // returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PantanoDetalle entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(PantanoDetalle entity) {
        // Needs a non-null entity, unlike getKey, which returns null when given one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
