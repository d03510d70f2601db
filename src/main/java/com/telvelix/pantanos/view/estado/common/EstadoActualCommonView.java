/*
 * Lays out one measurement on a status page built from fragment_estado_page. The constructor binds
 * the stubs and header views and injects the repository through the application component.
 * showMedicion then inflates a stub. A null measurement gets the no-data stub, and other
 * measurements get a one-card or two-card stub, which the card holders fill. The date and week
 * header is filled and shown only when the caller asks for it. A missing date or week is taken
 * from the repository.
 */
package com.telvelix.pantanos.view.estado.common;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvelix.pantanos.PantanosApplication;
import com.telvelix.pantanos.R;
import com.telvelix.pantanos.model.json.Medicion;

import data.PantanoRepository;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

public class EstadoActualCommonView {

    /**
     * Used only as a fallback source for the bulletin date and week when the measurement does not
     * carry them.
     */
    @Inject
    protected PantanoRepository repository;
    @BindView(R.id.stubEstado1)
    ViewStub stubEstado1;
    @BindView(R.id.stubEstado2)
    ViewStub stubEstado2;
    @BindView(R.id.stubNoData)
    ViewStub stubNoData;
    @BindView(R.id.include_date_header)
    View dateHeader;
    @BindView(R.id.textViewDateHeader)
    TextView textViewDate;
    @BindView(R.id.textViewWeekHeader)
    TextView textViewWeek;
    /**
     * Set once in the constructor; when false, the header keeps whatever visibility the layout
     * gives it.
     */
    private boolean showDateHeader;

    /**
     * @param showDateHeader true to show the date header
     */
    EstadoActualCommonView(final View view, boolean showDateHeader) {
        // Binding and injection both happen here, so the object is ready for showMedicion as soon
        // as it is built.
        this.showDateHeader = showDateHeader;
        ButterKnife.bind(this, view);
        ((PantanosApplication) view.getContext().getApplicationContext()).getComponent().injectEstadoActualCommonView(this);
    }

    /**
     * Measurements that are both water and electric inflate stubEstado2, which holds both cards.
     * All others inflate stubEstado1 with the water card only. A ViewStub can be inflated only
     * once, so showMedicion should run at most once per page view.
     */
    private void showCardHolders(Medicion medicion) {
        View view;
        if (medicion.isAgua() && medicion.isElectrico()) {
            view = stubEstado2.inflate();
            new EnergiaCardHolder(view).bind(medicion);
            new AguaCardHolder(view).bind(medicion);
        } else {
            view = stubEstado1.inflate();
            new AguaCardHolder(view).bind(medicion);
        }
    }

    private void showDate(Medicion medicion) {
        // The date pattern comes from a string resource, so it follows the device locale's
        // resources.
        SimpleDateFormat formatter = new SimpleDateFormat(dateHeader.getContext().getString(R.string.fecha_boletin));
        Date date = medicion.getFecha();
        // Falls back to the repository's date when the measurement has none.
        if (date == null) {
            date = repository.getFecha();
        }
        textViewDate.setText(formatter.format(date));
    }

    private void showWeek(Medicion medicion) {
        Integer week = medicion.getSemana();
        // A null week falls back to the repository's week before formatting.
        if (week == null) {
            week = repository.getSemana();
        }
        String weekFormatted = textViewWeek.getContext().getString(R.string.semana, week);
        textViewWeek.setText(weekFormatted);
    }

    void showMedicion(Medicion medicion) {
        // A null measurement only inflates the no-data stub. No cards are drawn and the date
        // header is not filled.
        if (medicion == null) {
            stubNoData.inflate();
            return;
        }
        showCardHolders(medicion);
        if (showDateHeader) {
            showDate(medicion);
            showWeek(medicion);
            // The header is made visible only after its texts are set.
            dateHeader.setVisibility(View.VISIBLE);
        }
    }
}
