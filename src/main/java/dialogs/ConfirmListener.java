/*
 * Callback that Dialogs.showConfirm calls when the user accepts the dialog.
 */
package dialogs;

/**
 * Called when the positive button of a confirm dialog is pressed.
 */
public interface ConfirmListener {

    void onConfirm();
}
