/*
 * Connects AguaCardHolder's @BindView fields to the card layout. It looks up each of the six views
 * by id under the given root, checks its type, and assigns it to the matching field.
 * findRequiredViewAsType throws when an id is missing or has the wrong type, so the card layout
 * must contain all six ids. unbind releases nothing.
 */
package com.telvelix.pantanos.view.estado.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telvelix.pantanos.R;
import com.github.mikephil.charting.charts.PieChart;

import butterknife.internal.Utils;

public class AguaCardHolder_ViewBinding implements Unbinder {
  public AguaCardHolder_ViewBinding(AguaCardHolder target, View source) {
    // The quoted field description is used in the error message raised when this id is not found.
    target.textViewOcupacionAgua = Utils.findRequiredViewAsType(source, R.id.textViewOcupacionAgua, "field 'textViewOcupacionAgua'", TextView.class);
    target.textViewCapacidadAgua = Utils.findRequiredViewAsType(source, R.id.textViewCapacidadAgua, "field 'textViewCapacidadAgua'", TextView.class);
    target.pieAgua = Utils.findRequiredViewAsType(source, R.id.pieAgua, "field 'pieAgua'", PieChart.class);
    target.textViewVariacionContent = Utils.findRequiredViewAsType(source, R.id.textViewVariacionContent, "field 'textViewVariacionContent'", TextView.class);
    target.textViewVarAguaAnualLabel = Utils.findRequiredViewAsType(source, R.id.textViewVarAguaAnualLabel, "field 'textViewVarAguaAnualLabel'", TextView.class);
    target.textViewVarAguaAnualContent = Utils.findRequiredViewAsType(source, R.id.textViewVarAguaAnualContent, "field 'textViewVarAguaAnualContent'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
