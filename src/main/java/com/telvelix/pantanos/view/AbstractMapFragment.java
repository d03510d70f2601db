/*
 * Base fragment that shows a map once the network and Play services are available, and shows a
 * status message with a retry button otherwise. The first onResume does the setup once, guarded by
 * mapInitialized. Later resumes only forward to the MapView. Nothing in this class assigns
 * googleMap, and the pause, low-memory, destroy and later resume forwards run only after it is
 * set. networkChecker must be assigned before the first onResume.
 */
package com.telvelix.pantanos.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvelix.pantanos.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;

import app.core.PlayServicesChecker;

import app.core.CrashLogger;

import data.DataSource;

public abstract class AbstractMapFragment extends Fragment implements OnMapReadyCallback {

    @BindView(R.id.mapView)
    protected MapView mMapView;

    @BindView(R.id.mapInfoTextView)
    protected TextView mMensajeTextView;

    @BindView(R.id.buttonRetryMap)
    protected Button mButtonRetryMap;

    /**
     * Stays null until assigned outside this class, and while it is null every lifecycle forward
     * to mMapView is skipped.
     */
    protected GoogleMap googleMap;

    /**
     * Set on the first onResume whatever the network state, so later resumes never retry the load
     * on their own; only retry() does.
     */
    protected boolean mapInitialized;

    protected DataSource networkChecker;

    /**
     * Requests the map with this fragment as the callback, then calls the MapView's onCreate and
     * onResume directly, because the lifecycle overrides below do nothing while googleMap is null.
     * Passing null to onCreate restores no saved map state.
     */
    private void loadMap() {
        if (PlayServicesChecker.checkPlayServices(getActivity())) {
            mButtonRetryMap.setVisibility(View.GONE);
            mMensajeTextView.setText(getText(R.string.cargando_mapa));
            mMapView.getMapAsync(this);
            mMapView.onCreate(null);
            mMapView.onResume();
            MapsInitializer.initialize(getActivity().getApplicationContext());
        } else {
            // The retry button is left as it was on this path.
            mMensajeTextView.setText(getText(R.string.no_maps));
        }
    }

    protected void showMap() {
        mMapView.setVisibility(View.VISIBLE);
        mMensajeTextView.setVisibility(View.GONE);
        mButtonRetryMap.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (googleMap != null) {
            try {
                mMapView.onDestroy();
            } catch (Exception e) {
                CrashLogger.logException(e);
            }
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (googleMap != null) {
            try {
                mMapView.onLowMemory();
            } catch (Exception e) {
                CrashLogger.logException(e);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (googleMap != null) {
            try {
                mMapView.onPause();
            } catch (Exception e) {
                CrashLogger.logException(e);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no network on the first resume, the retry button is the only way left to load the
        // map.
        if (!mapInitialized) {
            mapInitialized=true;
            if (!networkChecker.isNetworkAvailable()) {
                mMensajeTextView.setText(getText(R.string.no_internet));
                mButtonRetryMap.setVisibility(View.VISIBLE);
            } else {
                loadMap();
            }
        } else {
            if (googleMap != null) {
                mMapView.onResume();
            }
        }
    }

    @OnClick(R.id.buttonRetryMap)
    public void retry() {
        if (networkChecker.isNetworkAvailable()) {
            loadMap();
        }
    }

}
