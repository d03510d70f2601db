// Stand-in for Google Play services' com.google.android.gms.maps.model.TileOverlay: an overlay on a
// GoogleMap whose tiles come from its provider.
package com.google.android.gms.maps.model;

public final class TileOverlay {

    private final TileProvider tileProvider;

    public TileOverlay(TileProvider tileProvider) {
        this.tileProvider = tileProvider;
    }

    public TileProvider getTileProvider() {
        return tileProvider;
    }
}
