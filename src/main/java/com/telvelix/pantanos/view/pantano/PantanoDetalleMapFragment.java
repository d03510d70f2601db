/*
 * Shows one reservoir as a single marker on a hybrid map, zoomed in on its location. newInstance
 * stores the detail in the arguments, and onCreateView reads it back into pantano. onMapReady then
 * places the marker at its coordinates, animates the camera there and calls showMap.
 */
package com.telvelix.pantanos.view.pantano;

import entity.PantanoDetalle;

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
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * map
 */

public class PantanoDetalleMapFragment extends AbstractMapFragment {

    /**
     * Read from the arguments in onCreateView; onMapReady relies on it being set by then.
     */
    private PantanoDetalle pantano;

    /**
     * The only supported way to create this fragment, because onCreateView rejects missing
     * arguments.
     */
    public static PantanoDetalleMapFragment newInstance(PantanoDetalle pantanoDetalle) {
        Bundle arguments = new Bundle();
        // The key must match the one read in onCreateView.
        arguments.putParcelable("PANTANO", pantanoDetalle);

        PantanoDetalleMapFragment fragment = new PantanoDetalleMapFragment();
        // Fragment arguments are kept when the system recreates the fragment, so the detail is
        // restored without another newInstance call.
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.map_fragment, container, false);
        ButterKnife.bind(this, fragmentView);
        ((PantanosApplication) getContext().getApplicationContext()).getComponent().injectPantanoDetalleMapFragment(this);

        // Fails fast instead of leaving pantano null for onMapReady.
        if (getArguments() == null) {
            throw new IllegalArgumentException("no arguments, use newInstance to create this fragment");
        }
        // getParcelable gives null when the bundle lacks the key. A non-null detail is required,
        // because onMapReady reads its coordinates without a check.
        pantano = getArguments().getParcelable("PANTANO");

        return fragmentView;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Hybrid imagery, same as PantanosMapFragment.
        googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        // The position comes from the stored detail's latitude and longitude.
        MarkerOptions markerOptions = new MarkerOptions()
                .position(new LatLng(pantano.getLatitud(), pantano.getLongitud()));
        Marker marker = this.googleMap.addMarker(markerOptions);
        boundsBuilder.include(marker.getPosition());
        // Keeps the camera target inside the app-wide bounds, so user panning cannot leave that
        // area.
        this.googleMap.setLatLngBoundsForCameraTarget(PantanosApplication.wideBounds);
        // A single marker gives no useful bounds, so the camera centres on it at a fixed zoom of
        // 12.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(pantano.getLatitud(), pantano.getLongitud()), 12));
        // animateCamera returns at once, so showMap runs while the camera is still moving, not
        // after it arrives.
        showMap();
    }
}
