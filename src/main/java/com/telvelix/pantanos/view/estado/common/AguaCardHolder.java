/*
 * Fills the water card of a reservoir status view from one Medicion. It draws a pie chart of the
 * water held, writes the current and capacity volumes with the hm3 label, and writes the weekly
 * and annual change lines through setVariationText from BaseCardHolder. The holder wraps a card
 * view that is already inflated, binds its fields in the constructor, and exposes bind as its only
 * entry point.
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

class AguaCardHolder extends BaseCardHolder {

    @BindView(R.id.textViewVariacionContent)
    TextView textViewVariacionContent;
    @BindView(R.id.textViewVarAguaAnualLabel)
    TextView textViewVarAguaAnualLabel;
    @BindView(R.id.textViewVarAguaAnualContent)
    TextView textViewVarAguaAnualContent;
    @BindView(R.id.textViewOcupacionAgua)
    TextView textViewOcupacionAgua;
    @BindView(R.id.textViewCapacidadAgua)
    TextView textViewCapacidadAgua;
    @BindView(R.id.pieAgua)
    PieChart pieAgua;

    /**
     * Binding has to happen here, before bind, because every show method reads the bound fields.
     */
    AguaCardHolder(final View view) {
        ButterKnife.bind(this, view);
    }

    private void showWaterData(Medicion medicion) {
        // Takes the context from a bound view, so resources resolve against the screen that holds
        // the card.
        final Context context = textViewOcupacionAgua.getContext();
        // Draws the water pie with the large centre size. EnergiaCardHolder uses the same size for
        // its chart.
        new PieChartRenderer(pieAgua, medicion, true, ResourceUtils.getDimension(context, R.dimen.pie_center_big)).showWater();
        textViewOcupacionAgua.setText(context.getString(R.string.hm3, NumberFormatter.formatHm3(medicion.getActualAgua())));
        textViewCapacidadAgua.setText(context.getString(R.string.hm3, NumberFormatter.formatHm3(medicion.getCapacidadAgua())));
    }

    private void showWaterVariation(Medicion medicion) {
        // The weekly change line is always filled in, unlike the energy card, where it can be
        // hidden.
        setVariationText(textViewVariacionContent, medicion.getDiferenciaAgua(), medicion.getVariacionSemanalPorcentaje(), R.string.hm3);
        // The annual change is optional. With no yearly difference, the label and the value are
        // both hidden, so no empty line is left on the card.
        if (medicion.getDiferenciaAguaAnual() != null) {
            setVariationText(textViewVarAguaAnualContent, medicion.getDiferenciaAguaAnual(), medicion.getDiferenciaAguaPorcentajeAnual(), R.string.hm3);
        } else {
            textViewVarAguaAnualContent.setVisibility(View.GONE);
            textViewVarAguaAnualLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Draws the chart and totals first, then the change lines.
     */
    void bind(Medicion medicion) {
        showWaterData(medicion);
        showWaterVariation(medicion);
    }
}
