package com.solviren;

/**
 * Flat approximations of distance on the earth, in miles per degree.
 */
class DistanceApproximation
{
    // miles per degree of latitude, the figure LatLngCollection uses
    private static final double MILES_PER_LAT_DEG = 69.17097473144531;

    /**
     * Miles per degree of longitude at the given latitude: a degree of latitude shrunk by the
     * cosine of the latitude.
     */
    public double getMilesPerLngDeg(double lat)
    {
        return MILES_PER_LAT_DEG * Math.cos(Math.toRadians(lat));
    }
}
