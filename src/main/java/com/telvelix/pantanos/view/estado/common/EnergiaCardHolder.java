/*
 * Fills the energy card of a reservoir status view from one Medicion. It draws a pie chart of the
 * stored energy, writes the current and capacity figures with the GWh label, and writes the weekly
 * and annual change lines through setVariationText. The constructor binds the views of an already
 * inflated card, and bind runs the three show steps. EstadoActualCommonView creates this holder
 * only for measurements that are both water and electric.
 */
package com.telvelix.pantanos.view.estado.common;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvelix.pantanos.R;
import com.telvelix.pantanos.model.json.Medicion;
import com.telvelix.pantanos.view.NumberFormatter;
import com.telvelix.pantanos.view.PieChartRenderer;
import com.github.mikephil.charting.charts.PieChart;

import util.ResourceUtils;

class EnergiaCardHolder extends BaseCardHolder {

    @BindView(R.id.textViewOcupacionEnergia)
    TextView textViewOcupacionEnergia;
    @BindView(R.id.textViewCapacidadEnergia)
    TextView textViewCapacidadEnergia;
    @BindView(R.id.pieEnergia)
    PieChart pieEnergia;
    @BindView(R.id.textViewVarSemEnergiaLabel)
    TextView textViewVarSemEnergiaLabel;
    @BindView(R.id.textViewVarSemEnergiaContent)
    TextView textViewVarSemEnergiaContent;
    @BindView(R.id.textViewVarEnergiaAnualLabel)
    TextView textViewVarEnergiaAnualLabel;
    @BindView(R.id.textViewVarEnergiaAnualContent)
    TextView textViewVarEnergiaAnualContent;

    /**
     * Fields must be bound before bind, since every step reads them.
     */
    EnergiaCardHolder(final View view) {
        ButterKnife.bind(this, view);
    }

    private void showEnergyData(Medicion medicion) {
        final Context context = textViewOcupacionEnergia.getContext();
        // Same renderer and centre size as the water card; showEnergy picks the energy figures
        // from the measurement.
        new PieChartRenderer(pieEnergia, medicion, true, ResourceUtils.getDimension(context, R.dimen.pie_center_big)).showEnergy();
        // Energy figures go through formatHm3 too, so both cards share one number format; only the
        // GWh label differs.
        textViewOcupacionEnergia.setText(context.getString(R.string.gwh, NumberFormatter.formatHm3(medicion.getActualEnergia())));
        textViewCapacidadEnergia.setText(context.getString(R.string.gwh, NumberFormatter.formatHm3(medicion.getCapacidadEnergia())));
    }

    /**
     * When the measurement has no yearly energy difference, the label and value are both hidden
     * rather than shown blank.
     */
    private void showAnnualVariation(Medicion medicion) {
        if (medicion.getDiferenciaEnergiaAnual() != null) {
            setVariationText(textViewVarEnergiaAnualContent, medicion.getDiferenciaEnergiaAnual(), medicion.getDiferenciaEnergiaPorcentajeAnual(), R.string.gwh);
        } else {
            textViewVarEnergiaAnualLabel.setVisibility(View.GONE);
            textViewVarEnergiaAnualContent.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the water card, the weekly energy change is optional too and is hidden in the same
     * way when it is absent.
     */
    private void showWeeklyVariation(Medicion medicion) {
        if (medicion.getDiferenciaEnergiaSemanal() != null) {
            setVariationText(textViewVarSemEnergiaContent, medicion.getDiferenciaEnergiaSemanal(), medicion.getDiferenciaEnergiaPorcentajeSemanal(), R.string.gwh);
        } else {
            textViewVarSemEnergiaLabel.setVisibility(View.GONE);
            textViewVarSemEnergiaContent.setVisibility(View.GONE);
        }
    }

    /**
     * Draws the chart first, then the weekly line, then the annual line.
     */
    void bind(Medicion medicion) {
        showEnergyData(medicion);
        showWeeklyVariation(medicion);
        showAnnualVariation(medicion);
    }
}
