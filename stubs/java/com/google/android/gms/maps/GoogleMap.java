// Stand-in for Google Play services' com.google.android.gms.maps.GoogleMap: draws nothing, but keeps
// what the app puts on the map (markers, tile overlays, map type, camera, info window adapter and
// click listener) and gives it back through getters.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public static final int MAP_TYPE_HYBRID = 4;

    public interface InfoWindowAdapter {

        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {

        void onInfoWindowClick(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<>();
    private final List<TileOverlay> tileOverlays = new ArrayList<>();
    /**
     * 1 is the normal (road) map.
     */
    private int mapType = 1;
    private CameraPosition cameraPosition = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 0);
    private LatLngBounds cameraTargetBounds;
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener onInfoWindowClickListener;

    /**
     * Only the position passes to the marker; Play services' marker also takes the title, snippet,
     * icon and the other options.
     */
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition());
        markers.add(marker);
        return marker;
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay(options.getTileProvider());
        tileOverlays.add(overlay);
        return overlay;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    /**
     * From now on the camera target stays inside bounds; the current target is moved in at once.
     */
    public void setLatLngBoundsForCameraTarget(LatLngBounds bounds) {
        cameraTargetBounds = bounds;
        cameraPosition = CameraPosition.fromLatLngZoom(inTargetBounds(cameraPosition.target), cameraPosition.zoom);
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition next = update.applyTo(cameraPosition);
        cameraPosition = CameraPosition.fromLatLngZoom(inTargetBounds(next.target), next.zoom);
    }

    /**
     * Nothing is drawn, so the camera lands at once.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    private LatLng inTargetBounds(LatLng target) {
        if (cameraTargetBounds == null) {
            return target;
        }
        LatLng sw = cameraTargetBounds.southwest;
        LatLng ne = cameraTargetBounds.northeast;
        return new LatLng(Math.max(sw.latitude, Math.min(ne.latitude, target.latitude)),
                Math.max(sw.longitude, Math.min(ne.longitude, target.longitude)));
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    /**
     * These list getters and the two below for the adapter and the listener exist only here; Play
     * services' GoogleMap offers no way to read them back.
     */
    public List<Marker> getMarkers() {
        return markers;
    }

    public List<TileOverlay> getTileOverlays() {
        return tileOverlays;
    }

    public int getMapType() {
        return mapType;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    public OnInfoWindowClickListener getOnInfoWindowClickListener() {
        return onInfoWindowClickListener;
    }
}
