/*
 * Static helpers that build an AlertDialog through DialogBuilder and show it at once. One shows a
 * message with an OK button, and the other shows a confirmation that calls a listener. The dialogs
 * are shown directly and not as DialogFragments.
 */
package dialogs;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

/**
 * Simple alert dialogs. The FragmentManager is accepted but not needed.
 */
public final class Dialogs {

    public static void showMessage(Context context, FragmentManager fragmentManager, String message) {
        new DialogBuilder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * The positive button calls the listener; the negative one only dismisses the dialog.
     */
    public static void showConfirm(Context context, FragmentManager fragmentManager, int titleRes, int messageRes,
                                   int positiveRes, int negativeRes, final ConfirmListener listener) {
        new DialogBuilder(context)
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setPositiveButton(positiveRes, (dialog, which) -> listener.onConfirm())
                .setNegativeButton(negativeRes, null)
                .show();
    }
}
