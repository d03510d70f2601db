/*
 * Static help screen. The public no-argument constructor lets the framework recreate the fragment,
 * and onCreateView inflates fragment_ayuda_evolucion with attachToRoot false because the fragment
 * manager adds the returned view itself.
 */
package help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telvelix.pantanos.R;

public class HelpEvolutionFragment extends Fragment {

    public HelpEvolutionFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ayuda_evolucion, container, false);
    }
}
