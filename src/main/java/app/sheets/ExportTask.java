/*
 * Runs a spreadsheet export for one account off the main thread. doInBackground calls runExport,
 * which builds a Sheets client and writer, creates the spreadsheet with the first table's sheet,
 * and then adds and fills one sheet per table. Progress strings reach the fragment through
 * publishProgress and onProgressUpdate. Failures select a string id in errorMessageId, which
 * onPostExecute shows. A true result shows the new spreadsheet's URL, and a null result, returned
 * after authorization is requested, shows nothing.
 */
package app.sheets;

import android.os.AsyncTask;

import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.services.sheets.v4.Sheets;
import com.google.api.services.sheets.v4.model.Spreadsheet;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import com.telvelix.pantanos.R;

import sheets.SheetTable;
import sheets.SheetsFactory;
import sheets.SheetsWriter;

import util.Booleans;

/**
 * Creates the spreadsheet and writes each sheet in the background.
 */
class ExportTask extends AsyncTask<Void, String, Boolean> {

    /**
     * Weak so a pending task does not keep the fragment alive; onPostExecute checks it for null.
     */
    private final WeakReference<BaseSheetsFragment> fragmentRef;

    private final ExportCallback callback;

    private final String accountName;

    private Spreadsheet spreadsheet;

    /**
     * Starts as the generic failure message; only connection errors and 5xx responses replace it.
     */
    private int errorMessageId = R.string.export_failed;

    private TableProvider tables;

    /**
     * Both this and tables are set in createSpreadsheet and read by writeTables, so
     * createSpreadsheet must run first.
     */
    private SheetsWriter sheetsWriter;

    ExportTask(BaseSheetsFragment fragment, String accountName, ExportCallback callback) {
        fragmentRef = new WeakReference<>(fragment);
        this.accountName = accountName;
        this.callback = callback;
    }

    /**
     * Needs at least one table, because table 0's title names the sheet created with the spreadsheet.
     */
    private void createSpreadsheet() throws IOException {
        Sheets sheets = SheetsFactory.createSheets(accountName, fragmentRef.get().getContext(), fragmentRef.get().getApplicationName());
        sheetsWriter = new SheetsWriter(sheets, fragmentRef.get().getContext());
        tables = fragmentRef.get().createTables();
        spreadsheet = sheetsWriter.createSpreadsheet(fragmentRef.get().getSpreadsheetTitle(),
                fragmentRef.get().getString(tables.get(0).getTitleRes()));
    }

    private void runExport() throws IOException {
        // Progress is published only while the fragment is attached, since getString needs an
        // attached fragment.
        if (fragmentRef.get().isAdded()) {
            publishProgress(fragmentRef.get().getString(R.string.status_creating));
        }
        createSpreadsheet();
        if (fragmentRef.get().isAdded()) {
            publishProgress(fragmentRef.get().getString(R.string.status_writing));
        }
        writeTables();
    }

    private void writeTables() throws IOException {
        // The sheet index always equals the table index.
        for (int i = 0; i < tables.getTableCount(); i++) {
            SheetTable table = tables.get(i);
            if (i > 0) {
                // Sheet 0 is created with the spreadsheet; add the others.
                sheetsWriter.addSheet(spreadsheet.getSpreadsheetId(), fragmentRef.get().getString(table.getTitleRes()), i);
            }
            sheetsWriter.writeTable(spreadsheet.getSpreadsheetId(), i, table);
        }
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // Returns true on success, null after launching the authorization screen so that
        // onPostExecute stays silent while handleRetry waits, and false for every other failure.
        try {
            runExport();
            return true;
        } catch (UserRecoverableAuthIOException userAuthEx) {
            // The fragment's onActivityResult receives this as code 5052 and retries with a new
            // task.
            fragmentRef.get().startActivityForResult(userAuthEx.getIntent(), 5052);
            return null;
        } catch (IllegalStateException e) {
            // Only reported as a message; errorMessageId keeps its default.
            callback.onMessage("fragmentWeak is not available:" + e.getMessage());
        } catch (SocketTimeoutException | UnknownHostException | SSLException e) {
            errorMessageId = R.string.no_connection;
        } catch (GoogleJsonResponseException gje) {
            // For example, 503 selects server_error, while a 404 takes neither branch and keeps
            // the generic message without notifying the callback.
            if (gje.getStatusCode() >= 500 && gje.getStatusCode() < 600) {
                // 5xx: Backend error.
                errorMessageId = R.string.server_error;
                callback.onError(gje);
            }
        } catch (Exception e) {
            callback.onError(e);
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean output) {
        // Skips all UI work once the fragment is gone or detached.
        if (fragmentRef.get() == null || !fragmentRef.get().isAdded()) {
            return;
        }
        // Checks true and false separately, so the null authorization result takes neither branch.
        if (Booleans.isTrue(output)) {
            fragmentRef.get().showSuccess(spreadsheet.getSpreadsheetUrl());
        } else if (Booleans.isFalse(output)) {
            fragmentRef.get().showError(fragmentRef.get().getString(errorMessageId));
        }
    }

    @Override
    protected void onProgressUpdate(String... status) {
        // Only the first string is shown; each publishProgress call here passes exactly one.
        fragmentRef.get().setStatus(status[0]);
    }
}
