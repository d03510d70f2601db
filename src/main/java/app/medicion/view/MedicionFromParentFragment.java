/*
 * Shows the medicion of a demarcacion. The demarcacion id goes into the arguments under "ID", and
 * loadMedicion first fetches the whole demarcacion by elementId.
 */
package app.medicion.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.telvelix.pantanos.model.json.Medicion;
import com.telvelix.pantanos.view.estado.common.EstadoActualFragment;

public class MedicionFromParentFragment extends EstadoActualFragment {

    public static Fragment newInstance(int demarcacionId) {

        Bundle args = new Bundle();
        args.putInt("ID", demarcacionId);

        Fragment fragment = new MedicionFromParentFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected Medicion loadMedicion() {
        // Takes the medicion from the loaded demarcacion object instead of asking the repository
        // for the medicion directly.
        return repository.findDemarcacionById(elementId).getMedicion();
    }
}
