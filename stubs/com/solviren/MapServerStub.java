package com.solviren;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * A STAND-IN for the mapping server, for tests and the example; it is not the real server. It speaks
 * the server's HTTP protocol on localhost and answers each call by computing from the request, with
 * the project's own classes reading and writing the wire format. It holds no map data and renders
 * no map: a map image is a plain background of the map's size. Started with a user and password, it
 * also acts as the proxy that Exec connects to, and answers 407 to wrong proxy credentials.
 *
 * Usage: java com.solviren.MapServerStub port [proxyUser proxyPassword]
 */
public class MapServerStub
{
	/** Answers one call from its parameters: a String, or a byte[] for an image. */
	interface Call
	{
		Object answer(URLStringTokenizer params) throws Exception;
	}

	static final String COVERAGE = "stubcov";

	// inches on the map per degree of latitude at scale 1:1
	private static final double INCHES_PER_LAT_DEG = 69.17097473144531 * 63360;
	// the stand-in's own zoom levels, smallest scale first: those of a default AutoMapCovSwitch
	private static final IntCollection ZOOM_LEVELS = new AutoMapCovSwitch().getZoomLevels();

	private HttpServer m_server;
	private String m_strProxyAuthorization;
	private Map<String, Call> m_calls = new HashMap<String, Call>();
	private Map<String, Session> m_sessions = new HashMap<String, Session>();

	public MapServerStub(int nPort, String strProxyUser, String strProxyPassword) throws IOException
	{
		if (strProxyUser != null) {
			m_strProxyAuthorization = "Basic " + Base64.getEncoder().encodeToString(
				(strProxyUser + ":" + strProxyPassword).getBytes(StandardCharsets.ISO_8859_1));
		}
		m_calls.put("CreateSession", this::createSession);
		m_calls.put("GetSession.1", p -> save(session(p)));
		m_calls.put("UpdateSession", this::updateSession);
		m_calls.put("UpdateSessionDirect.1", this::updateSessionDirect);
		m_calls.put("DeleteSession", this::deleteSession);
		m_calls.put("LLToPix", this::llToPix);
		m_calls.put("PixToLL", this::pixToLL);
		m_calls.put("GetMapDirect.1", p -> image(mapState((Session) read(p)), (DisplayState) read(p)));
		m_calls.put("GetMapFromSession.1", p -> image(mapState(session(p)), (DisplayState) read(p)));
		m_calls.put("GetServerInfo", p -> "Stand-in mapping server (MapServerStub), info type "
			+ p.nextAsLong() + ", coverage " + COVERAGE);
		new GeoRouteCalls(this);
		new SearchCalls(this);

		m_server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), nPort), 0);
		m_server.createContext("/", this::handle);
		m_server.start();
	}

	public int getPort()
	{
		return m_server.getAddress().getPort();
	}

	public void stop()
	{
		m_server.stop(0);
	}

	public static void main(String[] args) throws IOException
	{
		MapServerStub stub = new MapServerStub(Integer.parseInt(args[0]),
			args.length > 2 ? args[1] : null, args.length > 2 ? args[2] : null);
		System.out.println("Stand-in mapping server listening on localhost:" + stub.getPort());
	}

	void register(String strCall, Call call)
	{
		m_calls.put(strCall, call);
	}

	// ------------------------------------------------------------------ HTTP

	private synchronized void handle(HttpExchange ex) throws IOException
	{
		int status = 200;
		byte[] body;
		try {
			String auth = ex.getRequestHeaders().getFirst("Proxy-Authorization");
			if (m_strProxyAuthorization != null && !m_strProxyAuthorization.equals(auth)) {
				throw new StubException(407, "Proxy authentication required");
			}
			// the query is "e=<0|1>&<Call>=", followed by the parameters on a GET
			String query = ex.getRequestURI().getRawQuery();
			int amp = query == null ? -1 : query.indexOf('&');
			int eq = amp < 0 ? -1 : query.indexOf('=', amp);
			if (eq < 0 || !query.startsWith("e=")) {
				throw new StubException(400, "Bad request: " + query);
			}
			boolean encrypted = query.substring(2, amp).equals("1");
			String strCall = query.substring(amp + 1, eq);
			Call call = m_calls.get(strCall);
			if (call == null) {
				throw new StubException(404, "Unknown call: " + strCall);
			}
			String params = ex.getRequestMethod().equals("GET") ? query.substring(eq + 1) : readBody(ex.getRequestBody());
			if (encrypted) {
				params = MQRandomShuffleEncryptor.decrypt(params);
			}
			// read and answer in the client's format: the closing Authentication's header (after the
			// last ':', strings being URL-encoded) is its class name in the text format, its id in the numeric
			int colon = params.lastIndexOf(':');
			MQObject.setFormat(params.startsWith(Authentication.CLASS_NAME, params.lastIndexOf(',', colon) + 1)
				? MQObject.FORMAT_TEXT_NAME : MQObject.FORMAT_NUMERIC_ID);
			URLStringTokenizer parser = new URLStringTokenizer(params);
			Object answer = call.answer(parser);
			// every request ends with an Authentication object and a random number: read, not checked
			read(parser);
			parser.nextAsInt();
			if (answer instanceof byte[]) {
				body = (byte[]) answer;
				ex.getResponseHeaders().set("Content-Type", body[0] == 'G' ? "image/gif" : "image/png");
			} else {
				String text = (String) answer;
				body = (encrypted ? MQRandomShuffleEncryptor.encrypt(text) : text).getBytes(StandardCharsets.ISO_8859_1);
				ex.getResponseHeaders().set("Content-Type", "text/plain");
			}
		} catch (StubException e) {
			status = e.m_nStatus;
			body = e.getMessage().getBytes(StandardCharsets.ISO_8859_1);
		} catch (Exception e) {
			status = 400;
			body = ("Cannot handle the request: " + e).getBytes(StandardCharsets.ISO_8859_1);
		}
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		ex.getResponseBody().write(body);
		ex.close();
	}

	private static String readBody(InputStream in) throws IOException
	{
		return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
	}

	/** An error answered with the given HTTP status. */
	static class StubException extends Exception
	{
		final int m_nStatus;

		StubException(int nStatus, String strMessage)
		{
			super(strMessage);
			m_nStatus = nStatus;
		}
	}

	// ------------------------------------------------------------------ wire helpers

	static MQObject read(URLStringTokenizer parser) throws MQException
	{
		return MQObjectFactory.createObject(parser);
	}

	static String save(MQObject... objects)
	{
		MQStringBuffer sb = new MQStringBuffer();
		for (MQObject o : objects) {
			o.saveMe(sb, true);
		}
		return sb.toString();
	}

	/** The fields of an object without its header, for members that have no getter. */
	static URLStringTokenizer fields(MQObject o)
	{
		MQStringBuffer sb = new MQStringBuffer();
		o.saveMe(sb, false);
		return new URLStringTokenizer(sb.toString());
	}

	// the factory does not build SessionIDs: the object reads itself
	static String sessionId(URLStringTokenizer parser) throws MQException
	{
		SessionID id = new SessionID();
		id.loadMe(parser);
		return id.getSessionID();
	}

	/** The stored session named by the SessionID read next. */
	Session session(URLStringTokenizer parser) throws Exception
	{
		return session(sessionId(parser));
	}

	Session session(String strId) throws StubException
	{
		Session ses = m_sessions.get(strId);
		if (ses == null) {
			throw new StubException(404, "Unknown session id: " + strId);
		}
		return ses;
	}

	/** The session's MapState; a default one is added to a session that has none. */
	static MapState mapState(Session ses)
	{
		MapState ms = (MapState) ses.getObject(MapState.CLASS_NAME);
		if (ms == null) {
			ms = new MapState();
			ms.setCenter(new LatLng(39.5, -98.35));
			ms.setMapScale(24000000);
			ms.setWidthInches(8);
			ms.setHeightInches(6);
			ms.setCoverageName(COVERAGE);
			ses.addOne(ms);
		}
		return ms;
	}

	// ------------------------------------------------------------------ projection

	// equirectangular: pixels per degree of latitude from the scale and DPI
	private static double pixelsPerLatDeg(MapState ms, int dpi)
	{
		return INCHES_PER_LAT_DEG * dpi / ms.getMapScale();
	}

	private static double lngShrink(MapState ms)
	{
		return Math.cos(Math.toRadians(ms.getCenter().getLatitude()));
	}

	static Point toPixel(MapState ms, int dpi, LatLng ll)
	{
		double ppd = pixelsPerLatDeg(ms, dpi);
		LatLng c = ms.getCenter();
		return new Point(
			(int) Math.round(ms.getWidthPixels(dpi) / 2.0 + (ll.getLongitude() - c.getLongitude()) * ppd * lngShrink(ms)),
			(int) Math.round(ms.getHeightPixels(dpi) / 2.0 - (ll.getLatitude() - c.getLatitude()) * ppd));
	}

	static LatLng toLatLng(MapState ms, int dpi, Point pt)
	{
		double ppd = pixelsPerLatDeg(ms, dpi);
		LatLng c = ms.getCenter();
		return new LatLng(c.getLatitude() - (pt.getY() - ms.getHeightPixels(dpi) / 2.0) / ppd,
			c.getLongitude() + (pt.getX() - ms.getWidthPixels(dpi) / 2.0) / (ppd * lngShrink(ms)));
	}

	/**
	 * Centres the map on the box of the given points and sets the scale that shows it, times the
	 * factor; with bKeepCenter the centre stays and the box is taken around it.
	 */
	static void fit(MapState ms, LatLngCollection lls, double dFactor, boolean bKeepCenter)
	{
		LatLng ul = new LatLng();
		LatLng lr = new LatLng();
		if (!lls.getBoundingRect(ul, lr)) {
			return;
		}
		if (bKeepCenter) {
			LatLng c = ms.getCenter();
			double dLat = Math.max(ul.getLatitude() - c.getLatitude(), c.getLatitude() - lr.getLatitude());
			double dLng = Math.max(lr.getLongitude() - c.getLongitude(), c.getLongitude() - ul.getLongitude());
			ul.setLatLng(c.getLatitude() + dLat, c.getLongitude() - dLng);
			lr.setLatLng(c.getLatitude() - dLat, c.getLongitude() + dLng);
		}
		ms.setCenter(new LatLng((ul.getLatitude() + lr.getLatitude()) / 2, (ul.getLongitude() + lr.getLongitude()) / 2));
		double scale = Math.max(
			(ul.getLatitude() - lr.getLatitude()) * INCHES_PER_LAT_DEG / ms.getHeightInches(),
			(lr.getLongitude() - ul.getLongitude()) * INCHES_PER_LAT_DEG * lngShrink(ms) / ms.getWidthInches());
		ms.setMapScale((int) Math.max(Math.round(scale * dFactor), ZOOM_LEVELS.getAt(0).intValue()));
	}

	// ------------------------------------------------------------------ map commands

	/** Applies the map command among the sent objects, if any, to the session's MapState. */
	static void applyMapCommand(Session ses, Session sent, int dpi)
	{
		MapState ms = mapState(ses);
		for (int i = 0; i < sent.getSize(); i++) {
			MQObject cmd = sent.getAt(i);
			if (cmd instanceof Center) {
				ms.setCenter(toLatLng(ms, dpi, ((Center) cmd).getCenter()));
			} else if (cmd instanceof CenterLatLng) {
				ms.setCenter(((CenterLatLng) cmd).getCenterLL());
			} else if (cmd instanceof Pan) {
				Point delta = fields(cmd).nextAsPoint();
				ms.setCenter(toLatLng(ms, dpi, new Point(ms.getWidthPixels(dpi) / 2 + delta.getX(),
					ms.getHeightPixels(dpi) / 2 + delta.getY())));
			} else if (cmd instanceof ZoomIn) {
				zoom(ms, dpi, ((ZoomIn) cmd).getCenter(), ms.getMapScale() / 2);
			} else if (cmd instanceof ZoomOut) {
				zoom(ms, dpi, ((ZoomOut) cmd).getCenter(), ms.getMapScale() * 2);
			} else if (cmd instanceof ZoomTo) {
				zoom(ms, dpi, ((ZoomTo) cmd).getCenter(), zoomScale(ses, (int) ((ZoomTo) cmd).getZoomLevel()));
			} else if (cmd instanceof ZoomToRect) {
				Point ul = new Point();
				Point lr = new Point();
				((ZoomToRect) cmd).getRect(ul, lr);
				fit(ms, latLngs(toLatLng(ms, dpi, ul), toLatLng(ms, dpi, lr)), 1, false);
			} else if (cmd instanceof ZoomToRectLatLng) {
				LatLng ul = new LatLng();
				LatLng lr = new LatLng();
				((ZoomToRectLatLng) cmd).getRect(ul, lr);
				fit(ms, latLngs(ul, lr), 1, false);
			} else if (cmd instanceof BestFit) {
				BestFit bf = (BestFit) cmd;
				fit(ms, featureLatLngs(ses, bf.getDTs()), bf.getScaleAdjustmentFactor(), bf.getKeepCenter());
			} else if (cmd instanceof BestFitLL) {
				BestFitLL bf = (BestFitLL) cmd;
				fit(ms, bf.getLatLngs(), bf.getScaleAdjustmentFactor(), bf.getKeepCenter());
			}
		}
	}

	private static LatLngCollection latLngs(LatLng a, LatLng b)
	{
		LatLngCollection lls = new LatLngCollection();
		lls.add(a);
		lls.add(b);
		return lls;
	}

	// centres on the point unless it is unset (32767,32767), then sets the scale
	private static void zoom(MapState ms, int dpi, Point center, int nScale)
	{
		if (center.valid()) {
			ms.setCenter(toLatLng(ms, dpi, center));
		}
		ms.setMapScale(nScale);
	}

	// the scale of a zoom level (0 first): from the session's AutoMapCovSwitch, or the stand-in's own
	private static int zoomScale(Session ses, int nLevel)
	{
		AutoMapCovSwitch sw = (AutoMapCovSwitch) ses.getObject(AutoMapCovSwitch.CLASS_NAME);
		IntCollection levels = sw != null && sw.getZoomLevels().getSize() > 0 ? sw.getZoomLevels() : ZOOM_LEVELS;
		return levels.getAt(Math.max(0, Math.min(nLevel, levels.getSize() - 1))).intValue();
	}

	/** The lat/lngs of the session's features, of the given display types when there are any. */
	static LatLngCollection featureLatLngs(Session ses, DTCollection dts)
	{
		LatLngCollection lls = new LatLngCollection();
		FeatureCollection features = (FeatureCollection) ses.getObject(FeatureCollection.CLASS_NAME);
		for (int i = 0; features != null && i < features.getSize(); i++) {
			Feature f = features.getAt(i);
			if (dts.getSize() > 0 && !dtList(dts).contains(f.getDT())) {
				continue;
			}
			if (f instanceof PointFeature) {
				lls.add(((PointFeature) f).getCenterLatLng());
			} else if (f instanceof LineFeature) {
				lls.append(((LineFeature) f).getLatLngs());
			} else {
				lls.append(((PolygonFeature) f).getLatLngs());
			}
		}
		return lls;
	}

	static java.util.List<Integer> dtList(DTCollection dts)
	{
		java.util.List<Integer> list = new java.util.ArrayList<Integer>();
		for (int i = 0; i < dts.getSize(); i++) {
			list.add(dts.getAt(i));
		}
		return list;
	}

	// ------------------------------------------------------------------ calls

	private String createSession(URLStringTokenizer p) throws Exception
	{
		Session ses = (Session) read(p);
		mapState(ses);
		String strId = UUID.randomUUID().toString();
		m_sessions.put(strId, ses);
		SessionID id = new SessionID();
		id.setSessionID(strId);
		return save(id, mapState(ses));
	}

	private String updateSession(URLStringTokenizer p) throws Exception
	{
		Session stored = session(p);
		Session sent = (Session) read(p);
		// the map command is applied, not kept
		for (int i = 0; i < sent.getSize(); i++) {
			if (!sent.isMapCommandObject(sent.getAt(i))) {
				stored.addOne(sent.getAt(i));
			}
		}
		applyMapCommand(stored, sent, 72);
		return save(mapState(stored));
	}

	private String updateSessionDirect(URLStringTokenizer p) throws Exception
	{
		Session ses = (Session) read(p);
		DisplayState ds = (DisplayState) read(p);
		applyMapCommand(ses, ses, ds.getDPI());
		return save(ses);
	}

	private String deleteSession(URLStringTokenizer p) throws Exception
	{
		String strId = sessionId(p);
		if (m_sessions.remove(strId) == null) {
			return "MQException: unknown session id " + strId;
		}
		return "";
	}

	private String llToPix(URLStringTokenizer p) throws Exception
	{
		LatLngCollection lls = (LatLngCollection) read(p);
		MapState ms = (MapState) read(p);
		int dpi = ((DisplayState) read(p)).getDPI();
		PointCollection pts = new PointCollection();
		for (int i = 0; i < lls.getSize(); i++) {
			pts.add(toPixel(ms, dpi, lls.getAt(i)));
		}
		return save(pts);
	}

	private String pixToLL(URLStringTokenizer p) throws Exception
	{
		PointCollection pts = (PointCollection) read(p);
		MapState ms = (MapState) read(p);
		int dpi = ((DisplayState) read(p)).getDPI();
		LatLngCollection lls = new LatLngCollection();
		for (int i = 0; i < pts.getSize(); i++) {
			lls.add(toLatLng(ms, dpi, pts.getAt(i)));
		}
		return save(lls);
	}

	// a plain background of the map's pixel size at the display's DPI, as GIF or PNG
	private byte[] image(MapState ms, DisplayState ds) throws Exception
	{
		String strType = ContentType.GIF.equals(ds.getContentType()) ? "gif"
			: ContentType.PNG.equals(ds.getContentType()) ? "png" : null;
		if (strType == null) {
			throw new StubException(415, "Unsupported content type: " + ds.getContentType());
		}
		BufferedImage img = new BufferedImage(ms.getWidthPixels(ds.getDPI()), ms.getHeightPixels(ds.getDPI()),
			BufferedImage.TYPE_BYTE_INDEXED);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, strType, out);
		return out.toByteArray();
	}
}
