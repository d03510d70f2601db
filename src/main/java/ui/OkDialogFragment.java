/*
 * Dialog fragment showing a title, a message and an OK button, with its Parcelable Listener kept
 * in the arguments next to the texts. Every event is routed to the listener read back from the
 * arguments: OK calls onAccept, cancelling calls onCancel, and every close calls onDismissed. A
 * cancel therefore reaches the listener as onCancel followed by onDismissed.
 */
package ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;

import dialog.BaseDialogFragment;
import dialogs.DialogBuilder;

/**
 * Message dialog with an OK button; cancelling it (back, outside) calls the listener's onCancel.
 */
public class OkDialogFragment extends BaseDialogFragment {

    /**
     * Kept in the arguments, so it must be Parcelable.
     */
    public interface Listener extends Parcelable {
        void onAccept();

        void onCancel();

        void onDismissed();
    }

    /**
     * Only the OK button is built; cancelText is taken but not stored in the arguments.
     */
    public static OkDialogFragment newInstance(String title, String message, String okText, String cancelText, Listener listener) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("okText", okText);
        args.putParcelable("listener", listener);
        OkDialogFragment fragment = new OkDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private Listener getListener() {
        // Read back from the arguments on every call rather than kept in a field.
        return requireArguments().getParcelable("listener");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        return new DialogBuilder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"))
                .setPositiveButton(args.getString("okText"), (dialog, which) -> getListener().onAccept())
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // The base handler runs first, then the listener; a dismiss callback comes separately
        // through onDismiss.
        getListener().onCancel();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        getListener().onDismissed();
    }
}
