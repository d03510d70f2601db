/*
 * Shows an intro text and a continue button. Pressing the button requests READ_CONTACTS and
 * GET_ACCOUNTS unless both are already held; once they are granted, the fragment opens the target
 * activity with the payload and finishes its own activity. newInstance packs the target class,
 * text and payload into arguments that onCreateView unpacks. A denied or never-ask-again result
 * sets a flag that onResume turns into a dialog offering the app settings. If there is no
 * connection, launching is refused with a message.
 */
package app.sheets;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import dialogs.ConfirmListener;
import dialogs.Dialogs;

import network.ConnectivityChecker;

import com.telvelix.pantanos.R;

import util.HtmlText;
import util.Permissions;

/**
 * Shows an intro and asks for the contacts and accounts permissions before launching the target activity.
 */
public class PermissionIntroFragment extends Fragment {

    private Class<Activity> targetActivity;

    private Parcelable payload;

    private String introText;

    /**
     * Set by a denial in onRequestPermissionsResult and cleared in onResume before the dialog is
     * shown, so the dialog appears once per denial.
     */
    private boolean needsSettingsRedirect;

    private ConnectivityChecker connectivityChecker;

    /**
     * When both permissions are already held, no request is made and the target launches directly.
     */
    private void requestContactsPermission(View view) {
        if (!Permissions.hasPermissions(getContext(),
                Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS)) {
            requestPermissions(new String[]{
                    Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS},
                    1);
        } else {
            launchTarget();
        }
    }

    /**
     * The target class is stored as a Serializable, and onCreateView casts it back to
     * Class<Activity>.
     */
    public static PermissionIntroFragment newInstance(Class<? extends Activity> targetActivity, String introText, Parcelable payload) {
        Bundle extras = new Bundle();
        extras.putSerializable("class", targetActivity);
        extras.putString("introText", introText);
        extras.putParcelable("payload", payload);
        PermissionIntroFragment f = new PermissionIntroFragment();
        f.setArguments(extras);
        return f;
    }

    private void launchTarget() {
        // Checked on every launch attempt; with no connection it shows a message and stays on this
        // screen.
        if (!connectivityChecker.isConnected(getContext())) {
            Dialogs.showMessage(getContext(), getParentFragmentManager(), getString(R.string.no_connection));
            return;
        }
        Intent intent = new Intent(getActivity(), targetActivity);
        intent.putExtra("payload", payload);
        getContext().startActivity(intent);
        // The intro's activity is finished after the target starts, so back does not return here.
        getActivity().finish();
    }

    private void bindContinueButton(View view) {
        View button = view.findViewById(R.id.continue_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestContactsPermission(v);
            }
        });
    }

    private void bindIntro(View view) {
        TextView intro = view.findViewById(R.id.intro_text);
        // The suffix string is appended to the caller's intro before HTML rendering, and
        // LinkMovementMethod makes the resulting links clickable.
        HtmlText.setHtml(intro, introText + getString(R.string.intro_suffix));
        intro.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast from the Serializable argument is unchecked, hence the suppression on this
        // method.
        targetActivity = (Class<Activity>) getArguments().getSerializable("class");
        introText = getArguments().getString("introText");
        payload = getArguments().getParcelable("payload");
        connectivityChecker = new ConnectivityChecker();
        View view = inflater.inflate(R.layout.permission_intro_fragment, container, false);
        bindIntro(view);
        bindContinueButton(view);
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int... grantResults) {
        // The request code is not inspected; this fragment makes only one kind of request.
        Permissions.Result result = Permissions.checkResult(permissions, grantResults, getActivity());
        // A plain denial and a never-ask-again answer both lead to the settings prompt on the next
        // resume; any other result does nothing.
        if (result == Permissions.Result.DONT_SHOW || result == Permissions.Result.DENY) {
            needsSettingsRedirect = true;
        } else if (result == Permissions.Result.ALLOW) {
            launchTarget();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsSettingsRedirect) {
            needsSettingsRedirect = false;
            Dialogs.showConfirm(getContext(), getParentFragmentManager(), R.string.settings_dialog_title,
                    R.string.settings_dialog_message, R.string.settings_dialog_positive, R.string.settings_dialog_negative,
                    new ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Hands the activity to Permissions.openAppSettings so the user can
                            // grant the permissions there.
                            Permissions.openAppSettings(getActivity());
                        }
                    });
        }
    }
}
