/*
 * Connects EstadoActualFragment's views to the page layout: the observations stub is required,
 * while the progress bar may be absent.
 */
package com.telvelix.pantanos.view.estado.common;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;

import com.telvelix.pantanos.R;

import butterknife.internal.Utils;

public class EstadoActualFragment_ViewBinding implements Unbinder {
  public EstadoActualFragment_ViewBinding(EstadoActualFragment target, View source) {
    target.stubObservaciones = Utils.findRequiredViewAsType(source, R.id.stubObservaciones, "field 'stubObservaciones'", ViewStub.class);
    // Plain findViewById, with no required check, so progressBar is null when the layout has none;
    // every user null-checks it.
    target.progressBar = source.findViewById(R.id.progressBar);
  }

  @Override
  public void unbind() {
  }
}
