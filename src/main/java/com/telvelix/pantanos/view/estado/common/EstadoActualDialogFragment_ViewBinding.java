/*
 * Wires the close button of EstadoActualDialogFragment. The view is looked up without being
 * required, and a click listener that calls close is set only when the view exists.
 */
package com.telvelix.pantanos.view.estado.common;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.telvelix.pantanos.R;

import clicks.SafeClickListener;
import butterknife.internal.Utils;

public class EstadoActualDialogFragment_ViewBinding implements Unbinder {
  public EstadoActualDialogFragment_ViewBinding(final EstadoActualDialogFragment target, View source) {
    View view;
    view = source.findViewById(R.id.buttonClose);
    // findOptionalViewAsType leaves the field null when the layout has no close button.
    target.buttonClose = Utils.findOptionalViewAsType(view, R.id.buttonClose, "field 'buttonClose'", Button.class);
    if (view != null) {
      // The click goes through SafeClickListener, whose onSafeClick forwards to close.
      view.setOnClickListener(new SafeClickListener() {
        @Override
        public void onSafeClick(View arg0) {
          target.close();
        }
      });
    }
  }

  @Override
  public void unbind() {
  }
}
