/*
 * Opens the app's SQLite database through greenDAO. The nested helper creates the schema from an
 * encrypted script bundled with the app, and upgrades older schemas by running plain SQL files in
 * version order. The master wraps the opened database, and every session it creates first turns on
 * foreign-key enforcement. AppModule builds the helper, takes the writable database and asks this
 * master for a session.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import crypto.StringDecryptor;
import dao.DaoMaster;
import dao.DaoSession;
import util.FileUtils;
import util.SqlScriptRunner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import timber.log.Timber;

/**
 * Generador de Sesiones (Master)
 */
public class PantanoDaoMaster extends DaoMaster {
    private static final String LOG_TAG = PantanoDaoMaster.class.getSimpleName();

    /**
     * Constructor
     *
     * @param db SQLiteDatabase
     */
    public PantanoDaoMaster(SQLiteDatabase db) {
        super(db);
    }

    @Override
    public DaoSession newSession() {
        this.db.execSQL("PRAGMA foreign_keys = ON;");
        // Session scope makes the DAOs cache and reuse entity objects within this session.
        return new DaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        this.db.execSQL("PRAGMA foreign_keys = ON;");
        return new DaoSession(this.db, type, this.daoConfigMap);
    }

    /**
     * Helper de operaciones con la BD (CREATE,UPDATE)
     */

    public static class PantanoDatabaseHelper extends DatabaseOpenHelper {

        private Context context;
        /**
         * Raising this value makes Android call onUpgrade on existing installs with their stored
         * version as oldVersion.
         */
        private static final int VERSION = 4;

        public PantanoDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, VERSION);
            this.context = context;
        }

        private void executeSqlFile(final SQLiteDatabase sqLiteDatabase, final String file) throws IOException {
            // Reads the named file through FileUtils as UTF-8 and runs it as a SQL script. Any
            // IOException is left to the caller.
            BufferedReader reader = FileUtils.openReader(this.context, file, "UTF-8");
            SqlScriptRunner.execute(sqLiteDatabase, reader, true);
        }

        @Override
        public void onCreate(Database db) {
            Timber.tag(LOG_TAG).i("Creating tables for schema version %s", VERSION);
            try {
                // El script de creacion esta cifrado
                final String rawQuery = FileUtils.readToString(this.context, "db.sql", "UTF-8");
                // The file content is ciphertext, so it must be decrypted before the script runner
                // can parse it.
                final String query = new StringDecryptor("YOUR_DB_KEY").decrypt(rawQuery);
                StringReader reader = new StringReader(query);
                // The greenDAO wrapper is cast back to the platform SQLiteDatabase that the script
                // runner expects.
                SqlScriptRunner.execute((SQLiteDatabase) db.getRawDatabase(), reader, false);
            } catch (Exception e) {
                CrashLogger.logThrowable("error creadno la bd", e);
                // The exception is rethrown so the database open fails, instead of continuing with
                // no tables.
                throw new RuntimeException("cannot create database", e);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // The placeholders print the target VERSION, then the stored old version and the
            // requested new version.
            Timber.tag(LOG_TAG).i("Upgrading db schema version %d from %d to %d", VERSION, oldVersion, newVersion);
            try {
                // The steps add up: from version 2, db3.sql and then db4.sql both run; from
                // version 3, only db4.sql runs. New steps must keep ascending order.
                if (oldVersion < 3) {
                    executeSqlFile(db, "db3.sql");
                }

                if (oldVersion < 4) {
                    executeSqlFile(db, "db4.sql");
                }
            } catch (Exception e) {
                CrashLogger.logException(e);
                // Any failure in either script aborts the open. The stored version then stays old,
                // so the upgrade is tried again on the next open.
                throw new RuntimeException("cannot update database", e);
            }
        }
    }

}
