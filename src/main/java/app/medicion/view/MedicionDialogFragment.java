/*
 * Opens the current-state dialog for a Medicion that is already loaded, instead of one looked up
 * by id. The arguments, the dialog theme and a fixed tag are set before the dialog is shown
 * through the given FragmentManager.
 */
package app.medicion.view;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.telvelix.pantanos.R;
import com.telvelix.pantanos.model.json.Medicion;
import com.telvelix.pantanos.view.estado.common.EstadoActualDialogFragment;

public class MedicionDialogFragment extends EstadoActualDialogFragment {

    private static void presentDialog(Medicion medicion, FragmentManager fragmentManager, boolean showDate) {
        Bundle args = new Bundle();
        // No id: the dialog works on the passed medicion
        args.putInt("ID", -1);
        // Medicion must be Parcelable to be stored this way.
        args.putParcelable("MEDICION", medicion);
        args.putBoolean("DATE", showDate);

        MedicionDialogFragment medicionDialogFragment = new MedicionDialogFragment();
        medicionDialogFragment.setArguments(args);
        // The style has to be set before show(), because it only takes effect when the dialog is
        // created.
        medicionDialogFragment.setStyle(
                DialogFragment.STYLE_NORMAL, R.style.AppTheme_Dialog);
        // The class name is the fragment tag.
        medicionDialogFragment.show(fragmentManager, MedicionDialogFragment.class.getName());
    }

    /**
     * Always passes true for the date flag.
     */
    public static void openDialog(Medicion medicion, FragmentManager fragmentManager) {
        presentDialog(medicion, fragmentManager, true);
    }
}
