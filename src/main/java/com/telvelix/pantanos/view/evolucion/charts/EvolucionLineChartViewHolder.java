/*
 * A RecyclerView item that shows the evolution line chart with two buttons. On each bind, bindData
 * remembers the stats and rebuilds the chart through a fresh EvolucionChartBuilder. The
 * spreadsheet button forwards those stored stats and the spreadsheet name, and the help button
 * opens AyudaEvolucionActivity. Both buttons take their context from the chart view.
 */
package com.telvelix.pantanos.view.evolucion.charts;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvelix.dm_recyclerview.vh.Required;
import com.telvelix.pantanos.R;
import com.telvelix.pantanos.model.json.MedicionStats;
import com.telvelix.pantanos.view.evolucion.ayuda.AyudaEvolucionActivity;
import com.telvelix.pantanos.view.spreadsheet.SpreadsheetIntroActivity;
import com.github.mikephil.charting.charts.LineChart;

import viewholder.BaseViewHolder;

public class EvolucionLineChartViewHolder extends BaseViewHolder<MedicionStats> {

    @BindView(R.id.lineChart)
    LineChart mLineChart;

    @Required
    private String spreadsheetName;
    /**
     * Set on each bind and passed on by goToSpreadsheet, so it stays null until bindData has run.
     */
    private MedicionStats medicionStats;

    public EvolucionLineChartViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.spreadsheetButton)
    public void goToSpreadsheet() {
        SpreadsheetIntroActivity.start(mLineChart.getContext(), medicionStats, spreadsheetName);
    }

    @OnClick(R.id.ayudaButton)
    public void showAyuda() {
        Intent intent = new Intent(mLineChart.getContext(), AyudaEvolucionActivity.class);

        mLineChart.getContext().startActivity(intent);
    }

    @Override
    public void bindData(MedicionStats data) {
        this.medicionStats = data;
        // The builder holds state for only one render, so a new one is made on each bind; only the
        // chart's tag carries over between binds.
        EvolucionChartBuilder builder = new EvolucionChartBuilder(mLineChart, data);
        builder.render();
    }

}
