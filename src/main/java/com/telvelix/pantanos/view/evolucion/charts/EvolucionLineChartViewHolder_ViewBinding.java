/*
 * Wires the view holder to its layout. It looks up the line chart into mLineChart and attaches
 * SafeClickListener handlers that call goToSpreadsheet and showAyuda. All three views are
 * required, so a layout missing any of them fails at construction. unbind does nothing, leaving
 * the field and listeners in place.
 */
package com.telvelix.pantanos.view.evolucion.charts;

import android.view.View;

import butterknife.Unbinder;

import com.telvelix.pantanos.R;
import com.github.mikephil.charting.charts.LineChart;

import clicks.SafeClickListener;
import butterknife.internal.Utils;

public class EvolucionLineChartViewHolder_ViewBinding implements Unbinder {
  public EvolucionLineChartViewHolder_ViewBinding(final EvolucionLineChartViewHolder holder,
      View view) {
    holder.mLineChart = Utils.findRequiredViewAsType(view, R.id.lineChart, "field 'mLineChart'", LineChart.class);
    Utils.findRequiredView(view, R.id.spreadsheetButton, "method 'goToSpreadsheet'")
        .setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                holder.goToSpreadsheet();
            }
        });
    Utils.findRequiredView(view, R.id.ayudaButton, "method 'showAyuda'")
        .setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                holder.showAyuda();
            }
        });
  }

  @Override
  public void unbind() {}
}
