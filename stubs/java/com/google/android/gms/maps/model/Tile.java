// Stand-in for Google Play services' com.google.android.gms.maps.model.Tile: one image tile (android-maps-
// utils' HeatmapTileProvider builds it with a width, a height and PNG bytes).
package com.google.android.gms.maps.model;

public final class Tile {

    public final int width;
    public final int height;
    public final byte[] data;

    public Tile(int width, int height, byte[] data) {
        this.width = width;
        this.height = height;
        this.data = data;
    }
}
