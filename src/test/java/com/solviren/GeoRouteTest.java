/*
 * Exercises Exec's geocode, batch and reverse geocode, route, route matrix and route deletion
 * against the server MapServerTest runs in the same process. One Exec is shared by every test
 * through a static field set before all tests. The helpers build addresses, geocode them and keep
 * only the first match, so the routing tests start from geocoded places. Most expected figures
 * come from the arc distance between places, at 50 miles per hour by car and 3 on foot.
 */
package com.solviren;

import static org.junit.jupiter.api.Assertions.*;

import java.net.ServerSocket;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Exec's geocoding and routing jobs against the stand-in server, started in-process. */
class GeoRouteTest
{
    static Exec exec;

    // the stand-in as MapServerTest starts it
    @BeforeAll
    static void start() throws Exception
    {
        // Reuses MapServerTest's start so both classes reach the server the same way; exec is read
        // only after start has set it.
        MapServerTest.start();
        exec = MapServerTest.exec;
    }

    @AfterAll
    static void stop()
    {
        // Stops the server once every test in this class has run.
        MapServerTest.stop();
    }

    static Address address(String city, String state, String postalCode)
    {
        Address a = new Address();
        a.setCity(city);
        a.setState(state);
        a.setPostalCode(postalCode);
        return a;
    }

    static SingleLineAddress line(String text)
    {
        SingleLineAddress a = new SingleLineAddress();
        a.setAddress(text);
        return a;
    }

    /**
     * Keeps only the first match and casts it; tests that need the match count call exec.geocode
     * themselves.
     */
    static GeoAddress geocode(Location loc) throws Exception
    {
        LocationCollection lc = new LocationCollection();
        exec.geocode(loc, lc);
        return (GeoAddress) lc.getAt(0);
    }

    /**
     * Geocodes each city name as a single-line address, keeping the given order, which the route
     * legs follow.
     */
    static LocationCollection places(String... cities) throws Exception
    {
        LocationCollection lc = new LocationCollection();
        for (String city : cities)
            lc.add(geocode(line(city)));
        return lc;
    }

    @Test
    void geocodeMatchesEachInputForm() throws Exception
    {
        Address byZip = address("", "", "15222");
        byZip.setStreet("100 Grant St");
        GeoAddress pgh = geocode(byZip);
        assertEquals("Pittsburgh", pgh.getCity());
        assertEquals("100 Grant St", pgh.getStreet());
        // A postal code match reports PC, and the street given comes back in the result.
        assertEquals("PC", pgh.getResultCode());
        assertEquals(40.4406, pgh.getLatLng().getLatitude(), 1e-6);

        GeoAddress byCity = new GeoAddress();
        byCity.setCity("baltimore");
        byCity.setState("MD");
        LocationCollection lc = new LocationCollection();
        GeocodeOptionsCollection options = new GeocodeOptionsCollection();
        options.add(new GeocodeOptions(QualityType.EXACT, 5, MatchType.BLOCK, "other"));
        // A GeoAddress can be geocoded too, here with an options list passed in.
        exec.geocode(byCity, lc, options);
        assertEquals("21202", ((GeoAddress) lc.getAt(0)).getPostalCode());
        assertEquals("CS", ((GeoAddress) lc.getAt(0)).getResultCode());

        // two places are called Portland: the maximum matches holds
        exec.geocode(line("Portland"), lc);
        // lc still held the earlier match, so a size of 2 shows geocode replaces the collection's
        // contents rather than adding to them.
        assertEquals(2, lc.getSize());
        AutoGeocodeCovSwitch one = new AutoGeocodeCovSwitch();
        one.setMaxMatches(1);
        exec.geocode(line("1 Main St, Portland, ME 04101"), lc, one);
        assertEquals(1, lc.getSize());
        assertEquals("ME", ((GeoAddress) lc.getAt(0)).getState());
        assertEquals("PC", ((GeoAddress) lc.getAt(0)).getResultCode());
    }

    @Test
    void batchGeocodeAnswersEachAddressInOrder() throws Exception
    {
        LocationCollection in = new LocationCollection();
        in.add(address("Erie", "PA", ""));
        in.add(address("Nowhere", "PA", "00000"));
        in.add(line("Newark NJ"));
        LocationCollectionCollection out = new LocationCollectionCollection();
        exec.batchGeocode(in, out);
        // There is one result list per input, in input order; the unmatched middle address yields
        // an empty list, which keeps the third answer at index 2.
        assertEquals(3, out.getSize());
        assertEquals("16501", ((Address) out.getAt(0).getAt(0)).getPostalCode());
        assertEquals(0, out.getAt(1).getSize());
        assertEquals("Newark", ((Address) out.getAt(2).getAt(0)).getCity());
    }

    @Test
    void reverseGeocodeGivesTheNearestPlace() throws Exception
    {
        LocationCollection lc = new LocationCollection();
        // Looks in the coverage the server names and expects one nearest place.
        exec.reverseGeocode(new LatLng(40.3, -74.6), lc, MapServerStub.COVERAGE);
        assertEquals(1, lc.getSize());
        assertEquals("Trenton", ((Address) lc.getAt(0)).getCity());
    }

    @Test
    void routeHasALegPerPairInTheNarrativeUnits() throws Exception
    {
        LocationCollection lc = places("Philadelphia", "New York", "Albany");
        RouteResults rr = new RouteResults();
        exec.doRoute(lc, new RouteOptions(), rr, null);
        assertEquals(RouteResultsCode.SUCCESS, rr.getResultCode());
        assertEquals(MapServerStub.COVERAGE, rr.getCoverageName());
        assertEquals(lc, rr.getLocations());
        // Three stops give two legs, one per consecutive pair, each heading toward its next stop.
        assertEquals(2, rr.getTrekRoutes().getSize());
        Maneuver leg = rr.getTrekRoutes().getAt(0).getManeuvers().getAt(0);
        LatLng phl = ((GeoAddress) lc.getAt(0)).getLatLng();
        LatLng nyc = ((GeoAddress) lc.getAt(1)).getLatLng();
        assertEquals("Head Northeast to New York, NY.", leg.getNarrative());
        assertEquals(Maneuver.HEADING_NORTH_EAST, leg.getDirection());
        // Leg distance is the arc distance in miles, and time is in seconds at 50 miles per hour:
        // an 80-mile leg takes 80 / 50 * 3600 = 5760 seconds.
        assertEquals(phl.arcDistance(nyc), leg.getDistance(), 0.01);
        assertEquals(phl.arcDistance(nyc) / 50 * 3600, leg.getTime(), 1);
        // The leg's second shape point is its destination.
        assertEquals(nyc, leg.getShapePoints().getAt(1));
        assertEquals(Maneuver.HEADING_NORTH, rr.getTrekRoutes().getAt(1).getManeuvers().getAt(0).getDirection());

        // in kilometres, on foot
        RouteOptions walk = new RouteOptions();
        walk.setNarrativeDistanceUnitType(DistanceUnits.KILOMETERS);
        walk.setRouteType(RouteType.PEDESTRIAN);
        RouteResults km = new RouteResults();
        exec.doRoute(places("Philadelphia", "New York"), walk, km, null);
        assertEquals(phl.arcDistance(nyc, DistanceUnits.KILOMETERS), km.getDistance(), 0.01);
        // Distance follows the narrative unit, kilometres here, but time is still worked from
        // miles, at 3 miles per hour on foot.
        assertEquals(phl.arcDistance(nyc) / 3 * 3600, km.getTime(), 1);
    }

    @Test
    void routeMatrixGivesTimesAndDistancesBothWays() throws Exception
    {
        LocationCollection lc = places("Baltimore", "Chicago", "Denver");
        LatLng chi = ((GeoAddress) lc.getAt(1)).getLatLng();
        LatLng den = ((GeoAddress) lc.getAt(2)).getLatLng();
        RouteMatrixResults all = new RouteMatrixResults();
        exec.doRouteMatrix(lc, true, new RouteOptions(), all);
        assertEquals(RouteMatrixResultsCode.SUCCESS, all.getResultCode());
        // Distances come in kilometres; asking for 2,1 when time is checked for 1,2 shows both
        // directions are filled.
        assertEquals(chi.arcDistance(den, DistanceUnits.KILOMETERS), all.getDistance(2, 1), 0.001);
        assertEquals(chi.arcDistance(den) / 50 * 3600, all.getTime(1, 2), 1);
        // A stop to itself takes no time.
        assertEquals(0, all.getTime(1, 1));

        RouteMatrixResults fromFirst = new RouteMatrixResults();
        exec.doRouteMatrix(lc, false, new RouteOptions(), fromFirst);
        // Without all-to-all, only the row from the first location is used, and its values match
        // the full matrix.
        assertFalse(fromFirst.getAllToAllFlag());
        assertEquals(all.getDistance(0, 2), fromFirst.getDistance(0, 2));
        assertEquals(all.getTime(0, 1), fromFirst.getTime(0, 1));
    }

    @Test
    void routeKeptWithASessionIsDeleted() throws Exception
    {
        String id = exec.createSessionEx(new Session());
        exec.doRoute(places("Trenton", "Newark"), new RouteOptions(), new RouteResults(), id);
        exec.deleteRoute(id);
        // The first delete removes the route, so a second delete for the same session fails.
        assertThrows(Exception.class, () -> exec.deleteRoute(id));
    }

    @Test
    void mistakesGiveInvalidLocationOrNoMatch() throws Exception
    {
        // too few locations: answered without a call (nothing listens on the port)
        int port;
        // Opening and closing a socket on port 0 yields a port that nothing listens on, so any
        // call through offline would fail to connect.
        try (ServerSocket free = new ServerSocket(0))
        {
            port = free.getLocalPort();
        }
        Exec offline = new Exec("localhost", "mq", port);
        RouteResults rr = new RouteResults();
        offline.doRoute(places("Erie"), new RouteOptions(), rr, null);
        // One location is too few to route, and INVALID_LOCATION comes back without a request.
        assertEquals(RouteResultsCode.INVALID_LOCATION, rr.getResultCode());
        RouteMatrixResults rmr = new RouteMatrixResults();
        offline.doRouteMatrix(places("Erie"), true, new RouteOptions(), rmr);
        assertEquals(RouteMatrixResultsCode.INVALID_LOCATION, rmr.getResultCode());

        // a location that is not geocoded
        LocationCollection lc = places("Erie");
        lc.add(new GeoAddress());
        exec.doRoute(lc, new RouteOptions(), rr, null);
        assertEquals(RouteResultsCode.INVALID_LOCATION, rr.getResultCode());
        // The message numbers locations from 1, so the second, ungeocoded stop is Location 2.
        assertTrue(rr.getResultMessages().getAt(0).contains("Location 2"));

        LocationCollection none = new LocationCollection();
        exec.geocode(address("Springfield", "ZZ", "99999"), none);
        // A place with no match leaves the collection empty rather than throwing.
        assertEquals(0, none.getSize());
    }
}
