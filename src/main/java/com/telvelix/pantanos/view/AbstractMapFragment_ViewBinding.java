/*
 * Assigns the map fragment's three view fields from a root view and routes clicks on the retry
 * button to retry(). Each lookup throws if its id is missing or the view has the wrong type.
 */
package com.telvelix.pantanos.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvelix.pantanos.R;
import com.google.android.gms.maps.MapView;

public class AbstractMapFragment_ViewBinding implements Unbinder {
  public AbstractMapFragment_ViewBinding(final AbstractMapFragment target, View source) {
    target.mMensajeTextView = Utils.findRequiredViewAsType(source, R.id.mapInfoTextView, "field 'mMensajeTextView'", TextView.class);
    View view;
    // One lookup serves both the button field and the click listener. The debouncing listener
    // drops a second click that arrives before the first has been handled.
    view = Utils.findRequiredView(source, R.id.buttonRetryMap, "field 'mButtonRetryMap' and method 'retry'");
    target.mButtonRetryMap = Utils.castView(view, R.id.buttonRetryMap, "field 'mButtonRetryMap'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retry();
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
  }

  /**
   * Does nothing, so the fields and the click listener stay set after unbind.
   */
  @Override
  public void unbind() {}
}
