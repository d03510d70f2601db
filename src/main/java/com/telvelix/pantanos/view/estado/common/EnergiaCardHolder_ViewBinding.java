/*
 * Connects EnergiaCardHolder's seven @BindView fields to the card layout. It looks up each view by
 * id under the given root, checks its type, and assigns it to the matching field.
 * findRequiredViewAsType throws if any id is missing or has the wrong type, so the energy card
 * layout must define all seven, including both label views that may later be hidden. unbind
 * releases nothing.
 */
package com.telvelix.pantanos.view.estado.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telvelix.pantanos.R;
import com.github.mikephil.charting.charts.PieChart;

import butterknife.internal.Utils;

public class EnergiaCardHolder_ViewBinding implements Unbinder {
  public EnergiaCardHolder_ViewBinding(EnergiaCardHolder target, View source) {
    // The quoted text names the field in the error message raised when the id is absent.
    target.textViewOcupacionEnergia = Utils.findRequiredViewAsType(source, R.id.textViewOcupacionEnergia, "field 'textViewOcupacionEnergia'", TextView.class);
    target.textViewCapacidadEnergia = Utils.findRequiredViewAsType(source, R.id.textViewCapacidadEnergia, "field 'textViewCapacidadEnergia'", TextView.class);
    target.pieEnergia = Utils.findRequiredViewAsType(source, R.id.pieEnergia, "field 'pieEnergia'", PieChart.class);
    target.textViewVarSemEnergiaLabel = Utils.findRequiredViewAsType(source, R.id.textViewVarSemEnergiaLabel, "field 'textViewVarSemEnergiaLabel'", TextView.class);
    target.textViewVarSemEnergiaContent = Utils.findRequiredViewAsType(source, R.id.textViewVarSemEnergiaContent, "field 'textViewVarSemEnergiaContent'", TextView.class);
    target.textViewVarEnergiaAnualLabel = Utils.findRequiredViewAsType(source, R.id.textViewVarEnergiaAnualLabel, "field 'textViewVarEnergiaAnualLabel'", TextView.class);
    target.textViewVarEnergiaAnualContent = Utils.findRequiredViewAsType(source, R.id.textViewVarEnergiaAnualContent, "field 'textViewVarEnergiaAnualContent'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
