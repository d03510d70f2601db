/*
 * Reads a whole SQL script, splits it into statements and runs them through greenDAO's DbUtils,
 * either each on its own or all in one transaction.
 */
package util;

import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.DbUtils;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;

import java.io.BufferedReader;
import java.io.Reader;
import java.util.stream.Collectors;

/**
 * Runs an SQL script: statements end with ';' and a line break, as greenDAO's DbUtils splits them.
 */
public final class SqlScriptRunner {

    public static void execute(SQLiteDatabase db, Reader reader, boolean transactional) {
        // Rejoining the lines with a single \n turns CRLF and CR line endings into one form before
        // splitting.
        String script = new BufferedReader(reader).lines().collect(Collectors.joining("\n"));
        // A split happens only where ';' ends a line, allowing trailing spaces; a ';' in the
        // middle of a line stays inside its statement. A last ';' with no line break after it also
        // stays in place.
        String[] statements = script.split(";(\\s)*[\n\r]");
        // DbUtils works on greenDAO's Database interface, so the Android database is wrapped in
        // it.
        Database database = new StandardDatabase(db);
        if (transactional) {
            // In one transaction, a failing statement rolls back the statements before it.
            DbUtils.executeSqlStatementsInTx(database, statements);
        } else {
            DbUtils.executeSqlStatements(database, statements);
        }
    }
}
