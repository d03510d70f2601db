/*
 * Binds the candle stick chart view from the item layout into the view holder's field. The view is
 * required, so a layout without it fails at construction; unbind does nothing.
 */
package com.telvelix.pantanos.view.evolucion.charts;

import android.view.View;

import butterknife.Unbinder;

import com.telvelix.pantanos.R;
import com.github.mikephil.charting.charts.CandleStickChart;

import butterknife.internal.Utils;

public class YearsCandleChartViewHolder_ViewBinding implements Unbinder {
  public YearsCandleChartViewHolder_ViewBinding(YearsCandleChartViewHolder holder, View view) {
    holder.candleStickChart = Utils.findRequiredViewAsType(view, R.id.candleStick, "field 'candleStickChart'", CandleStickChart.class);
  }

  @Override
  public void unbind() {}
}
