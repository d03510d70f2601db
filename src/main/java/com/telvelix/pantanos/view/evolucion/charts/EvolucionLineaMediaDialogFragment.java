/*
 * Shows a dialog with the week and value of one point on the five-year average line. showDialog
 * stores the MediaSemanal as a serializable argument under "ARG_MEDIA" and shows the fragment.
 * onCreateDialog later inflates the layout, binds the two text views and fills them from that
 * argument, so the fragment must be created through showDialog. The close button may be absent
 * from the layout.
 */
package com.telvelix.pantanos.view.evolucion.charts;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.telvelix.pantanos.R;
import com.telvelix.pantanos.model.json.MediaSemanal;
import com.telvelix.pantanos.view.NumberFormatter;

import dialog.BaseDialogFragment;

import dialogs.DialogBuilder;

/**
 * Muestra informacion de la linea de medias
 */
public class EvolucionLineaMediaDialogFragment extends BaseDialogFragment {

    /**
     * Used as the fragment manager tag when the dialog is shown.
     */
    public static final String TAG = EvolucionLineaMediaDialogFragment.class.getSimpleName();

    public static void showDialog(MediaSemanal mediaSemanal, FragmentManager fragmentManager) {
        Bundle arguments = new Bundle();
        // The key must match the one bindText reads back; fragment arguments survive recreation of
        // the fragment, while plain fields do not.
        arguments.putSerializable("ARG_MEDIA", mediaSemanal);

        EvolucionLineaMediaDialogFragment fragment = new EvolucionLineaMediaDialogFragment();
        fragment.setArguments(arguments);
        fragment.show(fragmentManager, TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated without a parent because the dialog, not a container, hosts the view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_info_media, null);
        // Binding must come before bindText, which writes into the two bound text views.
        ButterKnife.bind(this, view);

        bindText();

        return new DialogBuilder(getContext())
                .setView(view)
                .setCancelable(true)
                .create();
    }

    private void bindText() {
        MediaSemanal mediaSemanal = (MediaSemanal) getArguments().getSerializable("ARG_MEDIA");
        textViewSemana.setText(getString(R.string.semana, mediaSemanal.getSemana()));
        // The average is narrowed to float and formatted with NumberFormatter.formatHm3.
        textViewMedia.setText(getString(R.string.media,
                NumberFormatter.formatHm3(mediaSemanal.getMedia().floatValue())));
    }

    @OnClick(R.id.buttonClose)
    @Optional
    public void close(){
        getDialog().dismiss();
    }

    @BindView(R.id.textViewSemana)
    TextView textViewSemana;

    @BindView(R.id.textViewMedia)
    TextView textViewMedia;
}
