/*
 * Shows the medicion linked to a pantano. The pantano id goes into the arguments under "ID", and
 * loadMedicion loads that pantano by elementId.
 */
package app.medicion.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.telvelix.pantanos.model.json.Medicion;
import com.telvelix.pantanos.view.estado.common.EstadoActualFragment;

public class MedicionLinkedFragment extends EstadoActualFragment {

    public static Fragment newInstance(int pantanoId) {

        Bundle args = new Bundle();
        args.putInt("ID", pantanoId);

        Fragment fragment = new MedicionLinkedFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected Medicion loadMedicion() {
        // Takes the medicion from the loaded pantano, not from a separate repository query.
        return repository.findPantanoById(elementId).getMedicion();
    }
}
