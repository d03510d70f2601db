/*
 * The AppCompat AlertDialog builder that Dialogs builds every dialog with. It adds no behaviour of
 * its own.
 */
package dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * AlertDialog builder of the app, themed by the context it is given.
 */
public class DialogBuilder extends AlertDialog.Builder {

    public DialogBuilder(Context context) {
        super(context);
    }
}
