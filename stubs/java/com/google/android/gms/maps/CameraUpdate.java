// Stand-in for Google Play services' com.google.android.gms.maps.CameraUpdate: a camera move (a target,
// a zoom, or bounds to fit in a width x height viewport) that GoogleMap applies.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    /**
     * A fixed cap, whereas the real map's highest zoom depends on the map type and the place
     * shown.
     */
    private static final float MAX_ZOOM = 21f;

    private final LatLng target;
    /**
     * NaN keeps the current zoom.
     */
    private final float zoom;
    private final LatLngBounds bounds;
    private final int width;
    private final int height;
    private final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int width, int height, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    /**
     * The camera after this move from current; what the move does not set is kept.
     */
    CameraPosition applyTo(CameraPosition current) {
        if (bounds != null) {
            return CameraPosition.fromLatLngZoom(bounds.getCenter(), fitZoom());
        }
        return CameraPosition.fromLatLngZoom(target != null ? target : current.target,
                Float.isNaN(zoom) ? current.zoom : zoom);
    }

    /**
     * The highest zoom at which the bounds fit in the viewport less the padding on each side, on a
     * Web Mercator world of 256 px tiles (256 * 2^zoom px wide).
     */
    private float fitZoom() {
        double lngFraction = (bounds.northeast.longitude - bounds.southwest.longitude) / 360;
        double latFraction = (mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude)) / (2 * Math.PI);
        double worldWidth = Math.min((width - 2 * padding) / lngFraction, (height - 2 * padding) / latFraction);
        return (float) Math.min(MAX_ZOOM, Math.log(worldWidth / 256) / Math.log(2));
    }

    private static double mercatorY(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }
}
