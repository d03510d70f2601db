/*
 * Shows reservoirs as markers on a hybrid Google map, filtered by demarcacion, by comunidad or not
 * at all, according to the fragment arguments. onCreateView reads the filter ids and injects the
 * repository and list source. onMapReady then starts a background repository refresh, adds one
 * tagged marker per reservoir, attaches the MapInfoView info window, fits the camera to the
 * markers and fixes the zoom when there are one or two. Tapping an info window opens that
 * reservoir's detail screen, and onResume repeats the refresh once the map exists.
 */
package com.telvelix.pantanos.view.pantanos;

import entity.PantanoDetalle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.telvelix.pantanos.PantanosApplication;
import com.telvelix.pantanos.R;
import com.telvelix.pantanos.view.AbstractMapFragment;
import com.telvelix.pantanos.view.pantano.PantanoDetalleActivity;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import data.PantanoListSource;
import data.PantanoRepository;

import java.io.IOException;
import java.util.List;

public class PantanosMapFragment extends AbstractMapFragment {
    private int demarcacionId;
    private int comunidadId;

    PantanoRepository repository;
    PantanoListSource listSource;

    private int addMarkers(LatLngBounds.Builder boundsBuilder) {
        List<PantanoDetalle> listado;
        // Demarcacion takes priority over comunidad; with both at -1 every reservoir is listed.
        if (demarcacionId != -1) {
            listado = listSource.findByDemarcacion(demarcacionId);
        } else if (comunidadId != -1) {
            listado = listSource.findByComunidad(comunidadId);
        } else {
            listado = listSource.findAll();
        }

        for (PantanoDetalle pantano : listado) {
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(new LatLng(pantano.getLatitud(), pantano.getLongitud()));
            Marker marker = googleMap.addMarker(markerOptions);
            // The tag carries the PantanoDetalle that MapInfoView and openDetalle read back from
            // the marker.
            marker.setTag(pantano);
            boundsBuilder.include(marker.getPosition());
        }

        return listado.size();
    }

    private void zoomToLevel(int size) {
        CameraUpdate cameraUpdate = null;
        // Example: one marker gets zoom 14 and two get zoom 11, replacing the zoom moveToBounds
        // chose for such tight bounds; with zero, or with three or more, the camera keeps its
        // bounds fit.
        if (size == 2) {
            cameraUpdate = CameraUpdateFactory.zoomTo(11f);
        } else if (size == 1) {
            cameraUpdate = CameraUpdateFactory.zoomTo(14f);
        }

        if (cameraUpdate != null) {
            googleMap.animateCamera(cameraUpdate);
        }
    }

    private void reloadInBackground() {
        try {
            // Runs on its own thread; an IOException is only printed.
            repository.refresh();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    private void openDetalle(Marker marker) {
        PantanoDetalle pantano = (PantanoDetalle) marker.getTag();
        PantanoDetalleActivity.launch(getActivity(), pantano.getId().intValue());
    }

    private void moveToBounds(LatLngBounds.Builder boundsBuilder) {
        // Called only when a point was included, since build() throws IllegalStateException
        // otherwise.
        LatLngBounds bounds = boundsBuilder.build();
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        int padding = (int) (width * 0.3F); //offset from edges of the map: 30% of screen width, at most 120 px
        // Example: a 1080 px wide screen gives 324, capped to 120; a 300 px screen keeps 90.
        padding = padding > 120 ? 120 : padding;
        // Restricts where the camera target may move to PantanosApplication.wideBounds before the
        // camera jumps to the markers.
        googleMap.setLatLngBoundsForCameraTarget(PantanosApplication.wideBounds);
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding);
        googleMap.moveCamera(cu);
    }

    private static PantanosMapFragment newFragment(int value, String key) {
        Bundle args = new Bundle();
        args.putInt(key, value);
        PantanosMapFragment fragment = new PantanosMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static PantanosMapFragment newInstanceComunidad(int comunidadId) {
        // Only one id key is set, so the other reads back as -1 in onCreateView.
        return newFragment(comunidadId, "COMUNIDAD");
    }

    public static PantanosMapFragment newInstanceDemarcacion(int demarcacionId) {
        return newFragment(demarcacionId, "DEMARCACION");
    }

    /**
     * No arguments, so getArguments is null, both ids become -1 and the map shows all reservoirs.
     */
    public static PantanosMapFragment newInstance() {
        return new PantanosMapFragment();
    }

    private void startRefreshThread() {
        // Starts a new thread on every call: once from onMapReady and again on each later resume.
        Thread thread = new Thread(this::reloadInBackground);
        thread.start();
    }

    private void setupInfoWindow() {
        MapInfoView infoWindow = new MapInfoView(getContext(), repository);
        googleMap.setInfoWindowAdapter(infoWindow);

        googleMap.setOnInfoWindowClickListener(marker -> openDetalle(marker));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        if (getArguments() != null) {
            demarcacionId = getArguments().getInt("DEMARCACION", -1);
            comunidadId = getArguments().getInt("COMUNIDAD", -1);
        } else {
            demarcacionId = -1;
            comunidadId = -1;
        }

        View fragmentView = inflater.inflate(R.layout.map_fragment, container, false);
        ButterKnife.bind(this, fragmentView);
        ((PantanosApplication) getContext().getApplicationContext()).getComponent().injectPantanosMapFragment(this);

        return fragmentView;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        startRefreshThread();

        this.googleMap = googleMap;
        googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

        int size = addMarkers(boundsBuilder);
        setupInfoWindow();
        // Must run after addMarkers has filled the builder, and before zoomToLevel so the fixed
        // zoom wins. With no marker the camera stays where it is.
        if (size > 0) {
            moveToBounds(boundsBuilder);
        }
        zoomToLevel(size);
        showMap();
    }

    @Override
    public void onResume() {
        super.onResume();

        // googleMap stays null until onMapReady assigns it, and onMapReady starts its own refresh,
        // so this covers only resumes after the map is ready.
        if (googleMap != null) {
            startRefreshThread();
        }
    }
}
