/*
 * Delegates the horizontal shift to CoordTransform and copies the height through unchanged.
 */
package coord;

import geo.CoordTransform;

/** Converts a WGS-84 position to GCJ-02: [lon, lat, height]. */
public final class CoordConverter {
    public static double[] convert(double lon, double lat, double height) {
        double[] gcj = CoordTransform.transform(lon, lat);
        return new double[]{gcj[0], gcj[1], height};
    }
}
