/*
 * Follows the spreadsheet export from the national grouping screen's Evolución tab through
 * SpreadsheetIntroActivity, which needs the permissions and a connection, to
 * SpreadsheetCreationActivity, which needs an account and authorization and then creates the
 * spreadsheet SheetsServer stores. The @Config installs ShadowAndroidHttp and instruments its
 * library package so the shadow applies and the Sheets client's requests reach the local server.
 * signIn makes a new server, an account with a token and the granted permissions before each test;
 * stopServer stops the server after. The helpers chain: tapSpreadsheetButton gives the intro
 * intent, tapContinue the creation intent, and export answers the account picker and settles.
 */
package sheets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telvelix.pantanos.R;
import com.telvelix.pantanos.view.pantanos.AgrupacionViewPagerActivity;
import com.telvelix.pantanos.view.spreadsheet.SpreadsheetCreationActivity;
import com.telvelix.pantanos.view.spreadsheet.SpreadsheetIntroActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import payload.SpreadsheetPayload;
import stubs.server.sheets.SheetsServer;
import testsupport.AppTest;

/**
 * The spreadsheet export, from the Evolución tab's button to the spreadsheet the Sheets stand-in
 * keeps; the Sheets client reaches the stand-in through the transport of ShadowAndroidHttp.
 */
@Config(shadows = SpreadsheetExportTest.ShadowAndroidHttp.class,
        instrumentedPackages = "com.google.api.client.extensions.android.http")
public class SpreadsheetExportTest extends AppTest {

    private static final String[] PERMISSIONS = {Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS};
    /**
     * Its name is what the picker answer carries and what the authorization request must name.
     */
    private static final Account ACCOUNT = new Account("ana@example.com", "com.google");

    /**
     * Static because the shadow's static method reads it; signIn replaces it before each test.
     */
    static SheetsServer server;

    /** Sends every request of the Sheets client, path and query kept, to the stand-in. */
    @Implements(AndroidHttp.class)
    public static class ShadowAndroidHttp {
        @Implementation
        protected static HttpTransport newCompatibleTransport() {
            return new NetHttpTransport.Builder().setConnectionFactory(url -> (HttpURLConnection)
                    new URL("http", "127.0.0.1", server.getPort(), url.getFile()).openConnection()).build();
        }
    }

    /** A Google account with a token for the Drive scope, and the permissions granted. */
    @Before
    public void signIn() throws Exception {
        server = new SheetsServer();
        shadowOf(AccountManager.get(app)).addAccount(ACCOUNT);
        // A stored token for the Drive file scope lets the export proceed without a grant screen;
        // cancelledAuthorizationIsShown invalidates it to force one.
        AccountManager.get(app).setAuthToken(ACCOUNT, "oauth2: https://www.googleapis.com/auth/drive.file", "token");
        shadowOf(app).grantPermissions(PERMISSIONS);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void evolucionButtonExportsOneSheetPerTable() {
        Intent introIntent = tapSpreadsheetButton();
        // The payload the button attached gives the expected row counts below.
        SpreadsheetPayload payload = introIntent.getParcelableExtra("payload");
        Activity intro = Robolectric.buildActivity(SpreadsheetIntroActivity.class, introIntent).setup().get();
        assertTrue(text(intro.getWindow().getDecorView(), R.id.intro_text).contains("permiso para ver tus contactos"));
        // With everything granted, Continue starts the creation screen and finishes the intro.
        Intent creation = tapContinue(intro);
        assertTrue(intro.isFinishing());

        Activity export = export(creation, ACCOUNT.name).get();
        // The first spreadsheet the server stores is keyed sheet1, and its title is the grouping's
        // name.
        JsonObject spreadsheet = server.getSpreadsheets().get("sheet1");
        assertEquals("Nacional", spreadsheet.getAsJsonObject("properties").get("title").getAsString());
        JsonArray sheets = spreadsheet.getAsJsonArray("sheets");
        String[] titles = {"Semanal", "Anual", "Media 5 años"};
        // Each sheet holds a header row plus one row per item: Semanal from mediciones, Anual from
        // anuales, Media 5 años from mediasSemanales5Years; counts must be non-zero so the check
        // is not empty.
        int[] items = {payload.getStats().getMediciones().size(), payload.getStats().getAnuales().size(),
                payload.getStats().getMediasSemanales5Years().size()};
        for (int i = 0; i < titles.length; i++) {
            JsonObject sheet = sheets.get(i).getAsJsonObject();
            assertEquals(titles[i], sheet.getAsJsonObject("properties").get("title").getAsString());
            JsonArray rows = sheet.getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("rowData");
            assertTrue(items[i] > 0);
            assertEquals(1 + items[i], rows.size());
            JsonObject header = rows.get(0).getAsJsonObject().getAsJsonArray("values").get(0).getAsJsonObject();
            assertTrue(header.getAsJsonObject("userEnteredFormat").getAsJsonObject("textFormat").get("bold").getAsBoolean());
        }
        assertEquals("Fecha", cell(sheets, 0, 0, 0).get("stringValue").getAsString());
        // Row 1, column 2 of the first sheet holds the first measurement's actualAgua, compared
        // exactly.
        assertEquals(payload.getStats().getMediciones().get(0).getActualAgua(),
                cell(sheets, 0, 1, 2).get("numberValue").getAsFloat(), 0f);

        assertTrue(text(export.getWindow().getDecorView(), R.id.success_text).contains("Google Drive"));
        // Open starts an intent whose data is the spreadsheet's URL; close then finishes the
        // screen.
        export.findViewById(R.id.open_button).performClick();
        assertEquals(spreadsheet.get("spreadsheetUrl").getAsString(), shadowOf(export).getNextStartedActivity().getDataString());
        export.findViewById(R.id.success_close_button).performClick();
        assertTrue(export.isFinishing());
    }

    /** Denied: the settings dialog on return, whose OK opens the app's settings; offline: a message. */
    @Test
    public void introAsksPermissionsThenNeedsConnection() {
        // A plain activity is the caller, and the intro is built from the intent it recorded, with
        // no payload.
        Activity caller = Robolectric.setupActivity(Activity.class);
        SpreadsheetIntroActivity.start(caller, null, "Ebro");
        ActivityController<SpreadsheetIntroActivity> intro = Robolectric.buildActivity(SpreadsheetIntroActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        shadowOf(app).denyPermissions(PERMISSIONS);
        intro.get().findViewById(R.id.continue_button).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(intro.get()).getLastRequestedPermission();
        assertEquals(Arrays.asList(PERMISSIONS), Arrays.asList(request.requestedPermissions));
        // Robolectric records the request and also a started activity with
        // ACTION_REQUEST_PERMISSIONS.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(intro.get()).getNextStartedActivity().getAction());
        // Both permissions answer -1, PERMISSION_DENIED; the settings dialog appears on the
        // following resume.
        intro.get().onRequestPermissionsResult(request.requestCode, PERMISSIONS, new int[]{-1, -1});
        intro.pause().resume();
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.settings_dialog_message), text(settings));
        // settle lets the click's work finish before the started intent is read.
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent opened = shadowOf(intro.get()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.getAction());
        assertEquals("package:" + app.getPackageName(), opened.getDataString());

        shadowOf(app).grantPermissions(PERMISSIONS);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Granted but offline: Continue starts nothing, so the result is null, a no_connection
        // dialog shows and the intro stays.
        assertNull(tapContinue(intro.get()));
        assertEquals(app.getString(R.string.no_connection), text((AlertDialog) ShadowDialog.getLatestDialog()));
        assertFalse(intro.get().isFinishing());
        intro.pause().stop().destroy();
    }

    @Test
    public void cancelledAccountChoiceFinishes() {
        // A cancelled account choice finishes the export screen.
        assertTrue(export(creationIntent(), null).get().isFinishing());
    }

    @Test
    public void missingAccountPickerIsShown() {
        Intent creation = creationIntent();
        // checkActivities(true) makes starting an intent that no activity resolves throw, as with
        // no account picker installed; the screen must then show no_account_picker.
        shadowOf(app).checkActivities(true);
        Activity export = start(creation);
        assertEquals(app.getString(R.string.no_account_picker), text(export.getWindow().getDecorView(), R.id.error_text));
    }

    @Test
    public void serverErrorIsShown() {
        // The next request gets 503, which must show server_error and leave no spreadsheet stored.
        server.failNext(503);
        Activity export = export(creationIntent(), ACCOUNT.name).get();
        assertEquals(app.getString(R.string.server_error), text(export.getWindow().getDecorView(), R.id.error_text));
        assertTrue(server.getSpreadsheets().isEmpty());
    }

    /** Without a token the scope is asked for; a cancelled answer shows authorization_denied. */
    @Test
    public void cancelledAuthorizationIsShown() {
        // With the token invalidated, the export starts a grant activity for result that names the
        // account.
        AccountManager.get(app).invalidateAuthToken(ACCOUNT.type, "token");
        ActivityController<SpreadsheetCreationActivity> export = export(creationIntent(), ACCOUNT.name);
        Intent grant = shadowOf(export.get()).getNextStartedActivityForResult().intent;
        assertEquals(ACCOUNT.name, grant.getStringExtra(AccountManager.KEY_ACCOUNT_NAME));
        shadowOf(export.get()).receiveResult(grant, Activity.RESULT_CANCELED, null);
        assertEquals(app.getString(R.string.authorization_denied, "Google Sheets"), text(export.get().getWindow().getDecorView(), R.id.error_text));
        assertTrue(server.getSpreadsheets().isEmpty());
    }

    /** Opens the national Evolución tab and taps its spreadsheet button: the intent it starts. */
    private Intent tapSpreadsheetButton() {
        // A plain activity starts the national grouping screen; tab 2 is Evolución.
        Activity home = Robolectric.setupActivity(Activity.class);
        AgrupacionViewPagerActivity.startNacional(home);
        AgrupacionViewPagerActivity agrupacion = start(shadowOf(home).getNextStartedActivity());
        tab(agrupacion, 2).findViewById(R.id.spreadsheetButton).performClick();
        return shadowOf(agrupacion).getNextStartedActivity();
    }

    /** The export screen's intent, as the intro screen starts it. */
    private Intent creationIntent() {
        return tapContinue(Robolectric.buildActivity(SpreadsheetIntroActivity.class, tapSpreadsheetButton()).setup().get());
    }

    private static Intent tapContinue(Activity intro) {
        intro.findViewById(R.id.continue_button).performClick();
        return shadowOf(intro).getNextStartedActivity();
    }

    /** The export screen of the intent, answered by the account picker with the account (null: cancelled). */
    private static ActivityController<SpreadsheetCreationActivity> export(Intent creation, String account) {
        // setup starts the account picker for result; the answer arrives as RESULT_OK with the
        // name, or RESULT_CANCELED when account is null, and settle lets the export's background
        // work finish.
        ActivityController<SpreadsheetCreationActivity> export = Robolectric.buildActivity(SpreadsheetCreationActivity.class, creation).setup();
        Intent picker = shadowOf(export.get()).getNextStartedActivityForResult().intent;
        shadowOf(export.get()).receiveResult(picker, account == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, account));
        settle();
        return export;
    }

    private static JsonObject cell(JsonArray sheets, int sheet, int row, int column) {
        // Walks the Sheets JSON:
        // sheets[sheet].data[0].rowData[row].values[column].userEnteredValue.
        return sheets.get(sheet).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("rowData")
                .get(row).getAsJsonObject().getAsJsonArray("values").get(column).getAsJsonObject().getAsJsonObject("userEnteredValue");
    }
}
