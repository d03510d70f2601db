// Stand-in for the database an installed app already holds (its creation script is encrypted and
// never decoded here): creates the "pantanos" database at schema version 4 with the two tables the
// greenDAO DAOs read, filled from the CSV seed in stubs/data/db, read from the class path root.
package stubs.server.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

public final class InstalledDatabase {
    public static final String NAME = "pantanos";

    private static final String[] TABLES = {
        "CREATE TABLE DEMARCACION_DETALLE (_id INTEGER PRIMARY KEY, NOMBRE TEXT)",
        "CREATE TABLE PANTANO_DETALLE (_id INTEGER PRIMARY KEY, NOMBRE TEXT,"
            + " PARENT_ID INTEGER NOT NULL REFERENCES DEMARCACION_DETALLE(_id), COMUNIDAD_ID INTEGER NOT NULL,"
            + " LATITUD REAL NOT NULL, LONGITUD REAL NOT NULL, MUNICIPIO TEXT, PROVINCIA TEXT, RIO TEXT, USOS TEXT,"
            + " TITULAR TEXT, TIPO TEXT, FINALIZACION TEXT, SUPERFICIE REAL, ALTURA REAL, COTA_CORONACION REAL,"
            + " LONGITUD_CORONACION REAL, CAPACIDAD REAL, ALIVIADEROS INTEGER, CAUDAL_ALIVIADEROS REAL,"
            + " DESAGUES INTEGER, CAUDAL_DESAGUES REAL, FOTO TEXT, WIKI TEXT, MEDICIONES INTEGER NOT NULL)"};

    /**
     * Replaces any database of that name with a freshly seeded one. Demarcaciones go in first, as
     * the reservoirs refer to them.
     */
    public static void seed(Context context) {
        context.deleteDatabase(NAME);
        SQLiteDatabase db = context.openOrCreateDatabase(NAME, Context.MODE_PRIVATE, null);
        try {
            for (String table : TABLES) {
                db.execSQL(table);
            }
            insert(db, "DEMARCACION_DETALLE");
            insert(db, "PANTANO_DETALLE");
            db.setVersion(4);
        } finally {
            db.close();
        }
    }

    /**
     * Inserts the rows of db/<table>.csv, whose header names the columns; an empty cell is NULL.
     */
    private static void insert(SQLiteDatabase db, String table) {
        String file = "/db/" + table.toLowerCase(Locale.ROOT) + ".csv";
        try (InputStream in = InstalledDatabase.class.getResourceAsStream(file)) {
            List<String[]> rows = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)).lines()
                    .map(line -> line.split(";", -1)).collect(Collectors.toList());
            String[] columns = rows.get(0);
            for (String[] row : rows.subList(1, rows.size())) {
                ContentValues values = new ContentValues();
                for (int i = 0; i < columns.length; i++) {
                    if (row[i].isEmpty()) {
                        values.putNull(columns[i]);
                    } else {
                        values.put(columns[i], row[i]);
                    }
                }
                db.insertOrThrow(table, null, values);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
