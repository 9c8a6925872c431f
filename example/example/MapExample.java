/*
 * Runs the client library end to end against a server named on the command line. It opens one
 * session from a starting map state, zooms and pans it, and fetches its image. It then geocodes
 * two addresses, routes between them, searches around the first place and reads back the records
 * found. The MapState named current is passed as the state to fill after each session call, so
 * every later call and print works from the server's latest view. The session id ties the map and
 * the kept route together, and it is deleted last.
 */
package example;

import com.solviren.Address;
import com.solviren.DBLayerQuery;
import com.solviren.DBLayerQueryCollection;
import com.solviren.DisplayState;
import com.solviren.Exec;
import com.solviren.Feature;
import com.solviren.FeatureCollection;
import com.solviren.GeoAddress;
import com.solviren.LatLng;
import com.solviren.LocationCollection;
import com.solviren.ManeuverCollection;
import com.solviren.MapState;
import com.solviren.Point;
import com.solviren.PointFeature;
import com.solviren.RadiusSearchCriteria;
import com.solviren.RecordSet;
import com.solviren.RouteOptions;
import com.solviren.RouteResults;
import com.solviren.StringCollection;

/**
 * Uses the library as a caller would: java example.MapExample host port
 */
public class MapExample
{
    public static void main(String[] args) throws Exception
    {
        // args[0] is the host and args[1] the port; a missing argument or a non-numeric port ends
        // the run with an exception before any request is made.
        Exec exec = new Exec(args[0], "mq", Integer.parseInt(args[1]));
        System.out.println("Server: " + exec.getServerInfo());

        MapState map = new MapState();
        map.setCenter(new LatLng(40.0, -76.0));
        map.setMapScale(1000000);
        map.setWidthPixels(640);
        map.setHeightPixels(480);
        MapState current = new MapState();
        String session = exec.createSession(map, current, null, null, null);
        System.out.println("Session " + session + ": center " + current.getCenter() + ", scale " + current.getMapScale());

        // current is both the state sent and the state filled, so the pan starts from the zoomed
        // view.
        exec.zoomIn(session, current, current);
        exec.pan(session, 100, -50, current, current);
        System.out.println("After zoom in and pan: center " + current.getCenter() + ", scale " + current.getMapScale());

        DisplayState display = new DisplayState();
        LatLng clicked = new LatLng();
        exec.pixToLL(new Point(100, 100), clicked, current, display);
        Point back = new Point();
        // Converting the found point back with the same map state and display lets the print
        // compare it with the pixel it came from.
        exec.llToPix(clicked, back, current, display);
        System.out.println("Pixel 100,100 is " + clicked + ", which maps back to " + back.getX() + "," + back.getY());

        byte[] image = exec.getMapImageFromSession(session, display);
        // Prints the first six bytes as Latin-1 text, the format's signature for the default GIF
        // content type; an image shorter than six bytes throws here.
        System.out.println("Map image: " + image.length + " bytes of " + new String(image, 0, 6, "ISO-8859-1"));

        // geocode two addresses (by city and state, by postal code) and route between them
        Address from = new Address();
        from.setStreet("1 Main St");
        from.setCity("Philadelphia");
        from.setState("PA");
        Address to = new Address();
        to.setPostalCode("12207");
        LocationCollection stops = new LocationCollection();
        for (Address address : new Address[] {from, to})
        {
            LocationCollection found = new LocationCollection();
            exec.geocode(address, found);
            // Only the first match is kept, so the stops stay in from, to order for the route.
            GeoAddress place = (GeoAddress) found.getAt(0);
            System.out.println("Geocoded: " + place.getCity() + ", " + place.getState() + " " + place.getPostalCode()
                + " at " + place.getLatLng() + " (result code " + place.getResultCode() + ")");
            stops.add(place);
        }
        RouteResults route = new RouteResults();
        exec.doRoute(stops, new RouteOptions(), route, session);
        for (int i = 0; i < route.getTrekRoutes().getSize(); i++)
        {
            ManeuverCollection maneuvers = route.getTrekRoutes().getAt(i).getManeuvers();
            for (int j = 0; j < maneuvers.getSize(); j++)
                System.out.println("  " + maneuvers.getAt(j).getNarrative());
        }
        // getTime is in seconds, so integer division gives whole minutes: 150 seconds prints as 2.
        System.out.printf("Route: %.1f miles, %d minutes%n", route.getDistance(), route.getTime() / 60);
        // The route was kept with the session because the session id was passed to doRoute.
        exec.deleteRoute(session);

        // search 2 miles around the first geocoded place, then read the records it found
        RadiusSearchCriteria around = new RadiusSearchCriteria();
        around.setCenter(((GeoAddress) stops.getAt(0)).getLatLng());
        // The radius is in miles, the unit getRadius reports.
        around.setRadius(2);
        around.setMaxMatches(10);
        DBLayerQuery poi = new DBLayerQuery();
        poi.setDBLayerName("poi");
        DBLayerQueryCollection layers = new DBLayerQueryCollection();
        layers.add(poi);
        FeatureCollection found = new FeatureCollection();
        exec.search(around, found, "stubcov", layers, null, null);
        StringCollection recordIds = new StringCollection();
        for (int i = 0; i < found.getSize(); i++)
        {
            Feature f = found.getAt(i);
            System.out.println("Found " + f.getClassName() + " " + f.getKey() + " (display type " + f.getDT() + ")");
            // Only point features have their keys used as record ids here; line and polygon
            // features are printed but not looked up.
            if (f instanceof PointFeature)
                recordIds.add(f.getKey());
        }
        StringCollection fields = new StringCollection();
        fields.add("Name");
        fields.add("Lat");
        fields.add("Lng");
        RecordSet records = new RecordSet();
        exec.getRecordInfo(fields, poi, records, recordIds);
        // The record set starts on its first record, and isEOF turns true once moveNext passes the
        // last one.
        for (; !records.isEOF(); records.moveNext())
            System.out.println("Record: " + records.getField("Name") + " at " + records.getField("Lat") + "," + records.getField("Lng"));

        exec.deleteSession(session);
        System.out.println("Session deleted");
    }
}
