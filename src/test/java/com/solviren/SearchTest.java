/*
 * Runs Exec's search, identify, road-id, drawn-feature and record-info calls against the server as
 * MapServerTest starts it, reusing that class's exec, map and pix helpers. Varargs helpers build
 * feature, display-type, lat/lng-pair and string collections. search() runs on coverage "stubcov"
 * and returns only the keys of the results, in order, so most tests compare ordered key lists. The
 * expected keys, names, ids and positions are those the server returns for places around
 * Philadelphia, Harrisburg, Baltimore and New York.
 */
package com.solviren;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Exec's search, identify, drawn-feature and record jobs against the stand-in server, started in-process. */
class SearchTest
{
    static Exec exec;

    // the stand-in as MapServerTest starts it
    @BeforeAll
    static void start() throws Exception
    {
        // A new stub replaces MapServerTest's stub and exec, so this class must take exec only
        // after this call.
        MapServerTest.start();
        exec = MapServerTest.exec;
    }

    @AfterAll
    static void stop()
    {
        // Stops the stub this class started.
        MapServerTest.stop();
    }

    /**
     * A point feature with key, display type and centre; the key is what keys() reports.
     */
    static PointFeature point(String key, int dt, double lat, double lng)
    {
        PointFeature f = new PointFeature();
        f.setKey(key);
        f.setDT(dt);
        f.setCenterLatLng(new LatLng(lat, lng));
        return f;
    }

    static FeatureCollection features(Feature... fs)
    {
        FeatureCollection fc = new FeatureCollection();
        for (Feature f : fs)
            fc.add(f);
        return fc;
    }

    static DTCollection dts(int... dts)
    {
        DTCollection dc = new DTCollection();
        for (int dt : dts)
            dc.add(dt);
        return dc;
    }

    static LatLngCollection lls(double... lls)
    {
        LatLngCollection c = new LatLngCollection();
        // Reads the values as lat,lng pairs, so an odd count makes the last lls[i + 1] run past
        // the array.
        for (int i = 0; i < lls.length; i += 2)
            c.addLatLng(lls[i], lls[i + 1]);
        return c;
    }

    static StringCollection strings(String... strs)
    {
        StringCollection sc = new StringCollection();
        for (String str : strs)
            sc.add(str);
        return sc;
    }

    /**
     * The radius is in miles, and the 10-match cap can be overridden by a test.
     */
    static RadiusSearchCriteria radius(double lat, double lng, double miles)
    {
        RadiusSearchCriteria sc = new RadiusSearchCriteria();
        sc.setCenter(new LatLng(lat, lng));
        sc.setRadius(miles);
        sc.setMaxMatches(10);
        return sc;
    }

    /**
     * A query on the "poi" DB layer; the tests show "" keeps every record and a LIKE clause
     * narrows them.
     */
    static DBLayerQueryCollection poi(String extra)
    {
        DBLayerCatToDTMapQuery q = new DBLayerCatToDTMapQuery();
        q.setDBLayerName("poi");
        q.setExtraCriteria(extra);
        DBLayerQueryCollection dbs = new DBLayerQueryCollection();
        dbs.add(q);
        return dbs;
    }

    /**
     * Null arguments leave out DB layers, sent features or display-type filters; the results
     * arrive in the server's order.
     */
    static List<String> search(SearchCriteria sc, DBLayerQueryCollection dbs, FeatureCollection fs, DTCollection dts) throws Exception
    {
        FeatureCollection found = new FeatureCollection();
        exec.search(sc, found, "stubcov", dbs, fs, dts);
        return keys(found);
    }

    static List<String> keys(FeatureCollection fc)
    {
        List<String> keys = new ArrayList<String>();
        for (int i = 0; i < fc.getSize(); i++)
            keys.add(fc.getAt(i).getKey());
        return keys;
    }

    /**
     * The coverage name lets session calls look up the "stubcov" roads and records.
     */
    static MapState map(double lat, double lng, int scale)
    {
        MapState ms = MapServerTest.map(lat, lng, scale);
        ms.setCoverageName("stubcov");
        return ms;
    }

    static Point pix(MapState ms, double lat, double lng) throws Exception
    {
        return MapServerTest.pix(ms, new LatLng(lat, lng));
    }

    @Test
    void radiusSearchFindsTheNearestFirstUpToItsMaximum() throws Exception
    {
        RadiusSearchCriteria sc = radius(39.95, -75.17, 1);
        sc.setMaxMatches(3);
        FeatureCollection found = new FeatureCollection();
        // The cap of 3 cuts the results to the road, the nearby sent point about 0.4 miles away,
        // and a highway; "far", in New York, is outside the mile.
        exec.search(sc, found, "", null, features(point("sent", 1, 39.955, -75.165), point("far", 1, 40.71, -74.01)), null);
        assertEquals(3, found.getSize());
        LineFeature road = (LineFeature) found.getAt(0);
        assertEquals("Market Street, Philadelphia", road.getKey());
        // The road comes back with the point on it nearest the centre.
        assertEquals(39.951, road.getClosestLatLng().getLatitude(), 0.0001);
        assertEquals(-75.17, road.getClosestLatLng().getLongitude(), 0.0001);
        assertEquals("sent", found.getAt(1).getKey());
        assertTrue(found.getAt(2).getKey().endsWith("Highway"));
    }

    @Test
    void rectangleSearchFindsTheRoadThatCrossesIt() throws Exception
    {
        RectSearchCriteria sc = new RectSearchCriteria();
        sc.setUpperLeft(new LatLng(40.25, -76.6));
        sc.setLowerRight(new LatLng(40.1, -76.4));
        sc.setMaxMatches(10);
        // Only the highway crosses this small box; no street lies inside it.
        assertEquals(List.of("Harrisburg-Philadelphia Highway"), search(sc, null, null, null));
    }

    @Test
    void polygonSearchFindsWhatLiesInside() throws Exception
    {
        PolySearchCriteria sc = new PolySearchCriteria();
        sc.setShapePoints(lls(40.8, -74.1, 40.8, -73.9, 40.6, -74.0));
        sc.setMaxMatches(10);
        // A triangle around lower Manhattan holds poi record 5, the street and the highway, in
        // that order.
        assertEquals(List.of("5", "Broadway, New York", "Philadelphia-New York Highway"), search(sc, poi(""), null, null));
    }

    @Test
    void corridorSearchFindsWhatLiesWithinItsWidth() throws Exception
    {
        CorridorSearchCriteria sc = new CorridorSearchCriteria();
        sc.setShapePoints(lls(40.27, -76.88, 39.29, -76.61));
        sc.setCorridorWidth(1);
        sc.setMaxMatches(10);
        // Display types 10 and 20 cover both streets and highways along the Harrisburg to
        // Baltimore line.
        assertEquals(List.of("Market Street, Harrisburg", "Charles Street, Baltimore", "Harrisburg-Philadelphia Highway",
            "Baltimore-Philadelphia Highway"), search(sc, null, null, dts(10, 20)));
    }

    @Test
    void dbLayerSearchKeepsTheRecordsOfItsExtraCriteriaAndDisplayTypes() throws Exception
    {
        RadiusSearchCriteria sc = radius(39.95, -75.17, 2);
        // Within 2 miles, records 4 and 3 are returned in that order and keyed by record id.
        assertEquals(List.of("4", "3"), search(sc, poi(""), null, dts(3001, 3002)));
        FeatureCollection found = new FeatureCollection();
        // The extra criteria keep only record 4, which comes back with its centre.
        exec.search(sc, found, "stubcov", poi("Name LIKE '%Diner%'"), null, dts(3001, 3002));
        assertEquals(List.of("4"), keys(found));
        assertEquals(new LatLng(39.9533, -75.159), ((PointFeature) found.getAt(0)).getCenterLatLng());
    }

    @Test
    void identifyFindsTheSessionsFeaturesAndRecordsAroundTheClick() throws Exception
    {
        MapState ms = map(40.27, -76.88, 100000);
        // The session holds the poi layer and its own feature "mine" with display type 3002, both
        // taken into account when identifying.
        String id = exec.createSession(ms, null, null, poi(""), features(point("mine", 3002, 40.2655, -76.8845)));
        IdentifyCriteria ic = new IdentifyCriteria();
        // The click is a pixel of the map, and the radius of 20 is also in pixels.
        Point click = pix(ms, 40.2655, -76.8835);
        ic.setCenter(click);
        ic.setRadius(20);
        ic.setMaxMatches(5);
        FeatureCollection found = new FeatureCollection();
        exec.identifyFeature(id, ic, found, dts(3001, 3002));
        assertEquals(List.of("1", "mine", "2"), keys(found));
        // The first result is given the clicked pixel as its centre point.
        assertEquals(click, ((PointFeature) found.getAt(0)).getCenterPoint());
    }

    @Test
    void roadGefIdIsTheNearestRoadsByPixelAndByLatLng() throws Exception
    {
        MapState ms = map(40.27, -76.88, 300000);
        String id = exec.createSession(ms, null, null, poi(""), null);
        Point nearMarket = pix(ms, 40.2695, -76.876);
        Point nearHighway = pix(ms, 40.266, -76.872);
        // The same roads are found from a pixel of the session map and from a lat/lng in the
        // coverage: 1001 for Market Street and 1101 for the highway.
        assertEquals(1001, exec.getRoadGefIdXY(id, nearMarket.getX(), nearMarket.getY()));
        assertEquals(1101, exec.getRoadGefIdXY(id, nearHighway.getX(), nearHighway.getY()));
        assertEquals(1001, exec.getRoadGefIdLL("stubcov", 40.2695, -76.876));
        assertEquals(1101, exec.getRoadGefIdLL("stubcov", 40.266, -76.872));
    }

    @Test
    void drawnFeaturesAreThoseInsideTheMapWithTheirPixels() throws Exception
    {
        MapState ms = map(39.95, -75.17, 1000000);
        LineFeature across = new LineFeature();
        across.setKey("across");
        across.getLatLngs().append(lls(40.27, -76.88, 40.71, -74.01));
        String id = exec.createSession(ms, null, null, null,
            features(point("out", 1, 40.27, -76.88), point("in", 1, 39.95, -75.17), across));
        FeatureCollection drawn = new FeatureCollection();
        // The call returns the count and fills drawn with the features in their pixel positions,
        // with "out" left out.
        assertEquals(2, exec.getDrawnFeatures(id, drawn));
        assertEquals(List.of("in", "across"), keys(drawn));
        assertEquals(new Point(288, 216), ((PointFeature) drawn.getAt(0)).getCenterPoint());
        // The line's second point is given as the pixel of its New York end.
        assertEquals(pix(ms, 40.71, -74.01), ((LineFeature) drawn.getAt(1)).getPoints().getAt(1));
    }

    @Test
    void recordInfoHasTheNamedFieldsOfTheRecords() throws Exception
    {
        RecordSet rs = new RecordSet();
        // Records are read in the order of the ids asked, 3 then 1, with every field returned as a
        // string.
        exec.getRecordInfo(strings("Name", "DT"), poi("").getAt(0), rs, strings("3", "1"));
        assertEquals("Art Museum", rs.getField("Name"));
        assertEquals("3001", rs.getField("DT"));
        rs.moveNext();
        assertEquals("State Museum", rs.getField("Name"));
        rs.moveNext();
        // After the second record, one more moveNext leaves the set at EOF.
        assertTrue(rs.isEOF());
    }

    @Test
    void mistakesAreRefusedAndNothingMatchesNothing() throws Exception
    {
        // A field the poi records lack is refused.
        assertThrows(HTTPException.class, () -> exec.getRecordInfo(strings("Phone"), poi("").getAt(0), new RecordSet(), strings("1")));

        // An empty place yields an empty list for searches and 0 as the road id.
        assertEquals(List.of(), search(radius(30, -100, 5), poi(""), null, null));
        assertEquals(0, exec.getRoadGefIdLL("stubcov", 30, -100));
    }
}
