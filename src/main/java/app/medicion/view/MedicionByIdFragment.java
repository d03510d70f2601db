/*
 * Shows the medicion of one comunidad. newInstance stores the comunidad id under "ID" in the
 * fragment arguments, and loadMedicion asks the inherited repository for that comunidad's medicion
 * by elementId.
 */
package app.medicion.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.telvelix.pantanos.model.json.Medicion;
import com.telvelix.pantanos.view.estado.common.EstadoActualFragment;

public class MedicionByIdFragment extends EstadoActualFragment {

    public static Fragment newInstance(int comunidadId) {

        Bundle args = new Bundle();
        args.putInt("ID", comunidadId);

        Fragment fragment = new MedicionByIdFragment();
        // The arguments are attached before the fragment is returned, so they travel with it to
        // whoever adds it.
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected Medicion loadMedicion() {
        return repository.findComunidadMedicion(elementId);
    }
}
