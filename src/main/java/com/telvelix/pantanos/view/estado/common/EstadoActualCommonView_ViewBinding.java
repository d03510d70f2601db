/*
 * Connects EstadoActualCommonView's @BindView fields to the status page layout. It finds the
 * header texts, the header container and the three stubs by id, and checks the types where a type
 * is given. Each lookup is required and throws when its id is missing, so every layout given to
 * EstadoActualCommonView must define all six. unbind releases nothing.
 */
package com.telvelix.pantanos.view.estado.common;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telvelix.pantanos.R;

import butterknife.internal.Utils;

public class EstadoActualCommonView_ViewBinding implements Unbinder {
  public EstadoActualCommonView_ViewBinding(EstadoActualCommonView target, View source) {
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDateHeader, "field 'textViewDate'", TextView.class);
    target.textViewWeek = Utils.findRequiredViewAsType(source, R.id.textViewWeekHeader, "field 'textViewWeek'", TextView.class);
    // The header is fetched as a plain View because only its visibility is changed.
    target.dateHeader = Utils.findRequiredView(source, R.id.include_date_header, "field 'dateHeader'");
    target.stubEstado1 = Utils.findRequiredViewAsType(source, R.id.stubEstado1, "field 'stubEstado1'", ViewStub.class);
    target.stubEstado2 = Utils.findRequiredViewAsType(source, R.id.stubEstado2, "field 'stubEstado2'", ViewStub.class);
    target.stubNoData = Utils.findRequiredViewAsType(source, R.id.stubNoData, "field 'stubNoData'", ViewStub.class);
  }

  @Override
  public void unbind() {
  }
}
