// Stand-in for Google Play services' com.google.android.gms.maps.MapView: a plain FrameLayout that
// draws no map. onCreate makes its GoogleMap, and getMapAsync hands that map to the callback on the
// main thread once it exists.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private GoogleMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Any thread may call this here; Play services' MapView throws IllegalStateException unless it
     * is called on the main thread.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        pending.add(callback);
        if (map != null) {
            deliver();
        }
    }

    /**
     * Makes the map on the first call; a later call keeps it.
     */
    public void onCreate(Bundle savedInstanceState) {
        if (map == null) {
            map = new GoogleMap();
        }
        deliver();
    }

    private void deliver() {
        final GoogleMap ready = map;
        for (OnMapReadyCallback callback : pending) {
            mainHandler.post(() -> callback.onMapReady(ready));
        }
        pending.clear();
    }

    /**
     * Nothing is drawn, so resume, pause and low memory have nothing to forward to.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
        map = null;
    }
}
