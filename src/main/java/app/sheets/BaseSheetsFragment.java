/*
 * Drives a spreadsheet export screen. onCreateView inflates the layout and launches the Google
 * account chooser with request code 9150, and onActivityResult routes the chosen account to
 * handleAccountPicked, which shows the status text and starts an ExportTask. The task reports
 * progress through setStatus and ends in showSuccess or showError. If the task asks for
 * authorization, the result comes back with code 5052 and handleRetry starts a fresh task for the
 * same stored account and callback. While a task is running, the back key is consumed so the
 * screen cannot be left mid-export.
 */
package app.sheets;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.AccountPicker;

import com.telvelix.pantanos.R;

import util.HtmlText;
import browser.BrowserLauncher;

/**
 * Picks a Google account, runs an ExportTask for it and shows progress, then either an error or a
 * link to the new spreadsheet. Subclasses supply the tables, application name, names and view reset.
 */
public abstract class BaseSheetsFragment extends Fragment {

    private static final String TAG = BaseSheetsFragment.class.getSimpleName();

    /**
     * Called once per onCreateView; the same callback is passed to every task started afterwards.
     */
    protected abstract ExportCallback createCallback();

    /**
     * Called by ExportTask on its background thread; table 0 must exist because its title names
     * the first sheet.
     */
    protected abstract TableProvider createTables();

    protected abstract String getApplicationName();

    /**
     * Inserted into the authorization-denied message shown when the authorization screen is
     * cancelled.
     */
    protected abstract String getTargetName();

    protected abstract String getSpreadsheetTitle();

    /**
     * Replaced on each start or retry, and checked by handleBackKey to decide whether back is
     * blocked.
     */
    private ExportTask exportTask;

    /**
     * Assigned only in handleAccountPicked, so setStatus needs an account to have been picked
     * first.
     */
    private TextView statusText;

    private ExportCallback callback;

    /**
     * Kept from the picker result so handleRetry can rerun the export for the same account.
     */
    private String accountName;

    /**
     * True when the account chooser could not be launched; it turns a cancelled result into an
     * error instead of closing the activity.
     */
    private boolean noPickerAvailable;

    /**
     * Returns true, consuming the event, only for the back key while a task exists and has not
     * reached FINISHED; any other key, or back with no running task, falls through to false and
     * default handling.
     */
    private boolean handleBackKey(View v, int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (exportTask != null && exportTask.getStatus() != AsyncTask.Status.FINISHED) {
                    return true;
                }
        }
        return false;
    }

    private void openSheetUrl(String url, View v) {
        BrowserLauncher.openUrl(url, null, this.getContext(), getParentFragmentManager());
    }

    private void finishActivity(View v) {
        getActivity().finish();
    }

    private void closeActivity(View v) {
        getActivity().finish();
    }

    /**
     * A cancelled result shows an error if the picker was never available, and otherwise closes
     * the activity because the user backed out. On success it reads the account name from the
     * result extras, reveals the status text and runs the task on the thread-pool executor rather
     * than the default serial one.
     */
    private void handleAccountPicked(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_CANCELED) {
            if (noPickerAvailable) {
                showError(getString(R.string.no_account_picker));
            } else {
                getActivity().finish();
            }
        } else {
            accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
            statusText = getView().findViewById(R.id.status_text);
            statusText.setVisibility(View.VISIBLE);
            exportTask = new ExportTask(this, accountName, callback);
            exportTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Handles the return from the authorization screen that ExportTask launched: a cancel shows a
     * denial message, while approval starts a new ExportTask, because an AsyncTask instance can
     * execute only once.
     */
    private void handleRetry(int resultCode) {
        if (resultCode == Activity.RESULT_CANCELED) {
            showError(getString(R.string.authorization_denied, getTargetName()));
        } else {
            exportTask = new ExportTask(this, accountName, callback);
            exportTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * url is final so the click listener can capture it.
     */
    private void showOpenButton(final String url) {
        final Button open = getView().findViewById(R.id.open_button);
        open.setVisibility(View.VISIBLE);
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSheetUrl(url, v);
            }
        });
    }

    /**
     * Called first in showSuccess, before any success widgets are made visible.
     */
    protected abstract void resetViews();

    /**
     * Request codes other than the two handled here are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 9150: account picker, 5052: authorization request
        switch (requestCode) {
            case 9150:
                handleAccountPicked(resultCode, data);
                break;
            case 5052:
                handleRetry(resultCode);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built before the picker is launched, so any task started from the picker result has a
        // callback.
        callback = createCallback();
        View view = inflater.inflate(R.layout.export_fragment, container, false);
        try {
            // Offers only "com.google" accounts; the true argument makes the chooser appear even
            // when there is a single account.
            startActivityForResult(AccountPicker.newChooseAccountIntent(null, null, new String[]{"com.google"},
                    true, null, null, null, null), 9150);
        } catch (ActivityNotFoundException e) {
            // Records that no picker could be started. Once the view exists, onResume hands this
            // to handleAccountPicked as a cancelled pick, which shows the error.
            noPickerAvailable = true;
            Log.e(TAG, e.getMessage(), e);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a view there is nothing to show errors in or attach the key listener to.
        if (getView() == null) {
            return;
        }
        // The flag is never cleared, so each resume shows the missing-picker error again.
        if (noPickerAvailable) {
            handleAccountPicked(Activity.RESULT_CANCELED, null);
        }
        // The root view must be focusable and focused to receive the key events that handleBackKey
        // inspects.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return handleBackKey(v, keyCode, event);
            }
        });
    }

    /**
     * Update view to show error, with a button that closes the activity.
     *
     * @param msg Error to show to user.
     */
    public void showError(String msg) {
        // Progress and status are hidden first, so only the error group, its text and the close
        // button remain visible.
        getView().findViewById(R.id.progress).setVisibility(View.GONE);
        getView().findViewById(R.id.status_text).setVisibility(View.GONE);
        getView().findViewById(R.id.error_group).setVisibility(View.VISIBLE);
        TextView errorMessage = getView().findViewById(R.id.error_text);
        errorMessage.setVisibility(View.VISIBLE);
        errorMessage.setText(msg);
        Button cancel = getView().findViewById(R.id.error_close_button);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity(v);
            }
        });
        cancel.setVisibility(View.VISIBLE);
    }

    /**
     * Show given URL for spreadsheet.
     *
     * @param url of spreadsheet to reveal
     */
    public void showSuccess(String url) {
        // Lets the subclass clear its own views before the progress views are hidden and the
        // success group is shown.
        resetViews();
        getView().findViewById(R.id.progress).setVisibility(View.GONE);
        getView().findViewById(R.id.status_text).setVisibility(View.GONE);
        showOpenButton(url);
        getView().findViewById(R.id.success_group).setVisibility(View.VISIBLE);
        TextView successText = getView().findViewById(R.id.success_text);
        successText.setVisibility(View.VISIBLE);
        // The success notice is rendered as HTML rather than plain text.
        HtmlText.setHtml(successText, getString(R.string.success_notice));
        Button close = getView().findViewById(R.id.success_close_button);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity(v);
            }
        });
        getView().findViewById(R.id.success_buttons).setVisibility(View.VISIBLE);
    }

    /**
     * Called from ExportTask.onProgressUpdate on the main thread.
     */
    public void setStatus(String status) {
        statusText.setText(status);
    }
}
