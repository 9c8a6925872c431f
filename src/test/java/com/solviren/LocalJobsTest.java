/*
 * Checks the parts of the library that need no server. It covers arc distance, bounding rectangles
 * and line generalizing on LatLng and LatLngCollection. It also covers rebuilding objects from
 * their saved text in both formats, clone and copy constructors, and reading record sets and route
 * matrices. The rest checks session rules, unit conversion of search widths and the draw trigger
 * mapping. Save and load tests write objects with saveMe and rebuild them with MQObjectFactory
 * from a URLStringTokenizer.
 */
package com.solviren;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The jobs that run without a server. */
class LocalJobsTest
{
    @AfterEach
    void restoreFormat()
    {
        // setFormat is static, and one test switches it to numeric ids, so it is put back after
        // each test to keep later tests on text names.
        MQObject.setFormat(MQObject.FORMAT_TEXT_NAME);
    }

    @Test
    void arcDistanceInMilesAndKilometres()
    {
        LatLng origin = new LatLng(0, 0);
        // A quarter of the way round the equator: 6225.3 miles, or 10018.8 kilometres.
        assertEquals(6225.3, origin.arcDistance(new LatLng(0, 90)), 0.1);
        // a unit read back through fromInt still gives miles
        assertEquals(6225.3, origin.arcDistance(new LatLng(0, 90), DistanceUnits.fromInt(0)), 0.1);
        assertEquals(10018.8, origin.arcDistance(new LatLng(0, 90), DistanceUnits.KILOMETERS), 0.1);

        LatLngCollection path = new LatLngCollection();
        path.addLatLng(0, 0);
        path.addLatLng(0, 90);
        path.addLatLng(0, 0);
        // Out and back adds two quarter arcs; the looser tolerance allows for two rounded legs
        // summed.
        assertEquals(2 * 6225.3, path.arcDistance(), 0.2);
        assertEquals(2 * 10018.8, path.arcDistance(DistanceUnits.KILOMETERS), 0.2);
    }

    @Test
    void boundingRectangleGrowsToHoldEveryPoint()
    {
        LatLngCollection lls = new LatLngCollection();
        LatLng ul = new LatLng();
        LatLng lr = new LatLng();
        // With no points there is no rectangle, so false is returned.
        assertFalse(lls.getBoundingRect(ul, lr));

        lls.addLatLng(40, -75);
        lls.addLatLng(41, -76);
        assertTrue(lls.getBoundingRect(ul, lr));
        // The upper left takes the largest latitude and smallest longitude, and the lower right
        // the opposite, whatever order the points came in.
        assertEquals(new LatLng(41, -76), ul);
        assertEquals(new LatLng(40, -75), lr);

        LatLngCollection more = new LatLngCollection();
        more.addLatLng(39, -74);
        // The rectangle already in ul and lr is widened by the new point rather than replaced:
        // 39,-74 moves only the lower right.
        assertTrue(more.expandBoundingRect(ul, lr));
        assertEquals(new LatLng(41, -76), ul);
        assertEquals(new LatLng(39, -74), lr);
    }

    @Test
    void generalizeKeepsEndsAndDropsPointsWithinTheDeviation()
    {
        LatLngCollection line = new LatLngCollection();
        line.addLatLng(40.0, -75.0);
        line.addLatLng(40.5, -75.001); // about 0.05 miles off the line
        line.addLatLng(41.0, -75.0);
        line.addLatLng(41.0, -74.0);   // a corner, far off the line from 41,-75 to 41,-73
        line.addLatLng(41.0, -73.0);
        line.addLatLng(40.0, -73.0);
        line.generalize(1.0);

        // Six points become four: both ends stay, and the two points within the 1.0 deviation are
        // dropped.
        assertEquals(4, line.getSize());
        assertEquals(new LatLng(40.0, -75.0), line.getAt(0));
        assertEquals(new LatLng(41.0, -75.0), line.getAt(1));
        assertEquals(new LatLng(41.0, -73.0), line.getAt(2));
        assertEquals(new LatLng(40.0, -73.0), line.getAt(3));
    }

    private static MQObject roundTrip(MQObject o) throws MQException
    {
        MQStringBuffer sb = new MQStringBuffer();
        // Saving with the class type lets the factory pick the class to rebuild.
        o.saveMe(sb, true);
        return MQObjectFactory.createObject(new URLStringTokenizer(sb.toString()));
    }

    @Test
    void objectsRebuildInTextAndNumericFormatsAndClone() throws MQException
    {
        RouteOptions ro = new RouteOptions();
        ro.setRouteType(RouteType.PEDESTRIAN);
        ro.setNarrativeDistanceUnitType(DistanceUnits.KILOMETERS);
        ro.setLanguage("German");

        LineFeature road = new LineFeature();
        road.setGEFID(4711);
        road.setKey("road 1");
        road.setDT(3);
        road.getLatLngs().addLatLng(40.1, -75.2);
        road.setClosestLatLng(new LatLng(40.1, -75.2));

        PolygonPrimitive poly = new PolygonPrimitive();
        poly.setFillStyle(FillStyle.NONE);
        EllipsePrimitive ellipse = new EllipsePrimitive();
        ellipse.setUpperLeftLatLng(new LatLng(41, -76));
        ellipse.setLowerRightLatLng(new LatLng(40, -75));
        ellipse.setFillStyle(FillStyle.SOLID);

        for (int format : new int[] {MQObject.FORMAT_TEXT_NAME, MQObject.FORMAT_NUMERIC_ID})
        {
            MQObject.setFormat(format);
            for (MQObject o : new MQObject[] {ro, road, poly, ellipse, new DisplayState()})
            {
                // Each object must come back from both formats with its class and every field
                // intact.
                MQObject back = roundTrip(o);
                assertEquals(o.getClass(), back.getClass());
                assertEquals(o, back);
            }
        }
        // The format is still numeric here; assertSame holds because DistanceUnits.fromInt hands
        // back the KILOMETERS constant itself.
        assertSame(DistanceUnits.KILOMETERS, ((RouteOptions)roundTrip(ro)).getNarrativeDistanceUnitType());
        assertEquals(road, road.clone());
    }

    @Test
    void smallAndLargeValuesKeepTheirDigitsInTheText() throws MQException
    {
        LatLng ll = new LatLng(51.5, -0.0001234567);
        assertEquals(ll, roundTrip(ll));
        // Values near zero and a large radius come back equal, so the text keeps all their digits.
        assertEquals(new LatLng(-0.00051234, 0.0), roundTrip(new LatLng(-0.00051234, 0.0)));
        RadiusSearchCriteria far = new RadiusSearchCriteria();
        far.setRadius(12345678.5);
        assertEquals(12345678.5, ((RadiusSearchCriteria) roundTrip(far)).getRadius(), 1e-9);
    }

    @Test
    void unsetFeaturePositionsStayUnset()
    {
        PointFeature point = new PointFeature();
        point.setCenterPoint(new Point(10, 20));
        // Setting only the pixel center leaves the latitude and longitude unset, and a clone keeps
        // them unset.
        assertFalse(((PointFeature) point.clone()).getCenterLatLng().valid());
        assertFalse(((LineFeature) new LineFeature().clone()).getClosestLatLng().valid());
        assertFalse(((PolygonFeature) new PolygonFeature().clone()).getClosestLatLng().valid());
    }

    @Test
    void collectionCoordinatesRoundToTheNearestMillionth()
    {
        LatLngCollection shape = new LatLngCollection();
        shape.addLatLng(40.0000009, -4.1941);
        LatLng back = ((LatLngCollection) shape.clone()).getAt(0);
        // Cloning rounds each coordinate to six decimal places: 40.0000009 becomes 40.000001,
        // while -4.1941 needs no change.
        assertEquals(40.000001, back.getLatitude(), 1e-9);
        assertEquals(-4.1941, back.getLongitude(), 1e-9);
    }

    @Test
    void copiesKeepEveryField()
    {
        ZoomToRectLatLng zoom = new ZoomToRectLatLng();
        zoom.setRect(new LatLng(41, -76), new LatLng(40, -75));
        ZoomToRectLatLng zoomCopy = new ZoomToRectLatLng(zoom);
        // Copy constructors are checked with equals against the original.
        assertEquals(zoom, zoomCopy);
        LatLng ul = new LatLng();
        LatLng lr = new LatLng();
        zoom.getRect(ul, lr);
        assertEquals(new LatLng(41, -76), ul);
        assertEquals(new LatLng(40, -75), lr);

        DTStyle style = new DTStyle();
        style.setDT(1234);
        style.setLowScale(1000);
        style.setHighScale(50000);
        DTStyle styleCopy = new DTStyle(style);
        assertEquals(1234, styleCopy.getDT());
        assertEquals(style, styleCopy);

        Exec exec = new Exec("maps.example", 8080);
        exec.setPassword("secret");
        exec.setClientId("client 7");
        exec.setTransactionInfo("tx");
        // The Exec copy carries the password, client id and transaction info along with host and
        // port.
        assertEquals(exec, new Exec(exec));
    }

    @Test
    void displayTypeCategoryIsItsHighByte()
    {
        DTStyle style = new DTStyle();
        // The category is the display type's high byte: 0x0205 has 0x02, a polygon, and 0x0305 has
        // 0x03, a point.
        assertEquals(BaseDTStyle.BT_POLYGON, style.BASE_TYPE(0x0205));
        assertEquals(BaseDTStyle.BT_POINT, style.BASE_TYPE(0x0305));
        assertEquals(BaseDTStyle.BT_XA, style.BASE_TYPE(BaseDTStyle.DT_NULL));
    }

    @Test
    void recordSetNavigatesItsRecords() throws Exception
    {
        StringCollection fields = new StringCollection();
        fields.add("Name");
        fields.add("City");
        MQStringBuffer sb = new MQStringBuffer();
        // Builds by hand the text a RecordSet loads: its class header, the field names, the record
        // count, then each record's values in field order.
        sb.append(new RecordSet());
        fields.saveMe(sb, true);
        sb.append(2);
        for (String[] row : new String[][] {{"Cafe", "York"}, {"Inn", "Erie"}})
        {
            StringCollection sc = new StringCollection();
            sc.add(row[0]);
            sc.add(row[1]);
            sc.saveMe(sb, true);
        }
        RecordSet rs = (RecordSet) MQObjectFactory.createObject(new URLStringTokenizer(sb.toString()));

        assertEquals("Cafe", rs.getField("Name"));
        rs.moveNext();
        assertEquals("Erie", rs.getField("City"));
        // After one moveNext the set is on the last record, not yet at the end.
        assertFalse(rs.isEOF());
        rs.moveNext();
        assertTrue(rs.isEOF());
        // Reading at the end, reading an unknown field and moving to the first record of an empty
        // set each throw.
        assertThrows(Exception.class, () -> rs.getField("Name"));
        rs.moveFirst();
        assertEquals("York", rs.getField("City"));
        assertThrows(Exception.class, () -> rs.getField("Street"));
        assertThrows(Exception.class, () -> new RecordSet().moveFirst());
    }

    @Test
    void routeMatrixResultsReadTimeAndDistanceByPair() throws MQException
    {
        IntCollection time = new IntCollection();
        IntCollection dist = new IntCollection();
        for (int i = 0; i < 4; i++)
        {
            time.add(i * 60);
            dist.add(i * 2500);
        }
        MQStringBuffer sb = new MQStringBuffer();
        sb.append(new RouteMatrixResults());
        time.saveMe(sb, true);
        dist.saveMe(sb, true);
        // Fields follow the order RouteMatrixResults loads them: times, distances, result code,
        // all-to-all flag, location count, coverage name and messages.
        sb.append(RouteMatrixResultsCode.SUCCESS.toString());
        sb.append(true);
        sb.append(2);
        sb.append("cov");
        new StringCollection().saveMe(sb, true);
        RouteMatrixResults rr = (RouteMatrixResults) MQObjectFactory.createObject(new URLStringTokenizer(sb.toString()));

        // Pairs are read row by row over two locations: 1,0 is index 2, time 120; 1,1 is index 3,
        // distance 7500, read as 7.5 after dividing by 1000.
        assertEquals(120, rr.getTime(1, 0));
        assertEquals(7.5, rr.getDistance(1, 1), 1e-9);
        // A pair outside the matrix gives 0 rather than an error.
        assertEquals(0, rr.getTime(5, 5));
    }

    @Test
    void sessionKeepsOneObjectPerClassAndOneMapCommand()
    {
        Session s = new Session();
        MapState first = new MapState();
        MapState second = new MapState();
        second.setMapScale(12000);
        s.addOne(first);
        s.addOne(new ZoomIn());
        // addOne replaces the earlier MapState in place and returns its index, 0.
        assertEquals(0, s.addOne(second));
        // ZoomIn and Pan count as one map command, so Pan takes ZoomIn's place at index 1 and
        // ZoomIn is gone.
        assertEquals(1, s.addOne(new Pan()));
        s.addOne(new FeatureCollection());

        assertEquals(3, s.getSize());
        assertSame(second, s.getObject("MapState"));
        assertNull(s.getObject("ZoomIn"));
        assertTrue(s.getAt(1) instanceof Pan);
        // A session does not hold a LatLng, so adding one is refused.
        assertThrows(IllegalArgumentException.class, () -> s.addOne(new LatLng()));
    }

    @Test
    void searchWidthsSetInKilometresReadInMiles()
    {
        RadiusSearchCriteria radius = new RadiusSearchCriteria();
        radius.setRadius(16.093469858169556, DistanceUnits.KILOMETERS);
        // Widths set in kilometres are stored in miles: 16.0934... km is 10 miles, at about
        // 1.609347 km per mile.
        assertEquals(10.0, radius.getRadius(), 1e-9);

        CorridorSearchCriteria corridor = new CorridorSearchCriteria();
        corridor.setCorridorWidth(8.046734929084778, DistanceUnits.KILOMETERS);
        corridor.setCorridorBufferWidth(1.609346985816955660, DistanceUnits.KILOMETERS);
        assertEquals(5.0, corridor.getCorridorWidth(), 1e-9);
        assertEquals(1.0, corridor.getCorridorBufferWidth(), 1e-9);
        // Asking for the width in kilometres converts back to the figure that was set.
        assertEquals(8.046734929084778, corridor.getCorridorWidth(DistanceUnits.KILOMETERS), 1e-9);
    }

    @Test
    void primitiveDrawTriggerFollowsTheDefaultTrigger()
    {
        TextPrimitive text = new TextPrimitive();
        text.setTriggerDT(DefaultTrigger.mqDrawBeforeText);
        // DefaultTrigger and DrawTrigger share codes, so the before-text trigger reads back as
        // BEFORE_TEXT.
        assertEquals(DrawTrigger.BEFORE_TEXT, text.getDrawTrigger());
        assertEquals(DefaultTrigger.mqDrawBeforeText, text.getTriggerDT());
        text.setTriggerDT(DefaultTrigger.mqDrawBeforeRouteHighlight);
        // A trigger with no DrawTrigger constant still reads back unchanged, since
        // DrawTrigger.fromInt accepts any non-negative code.
        assertEquals(DefaultTrigger.mqDrawBeforeRouteHighlight, text.getTriggerDT());
    }
}
