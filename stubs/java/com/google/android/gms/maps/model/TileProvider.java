// Stand-in for Google Play services' com.google.android.gms.maps.model.TileProvider, which android-maps-
// utils' HeatmapTileProvider implements.
package com.google.android.gms.maps.model;

public interface TileProvider {

    /**
     * Returned for a tile with nothing to draw.
     */
    Tile NO_TILE = new Tile(-1, -1, null);

    Tile getTile(int x, int y, int zoom);
}
