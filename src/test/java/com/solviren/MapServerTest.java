/*
 * Drives Exec's session, map-state, coordinate, image, URL, encryption and proxy calls against one
 * MapServerStub that is started on a free port before all tests and stopped after them. Every test
 * map comes from map(), a 576 by 432 pixel view, so the map's centre pixel is 288,216 and the
 * pixel expectations follow from that size. Expected centres are often computed with the server's
 * own conversions through pix() and ll() and compared within assertNear's tolerance. Sessions are
 * created per test on the shared static exec, which SearchTest also reuses through start() and
 * stop().
 */
package com.solviren;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Exec's session, map and server jobs against the stand-in server, started in-process. */
class MapServerTest
{
    /**
     * Assigned by start(), which SearchTest also calls, so the field holds whichever stub was
     * started last.
     */
    static MapServerStub stub;
    static Exec exec;

    @BeforeAll
    static void start() throws Exception
    {
        // Port 0 is passed, and the port the client uses is read back through getPort(); the null
        // user and password contrast with the proxy test, where credentials are checked and a
        // wrong one gives 407.
        stub = new MapServerStub(0, null, null);
        exec = new Exec("localhost", "mq", stub.getPort());
    }

    @AfterAll
    static void stop()
    {
        stub.stop();
    }

    /**
     * Builds a MapState with no session, 576 by 432 pixels, at the given centre and scale.
     */
    static MapState map(double lat, double lng, int scale)
    {
        MapState ms = new MapState();
        ms.setCenter(new LatLng(lat, lng));
        ms.setMapScale(scale);
        ms.setWidthPixels(576);
        ms.setHeightPixels(432);
        return ms;
    }

    /**
     * The server does the conversion for the given map state with a default DisplayState, writing
     * into the Point passed in.
     */
    static Point pix(MapState ms, LatLng ll) throws Exception
    {
        Point pt = new Point();
        exec.llToPix(ll, pt, ms, new DisplayState());
        return pt;
    }

    /**
     * Inverse of pix(): a pixel of the map state back to a lat/lng, also computed by the server.
     */
    static LatLng ll(MapState ms, int x, int y) throws Exception
    {
        LatLng ll = new LatLng();
        exec.pixToLL(new Point(x, y), ll, ms, new DisplayState());
        return ll;
    }

    // a map center comes back cut to six decimals, a PixToLL lat/lng rounded to them
    static void assertNear(LatLng expected, LatLng actual)
    {
        // The truncation loses under 1e-6 and the rounding under 5e-7, so the two differ by less
        // than 1.5e-6.
        assertEquals(expected.getLatitude(), actual.getLatitude(), 1.5e-6);
        assertEquals(expected.getLongitude(), actual.getLongitude(), 1.5e-6);
    }

    @Test
    void sessionIsCreatedReadUpdatedAndDeleted() throws Exception
    {
        MapState in = map(40, -76, 1000000);
        MapState created = new MapState();
        // The out parameter receives the state the server stored, which must equal what was sent.
        String id = exec.createSession(in, created, null, null, null);
        assertEquals(in, created);

        MapState read = new MapState();
        exec.getSession(id, read);
        assertEquals(in, read);

        MapState changed = map(41, -75, 2000000);
        exec.updateSession(id, changed, null, null, null);
        Session ses = new Session();
        // getSessionEx returns the whole Session, whose MapState is looked up by its object name.
        exec.getSessionEx(id, ses);
        assertEquals(changed, ses.getObject("MapState"));

        Session direct = new Session();
        direct.addOne(map(40, -76, 1000000));
        direct.addOne(new ZoomOut());
        // A session without an id: the server applies the ZoomOut to the MapState in it and writes
        // the result back into direct, so 1000000 doubles to 2000000.
        exec.updateSessionDirect(direct);
        assertEquals(2000000, ((MapState) direct.getObject("MapState")).getMapScale());

        exec.deleteSession(id);
        // A second delete of the same id must fail; only the message text is checked, not the
        // exception type.
        Exception e = assertThrows(Exception.class, () -> exec.deleteSession(id));
        assertTrue(e.getMessage().contains("Exception"));
        assertThrows(HTTPException.class, () -> exec.getSessionEx(id, new Session()));
    }

    @Test
    void sessionWithoutMapStateGetsTheDefault() throws Exception
    {
        Session ses = new Session();
        // An empty session is sent, the server fills in a default MapState, and that MapState is
        // written back into ses.
        String id = exec.createSessionEx(ses);
        MapState ms = (MapState) ses.getObject("MapState");
        assertTrue(ms.getMapScale() > 0 && ms.getWidthInches() > 0);
        MapState read = new MapState();
        exec.getSession(id, read);
        assertEquals(ms, read);
    }

    @Test
    void centerAndPanMoveTheCentre() throws Exception
    {
        MapState in = map(40, -76, 1000000);
        String id = exec.createSession(in, null, null, null, null);
        MapState out = new MapState();

        // The double overload takes a lat/lng, so the centre moves there exactly.
        exec.center(id, 41.5, -74.5, in, out);
        assertEquals(new LatLng(41.5, -74.5), out.getCenter());

        // The int overload takes a pixel of in: 388 is 100 pixels right of the centre column 288,
        // so the new centre lies east of -76.
        exec.center(id, 388, 216, in, out);
        assertNear(ll(in, 388, 216), out.getCenter());
        assertTrue(out.getCenter().getLongitude() > -76);

        // Panning is relative to in, not to out: 100 pixels down from 288,216 is 288,316, so the
        // latitude falls below 40 while the scale stays.
        exec.pan(id, 0, 100, in, out);
        assertNear(ll(in, 288, 316), out.getCenter());
        assertTrue(out.getCenter().getLatitude() < 40);
        assertEquals(1000000, out.getMapScale());
    }

    @Test
    void zoomsChangeTheScale() throws Exception
    {
        MapState in = map(40, -76, 1000000);
        String id = exec.createSession(in, null, null, null, null);
        MapState out = new MapState();

        // Without a pixel, zoomIn halves the scale, 1000000 to 500000, and keeps the centre.
        exec.zoomIn(id, in, out);
        assertEquals(500000, out.getMapScale());
        assertEquals(in.getCenter(), out.getCenter());

        // With a pixel, the scale halves the same way and the centre moves to that pixel of the
        // original map.
        exec.zoomIn(id, 100, 50, in, out);
        assertEquals(500000, out.getMapScale());
        assertNear(ll(in, 100, 50), out.getCenter());

        exec.zoomOut(id, in, out);
        assertEquals(2000000, out.getMapScale());

        ZoomTo level = new ZoomTo();
        level.setZoomLevel(5);
        exec.updateSession(id, level, in, out, null, null, null);
        // Level 5 of the server's default levels is expected to be 192000.
        assertEquals(192000, out.getMapScale());

        // a session's own zoom levels come first
        Session ses = new Session();
        ses.addOne(in);
        AutoMapCovSwitch sw = new AutoMapCovSwitch();
        // The defaults are cleared so the list is exactly 5000, 10000; level 1 then selects 10000,
        // its second entry.
        sw.getZoomLevels().removeAll();
        sw.getZoomLevels().add(5000);
        sw.getZoomLevels().add(10000);
        ses.addOne(sw);
        String own = exec.createSessionEx(ses);
        level.setZoomLevel(1);
        // A null in state makes the server use the session's stored state and its zoom levels.
        exec.updateSession(own, level, null, out, null, null, null);
        assertEquals(10000, out.getMapScale());
    }

    @Test
    void zoomToRectangleFitsTheRectangle() throws Exception
    {
        MapState in = map(40, -76, 1000000);
        String id = exec.createSession(in, null, null, null, null);
        MapState out = new MapState();

        // The rectangle's centre is 40,-76; its 2 degree latitude span fills the 432 pixel height
        // (top near y 0, bottom near y 432), and its longitudes still fall inside the width.
        exec.zoomToRectangle(id, 41.0, -77.0, 39.0, -75.0, in, out);
        assertEquals(new LatLng(40, -76), out.getCenter());
        assertEquals(0, pix(out, new LatLng(41, -77)).getY(), 1);
        assertEquals(432, pix(out, new LatLng(39, -75)).getY(), 1);
        assertTrue(pix(out, new LatLng(41, -77)).getX() >= 0);

        // A 200 by 200 pixel box centred on 288,216 keeps the centre; its 200 pixel height is
        // stretched to 432, giving 1000000 * 200 / 432, about 462963, within 1%.
        exec.zoomToRectangle(id, new Point(188, 116), new Point(388, 316), in, out);
        assertEquals(in.getCenter(), out.getCenter());
        assertEquals(1000000 * 200 / 432.0, out.getMapScale(), 1000000 * 0.01);

        MapState untouched = new MapState();
        // An inverted rectangle, with the upper-left south and east of the lower-right, must leave
        // out untouched and equal to a new MapState.
        exec.zoomToRectangle(id, 10, 10, 50, 0, in, untouched);
        assertEquals(new MapState(), untouched);
    }

    @Test
    void bestFitShowsTheFeaturesOrTheLatLngs() throws Exception
    {
        MapState in = map(30, -100, 1000000);
        String id = exec.createSession(in, null, null, null, null);
        FeatureCollection features = new FeatureCollection();
        for (double[] p : new double[][] {{40, -76}, {42, -72}})
        {
            PointFeature f = new PointFeature();
            f.setCenterLatLng(new LatLng(p[0], p[1]));
            features.add(f);
        }
        MapState out = new MapState();
        // The fit ignores in's centre of 30,-100 and centres on the midpoint of the features,
        // 41,-74.
        exec.bestFit(id, null, features, null, in, out);
        assertEquals(new LatLng(41, -74), out.getCenter());
        Point far = pix(out, new LatLng(42, -72));
        // The north-eastern feature must land in the upper-right quarter, inside the map.
        assertTrue(far.getX() > 288 && far.getX() < 576 && far.getY() > 0 && far.getY() < 216);

        BestFitLL fitLL = new BestFitLL();
        fitLL.getLatLngs().addLatLng(31, -99);
        fitLL.getLatLngs().addLatLng(29, -101);
        // keepCenter holds the centre at 30,-100, so only the scale is fitted.
        fitLL.setKeepCenter(true);
        fitLL.setScaleAdjustmentFactor(2.0);
        Session direct = new Session();
        direct.addOne(in);
        direct.addOne(fitLL);
        exec.updateSessionDirect(direct, new DisplayState());
        MapState fitted = (MapState) direct.getObject("MapState");
        assertEquals(in.getCenter(), fitted.getCenter());
        // with factor 2 the latitude span fills half the height
        assertEquals(108, pix(fitted, new LatLng(31, -100)).getY(), 1);
    }

    @Test
    void pixelsAndLatLngsConvertBothWays() throws Exception
    {
        MapState ms = map(40, -76, 1000000);
        // The map centre maps to the centre pixel; y grows downward, so a point to the north-east
        // gets a larger x and a smaller y.
        assertEquals(new Point(288, 216), pix(ms, new LatLng(40, -76)));
        Point pt = pix(ms, new LatLng(40.25, -75.5));
        assertTrue(pt.getX() > 288 && pt.getY() < 216);
        // Pixels are whole numbers, so the round trip only comes back within 0.01 degree.
        LatLng back = ll(ms, pt.getX(), pt.getY());
        assertEquals(40.25, back.getLatitude(), 0.01);
        assertEquals(-75.5, back.getLongitude(), 0.01);
    }

    static BufferedImage image(byte[] bytes, String format) throws Exception
    {
        ByteArrayInputStream in = new ByteArrayInputStream(bytes);
        // Checks the format of the first reader ImageIO finds; the image is decoded from a second
        // stream because the first has been handed to that lookup.
        assertEquals(format, ImageIO.getImageReaders(ImageIO.createImageInputStream(in)).next().getFormatName().toLowerCase());
        return ImageIO.read(new ByteArrayInputStream(bytes));
    }

    @Test
    void mapImagesHaveTheMapSizeAndType() throws Exception
    {
        Session ses = new Session();
        ses.addOne(map(40, -76, 1000000));
        DisplayState png = new DisplayState();
        png.setContentType(ContentType.PNG);
        png.setDPI(96);
        // At 96 DPI the 576 by 432 map becomes 768 by 576, a factor of 96/72 = 4/3.
        BufferedImage direct = image(exec.getMapImageDirect(ses, png), "png");
        assertEquals(768, direct.getWidth());
        assertEquals(576, direct.getHeight());

        String id = exec.createSession(map(40, -76, 1000000), null, null, null, null);
        // Without a DisplayState, the stored map comes back as a GIF at its pixel size.
        BufferedImage fromSession = image(exec.getMapImageFromSession(id), "gif");
        assertEquals(576, fromSession.getWidth());

        DisplayState eps = new DisplayState();
        eps.setContentType(ContentType.EPS);
        // EPS is refused by the server.
        assertThrows(HTTPException.class, () -> exec.getMapImageDirect(ses, eps));
    }

    static byte[] get(String url) throws Exception
    {
        // A plain GET through URL.openStream, with the stream closed by try-with-resources.
        try (InputStream in = new URL(url).openStream())
        {
            return in.readAllBytes();
        }
    }

    @Test
    void mapAndServerInfoUrlsOpenWithGet() throws Exception
    {
        String id = exec.createSession(map(40, -76, 1000000), null, null, null, null);
        assertEquals(432, image(get(exec.getMapFromSessionURL(id)), "gif").getHeight());
        FeatureCollection none = new FeatureCollection();
        // An empty FeatureCollection and null display arguments still yield a 576 pixel wide GIF.
        assertEquals(576, image(get(exec.getMapDirectURL(map(40, -76, 1000000), null, null, none)), "gif").getWidth());
        assertTrue(new String(get(exec.getServerInfoURL())).contains("Stand-in"));
        assertTrue(exec.getServerInfo().contains(MapServerStub.COVERAGE));
    }

    @Test
    void requestsWorkEncrypted() throws Exception
    {
        // A separate Exec keeps the shared exec unencrypted for the other tests.
        Exec secret = new Exec("localhost", "mq", stub.getPort());
        secret.setEncryptionType(EncryptionType.RANDOM_SHUFFLE);
        MapState in = map(40, -76, 1000000);
        MapState out = new MapState();
        String id = secret.createSession(in, out, null, null, null);
        assertEquals(in, out);
        secret.zoomOut(id, in, out);
        assertEquals(2000000, out.getMapScale());
        assertEquals(576, image(secret.getMapImageFromSession(id), "gif").getWidth());
        // The direct URL is also built with the shuffle, so a plain GET must be decoded by the
        // server too.
        assertEquals(576, image(get(secret.getMapDirectURL(in, null, null, null)), "gif").getWidth());
    }

    @Test
    void requestsGoThroughTheProxyWithItsCredentials() throws Exception
    {
        // A second stub on its own port serves as the proxy and checks these credentials; the
        // finally block stops it even when an assertion fails.
        MapServerStub proxy = new MapServerStub(0, "mapuser", "s3cret");
        try
        {
            // The target host is in the reserved .invalid domain, so the reply can only come
            // through the proxy at localhost.
            Exec viaProxy = new Exec("mapserver.invalid", "mq", 80, "localhost", proxy.getPort());
            viaProxy.setProxyServerUser("mapuser");
            viaProxy.setProxyServerPassword("s3cret");
            assertTrue(viaProxy.getServerInfo().contains("Stand-in"));

            viaProxy.setProxyServerPassword("wrong");
            // With a wrong password, the proxy's 407 surfaces as the HTTPException status.
            HTTPException e = assertThrows(HTTPException.class, () -> viaProxy.getServerInfo());
            assertTrue(e.getStatus().startsWith("407"));
        }
        finally
        {
            proxy.stop();
        }
    }

    @Test
    void negativeSocketTimeoutIsRefused()
    {
        assertThrows(IllegalArgumentException.class, () -> exec.setSocketTimeout(-1));
    }
}
