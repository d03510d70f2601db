/*
 * Shows a measurement that is already known in a dialog, using the same page layout as
 * EstadoActualFragment. The arguments carry the Medicion under "MEDICION" and a "DATE" flag. They
 * go straight to EstadoActualCommonView, so nothing is loaded in the background. The close button
 * is shown and dismisses the dialog, and onResume widens the window to the full screen width.
 */
package com.telvelix.pantanos.view.estado.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.telvelix.pantanos.R;
import com.telvelix.pantanos.model.json.Medicion;

import dialog.BaseDialogFragment;

public class EstadoActualDialogFragment extends BaseDialogFragment {

    @BindView(R.id.buttonClose)
    Button buttonClose;

    @OnClick(R.id.buttonClose)
    @Optional
    public void close() {
        getDialog().dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        int pantanoId = -1;
        if (getArguments() != null) {
            pantanoId = getArguments().getInt("ID", -1);
        }

        // Both missing arguments and a missing DATE key mean the date header is shown.
        boolean showDate = getArguments() == null || getArguments().getBoolean("DATE", true);
        View view = inflater.inflate(R.layout.fragment_estado_page, container,
                false);
        ButterKnife.bind(this, view);

        setShowsDialog(true);
        // The shared layout is also used by EstadoActualFragment, which never touches this button;
        // only the dialog makes it visible.
        buttonClose.setVisibility(View.VISIBLE);

        // Missing arguments or a missing MEDICION key give null, which makes the common view show
        // the no-data stub.
        final Medicion medicion = getArguments() == null ? null : getArguments().getParcelable("MEDICION");
        new EstadoActualCommonView(view, showDate).showMedicion(medicion);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set in onResume because the dialog window exists by then; the width is the full display
        // width and the height wraps the content.
        int width = getResources().getDisplayMetrics().widthPixels;
        getDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
