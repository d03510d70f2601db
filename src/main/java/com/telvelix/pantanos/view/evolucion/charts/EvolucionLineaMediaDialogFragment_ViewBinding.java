/*
 * Binds the dialog's two text views, which are required, so a layout without either one fails at
 * construction. A SafeClickListener that calls close is attached to buttonClose only when the
 * layout contains that view, which matches the @Optional handler. unbind does nothing.
 */
package com.telvelix.pantanos.view.evolucion.charts;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telvelix.pantanos.R;

import clicks.SafeClickListener;
import butterknife.internal.Utils;

public class EvolucionLineaMediaDialogFragment_ViewBinding implements Unbinder {
  public EvolucionLineaMediaDialogFragment_ViewBinding(final EvolucionLineaMediaDialogFragment fragment, View view) {
    fragment.textViewSemana = Utils.findRequiredViewAsType(view, R.id.textViewSemana, "field 'textViewSemana'", TextView.class);
    fragment.textViewMedia = Utils.findRequiredViewAsType(view, R.id.textViewMedia, "field 'textViewMedia'", TextView.class);
    View view1 = view.findViewById(R.id.buttonClose);
      if (view1 != null) {
        view1.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                fragment.close();
            }
        });
      }
  }

  @Override
  public void unbind() {}
}
