/*
 * Draws a weighted heatmap of reservoir coordinates over a hybrid map framed on Spain. When the
 * map is ready and the network is available, LoadMapDataTask reads the points in the background.
 * It then calls showHeatmap on success or showError on failure, and onMapReady must already have
 * stored googleMap for either call. showHeatmap converts each point, adds a two-colour gradient
 * overlay, fits the camera and then calls showMap.
 */
package com.telvelix.pantanos.view.home;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.telvelix.pantanos.PantanosApplication;
import com.telvelix.pantanos.R;
import com.telvelix.pantanos.view.AbstractMapFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.TileOverlayOptions;

import geo.GeoPoint;

import com.google.maps.android.heatmaps.Gradient;
import com.google.maps.android.heatmaps.HeatmapTileProvider;
import com.google.maps.android.heatmaps.WeightedLatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Mapa del homeActivity
 */
public class HeatmapFragment extends AbstractMapFragment {

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.map_fragment, container, false);
        ButterKnife.bind(this, view);
        ((PantanosApplication) getContext().getApplicationContext()).getComponent().injectHeatmapFragment(this);
        return view;
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        // Stored in the inherited field because showHeatmap and moveCameraToBounds use it later,
        // after the task completes.
        this.googleMap = googleMap;

        // The heatmap is only requested when connected. Offline, no task runs and the map is left
        // as is.
        if (networkChecker.isNetworkAvailable()) {
            // THREAD_POOL_EXECUTOR runs the load alongside other AsyncTasks instead of queuing it
            // on the default serial executor.
            new LoadMapDataTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    void showHeatmap(final List<GeoPoint> coordenadas) {
        // The map type changes only once data has arrived. That happens on the main thread, where
        // onPostExecute delivers it.
        googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);

        // Each GeoPoint keeps its own weight, so heavier points add more to the heatmap intensity
        // where they cluster.
        List<WeightedLatLng> weightedCoordinates = coordenadas.stream()
            .map(this::toHeatPoint)
            .collect(Collectors.toCollection(ArrayList::new));

        // With no points, no overlay is added, but the camera move and showMap still run.
        if (!weightedCoordinates.isEmpty()) {
            // Radius 40 and opacity 0.8 set the spread and transparency of each point, and
            // createGradient supplies the colours.
            HeatmapTileProvider provider = new HeatmapTileProvider.Builder()
                .weightedData(weightedCoordinates)
                .gradient(createGradient())
                .radius(40)
                .opacity(0.8)
                .build();
            googleMap.addTileOverlay(new TileOverlayOptions().tileProvider(provider));
        }

        moveCameraToBounds();

        // Called last, after the overlay and the camera update have been issued.
        showMap();
    }

    /**
     * Intensity 0.1 maps to the lighter blue and 0.65 to the darker blue. The start points must
     * ascend, one per colour.
     */
    private Gradient createGradient() {
        return new Gradient(new int[]{
            Color.rgb(87, 121, 249),
            Color.rgb(0, 34, 155),
        }, new float[]{0.1f, 0.65f});
    }

    private WeightedLatLng toHeatPoint(GeoPoint storedPoint) {
        // Latitude and longitude are copied into a LatLng, and the stored weight becomes the
        // point's intensity.
        return new WeightedLatLng(new LatLng(storedPoint.getLatitude(), storedPoint.getLongitude()), storedPoint.getWeight());
    }

    /**
     * The camera target is limited to wideBounds, while the view fits spainBounds. Padding is 10%
     * of the screen width, e.g. 108 px on a 1080 px screen.
     */
    private void moveCameraToBounds() {
        int ancho = getResources().getDisplayMetrics().widthPixels;
        int altura = getResources().getDisplayMetrics().heightPixels;

        googleMap.setLatLngBoundsForCameraTarget(PantanosApplication.wideBounds);
        // Passing the screen width and height lets the bounds update be built even before the map
        // view has been laid out.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(PantanosApplication.spainBounds, ancho, altura,
            (int) (ancho * 0.1)));
    }


    /**
     * Called when the coordinates could not be loaded. The retry button lets the user try again.
     */
    void showError() {
        // Only the message and the retry button change, and any map state from before is left as
        // it was.
        mMensajeTextView.setText(getText(R.string.unknown_error));
        mButtonRetryMap.setVisibility(View.VISIBLE);
    }

}
