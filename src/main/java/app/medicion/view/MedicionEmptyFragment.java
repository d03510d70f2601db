/*
 * Shows the national medicion. It needs no id, so newInstance sets no arguments and loadMedicion
 * ignores elementId.
 */
package app.medicion.view;

import androidx.fragment.app.Fragment;

import com.telvelix.pantanos.model.json.Medicion;
import com.telvelix.pantanos.view.estado.common.EstadoActualFragment;

public class MedicionEmptyFragment extends EstadoActualFragment {

    public static Fragment newInstance() {
        return new MedicionEmptyFragment();
    }

    @Override
    protected Medicion loadMedicion() {
        // No element id is used here, unlike in the id-based sibling fragments.
        return repository.findNacionalMedicion();
    }
}
