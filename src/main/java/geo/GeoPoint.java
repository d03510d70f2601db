/*
 * Immutable value holding one heatmap point: a latitude, a longitude and the weight that point
 * adds to the map, all set once in the constructor.
 */
package geo;

/**
 * A weighted point of the heatmap.
 */
public class GeoPoint {
    private final double latitude;
    private final double longitude;
    private final double weight;

    public GeoPoint(double latitude, double longitude, double weight) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.weight = weight;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getWeight() {
        return weight;
    }
}
