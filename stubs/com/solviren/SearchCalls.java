/*
 * Registers the Search, IdentifyFeature, GetDrawnFeatures and GetRecordInfo calls on the given
 * MapServerStub, after filling an in-memory H2 table poi from RECORDS and building LineFeatures
 * from ROADS. The three feature calls gather candidates: the sent or session features, plus, for
 * Search and IdentifyFeature, the rows of the queried poi layer as PointFeatures and every road.
 * Each candidate is measured against an Area projected onto a plane: map pixels at 72 DPI when
 * there is a MapState, otherwise miles east and north. Those within the Area's buffer are returned
 * as serialized copies, nearest first and capped at the maximum, with their nearest lat/lng and,
 * given a map, pixels filled in. GetRecordInfo selects the requested poi fields row by row for
 * each RecordId.
 */
package com.solviren;

import static com.solviren.MapServerStub.mapState;
import static com.solviren.MapServerStub.read;
import static com.solviren.MapServerStub.save;
import static com.solviren.MapServerStub.toLatLng;
import static com.solviren.MapServerStub.toPixel;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Part of the STAND-IN mapping server (see MapServerStub): search, identify, drawn features and
 * record info. The roads of its coverage are the table ROADS below; its one database layer, "poi",
 * holds the point records of RECORDS in an in-memory H2 database filled at start.
 */
class SearchCalls
{
	static final String LAYER = "poi";

	// the roads: GEFID, name (the key), display type, then the shape as lat, lng pairs
	private static final Object[][] ROADS = {
		{1001L, "Market Street, Harrisburg", 20, new double[] {40.262, -76.895, 40.270, -76.880, 40.278, -76.865}},
		{1002L, "Market Street, Philadelphia", 20, new double[] {39.952, -75.190, 39.951, -75.170, 39.950, -75.150}},
		{1003L, "Broadway, New York", 20, new double[] {40.700, -74.015, 40.712, -74.008, 40.760, -73.985}},
		{1004L, "Charles Street, Baltimore", 20, new double[] {39.280, -76.614, 39.290, -76.612, 39.330, -76.617}},
		{1101L, "Harrisburg-Philadelphia Highway", 10, new double[] {40.265, -76.870, 40.100, -76.200, 40.050, -75.600, 39.960, -75.180}},
		{1102L, "Philadelphia-New York Highway", 10, new double[] {39.960, -75.160, 40.220, -74.760, 40.700, -74.020}},
		{1103L, "Baltimore-Philadelphia Highway", 10, new double[] {39.300, -76.600, 39.600, -76.000, 39.940, -75.180}},
	};

	// the records of layer "poi": RecordId, Name, DT, Lat, Lng
	private static final Object[][] RECORDS = {
		{"1", "State Museum", 3001, 40.2655, -76.8835},
		{"2", "Riverfront Diner", 3002, 40.2610, -76.8870},
		{"3", "Art Museum", 3001, 39.9656, -75.1810},
		{"4", "Market Diner", 3002, 39.9533, -75.1590},
		{"5", "Battery Hotel", 3003, 40.7040, -74.0150},
		{"6", "Harbor Museum", 3001, 39.2840, -76.6080},
		{"7", "Harbor Hotel", 3003, 39.2850, -76.6100},
	};
	private static final List<String> FIELDS = Arrays.asList("RecordId", "Name", "DT", "Lat", "Lng");

	private MapServerStub m_stub;
	private Connection m_db;
	private List<Feature> m_roads = new ArrayList<Feature>();

	SearchCalls(MapServerStub stub)
	{
		m_stub = stub;
		try {
			// a private in-memory database for each stand-in
			m_db = DriverManager.getConnection("jdbc:h2:mem:");
			m_db.createStatement().execute(
				"CREATE TABLE poi (RecordId VARCHAR PRIMARY KEY, Name VARCHAR, DT INT, Lat DOUBLE, Lng DOUBLE)");
			PreparedStatement insert = m_db.prepareStatement("INSERT INTO poi VALUES (?, ?, ?, ?, ?)");
			for (Object[] rec : RECORDS) {
				for (int i = 0; i < rec.length; i++) {
					insert.setObject(i + 1, rec[i]);
				}
				insert.executeUpdate();
			}
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
		for (Object[] r : ROADS) {
			LineFeature road = new LineFeature();
			road.setGEFID((Long) r[0]);
			road.setKey((String) r[1]);
			road.setDT((Integer) r[2]);
			double[] shape = (double[]) r[3];
			for (int i = 0; i < shape.length; i += 2) {
				road.getLatLngs().addLatLng(shape[i], shape[i + 1]);
			}
			m_roads.add(road);
		}
		stub.register("Search", this::search);
		stub.register("IdentifyFeature", this::identify);
		stub.register("GetDrawnFeatures", this::drawnFeatures);
		stub.register("GetRecordInfo", this::recordInfo);
	}

	// ------------------------------------------------------------------ calls

	private String search(URLStringTokenizer p) throws Exception
	{
		SearchCriteria sc = (SearchCriteria) read(p);
		String strCoverage = p.nextToken();
		DBLayerQueryCollection dbs = (DBLayerQueryCollection) read(p);
		FeatureCollection features = (FeatureCollection) read(p);
		DTCollection dts = (DTCollection) read(p);
		return matches(candidates(features, dbs, strCoverage), area(sc), dts, sc.getMaxMatches(), null);
	}

	private String identify(URLStringTokenizer p) throws Exception
	{
		Session ses = m_stub.session(p);
		IdentifyCriteria ic = (IdentifyCriteria) read(p);
		DTCollection dts = (DTCollection) read(p);
		MapState ms = mapState(ses);
		CoverageStyle cs = (CoverageStyle) ses.getObject(CoverageStyle.CLASS_NAME);
		String strCoverage = !ms.getCoverageName().isEmpty() || cs == null ? ms.getCoverageName() : cs.getName();
		List<Feature> all = candidates((FeatureCollection) ses.getObject(FeatureCollection.CLASS_NAME),
			(DBLayerQueryCollection) ses.getObject(DBLayerQueryCollection.CLASS_NAME), strCoverage);
		Area click = new Area(ms, ic.getRadius(), false, toLatLng(ms, 72, ic.getCenter()));
		return matches(all, click, dts, ic.getMaxMatches(), ms);
	}

	// the session's features that lie inside its map
	private String drawnFeatures(URLStringTokenizer p) throws Exception
	{
		Session ses = m_stub.session(p);
		MapState ms = mapState(ses);
		int w = ms.getWidthPixels(72);
		int h = ms.getHeightPixels(72);
		Area map = new Area(ms, 0, true, toLatLng(ms, 72, new Point(0, 0)),
			toLatLng(ms, 72, new Point(w, 0)), toLatLng(ms, 72, new Point(w, h)),
			toLatLng(ms, 72, new Point(0, h)));
		List<Feature> features = features((FeatureCollection) ses.getObject(FeatureCollection.CLASS_NAME));
		return matches(features, map, new DTCollection(), Integer.MAX_VALUE, ms);
	}

	private String recordInfo(URLStringTokenizer p) throws Exception
	{
		StringCollection names = (StringCollection) read(p);
		DBLayerQuery q = (DBLayerQuery) read(p);
		StringCollection ids = (StringCollection) read(p);
		StringBuilder select = new StringBuilder();
		for (int i = 0; i < names.getSize(); i++) {
			if (FIELDS.stream().noneMatch(names.getAt(i)::equalsIgnoreCase)) {
				throw new MapServerStub.StubException(400, "Unknown field: " + names.getAt(i));
			}
			select.append(i == 0 ? "" : ", ").append(names.getAt(i));
		}
		PreparedStatement st = layerQuery(q, select.toString(), "RecordId = ?");
		RecordSet rs = new RecordSet();
		rs.m_scFields = names;
		for (int i = 0; i < ids.getSize(); i++) {
			st.setString(1, ids.getAt(i));
			ResultSet row = st.executeQuery();
			if (row.next()) {
				StringCollection values = new StringCollection();
				for (int k = 1; k <= names.getSize(); k++) {
					values.add(row.getString(k));
				}
				rs.m_mRecordSet.put(rs.m_mRecordSet.size() + 1, values);
			}
		}
		return save(rs);
	}

	// ------------------------------------------------------------------ features and records

	// the given features, the DB layers' records and the roads of the coverage ("" is the stand-in's own)
	private List<Feature> candidates(FeatureCollection features, DBLayerQueryCollection dbs, String strCoverage)
		throws Exception
	{
		if (!strCoverage.isEmpty() && !strCoverage.equals(MapServerStub.COVERAGE)) {
			throw new MapServerStub.StubException(404, "Unknown coverage: " + strCoverage);
		}
		List<Feature> all = features(features);
		for (int i = 0; dbs != null && i < dbs.getSize(); i++) {
			ResultSet rec = layerQuery(dbs.getAt(i), "RecordId, DT, Lat, Lng", "TRUE").executeQuery();
			while (rec.next()) {
				PointFeature f = new PointFeature();
				f.setKey(rec.getString(1));
				f.setDT(rec.getInt(2));
				f.setCenterLatLng(new LatLng(rec.getDouble(3), rec.getDouble(4)));
				all.add(f);
			}
		}
		all.addAll(m_roads);
		return all;
	}

	private static List<Feature> features(FeatureCollection fc)
	{
		List<Feature> list = new ArrayList<Feature>();
		for (int i = 0; fc != null && i < fc.getSize(); i++) {
			list.add(fc.getAt(i));
		}
		return list;
	}

	// the layer's query: the stand-in's own condition, and the extra criteria added as written
	private PreparedStatement layerQuery(DBLayerQuery q, String strSelect, String strWhere) throws Exception
	{
		if (!q.getDBLayerName().equalsIgnoreCase(LAYER)) {
			throw new MapServerStub.StubException(404, "Unknown DB layer: " + q.getDBLayerName());
		}
		String strExtra = q.getExtraCriteria();
		return m_db.prepareStatement("SELECT " + strSelect + " FROM poi WHERE " + strWhere
			+ (strExtra.isEmpty() ? "" : " AND (" + strExtra + ")"));
	}

	/**
	 * The features within the area, of the display types when there are any, nearest first, at most
	 * nMax: copies with their closest lat/lng filled in, and with a map, their pixels.
	 */
	private static String matches(List<Feature> all, Area area, DTCollection dts, int nMax, MapState ms)
		throws Exception
	{
		List<Integer> dtList = MapServerStub.dtList(dts);
		List<Map.Entry<Double, Feature>> found = new ArrayList<Map.Entry<Double, Feature>>();
		for (Feature f : all) {
			if (!dtList.isEmpty() && !dtList.contains(f.getDT())) {
				continue;
			}
			Feature copy = (Feature) read(new URLStringTokenizer(save(f)));
			LatLngCollection shape = new LatLngCollection();
			if (copy instanceof PointFeature) {
				shape.add(((PointFeature) copy).getCenterLatLng());
			} else {
				shape.append(copy instanceof LineFeature ? ((LineFeature) copy).getLatLngs() : ((PolygonFeature) copy).getLatLngs());
			}
			LatLng nearest = new LatLng();
			double d = area.distance(shape, copy instanceof PolygonFeature, nearest);
			if (d <= area.m_dBuffer) {
				fill(copy, nearest, shape, ms);
				found.add(new AbstractMap.SimpleEntry<Double, Feature>(d, copy));
			}
		}
		found.sort(Map.Entry.comparingByKey());
		FeatureCollection fc = new FeatureCollection();
		for (int i = 0; i < found.size() && i < nMax; i++) {
			fc.add(found.get(i).getValue());
		}
		return save(fc);
	}

	private static void fill(Feature f, LatLng nearest, LatLngCollection shape, MapState ms)
	{
		Point pt = ms == null ? new Point() : toPixel(ms, 72, nearest);
		if (f instanceof PointFeature) {
			if (ms != null) {
				((PointFeature) f).setCenterPoint(pt);
			}
			return;
		}
		PointCollection pts = f instanceof LineFeature ? ((LineFeature) f).getPoints() : ((PolygonFeature) f).getPoints();
		if (ms != null) {
			pts.removeAll();
			for (int i = 0; i < shape.getSize(); i++) {
				pts.add(toPixel(ms, 72, shape.getAt(i)));
			}
		}
		if (f instanceof LineFeature) {
			((LineFeature) f).setClosestLatLng(nearest);
			((LineFeature) f).setClosestPoint(pt);
		} else {
			((PolygonFeature) f).setClosestLatLng(nearest);
			((PolygonFeature) f).setClosestPoint(pt);
		}
	}

	// ------------------------------------------------------------------ areas

	// the area of search criteria: a shape and the miles around it
	private static Area area(SearchCriteria sc)
	{
		if (sc instanceof RadiusSearchCriteria) {
			return new Area(null, ((RadiusSearchCriteria) sc).getRadius(), false, ((RadiusSearchCriteria) sc).getCenter());
		} else if (sc instanceof RectSearchCriteria) {
			LatLng ul = ((RectSearchCriteria) sc).getUpperLeft();
			LatLng lr = ((RectSearchCriteria) sc).getLowerRight();
			return new Area(null, 0, true, ul, new LatLng(ul.getLatitude(), lr.getLongitude()), lr,
				new LatLng(lr.getLatitude(), ul.getLongitude()));
		} else if (sc instanceof PolySearchCriteria) {
			return new Area(null, 0, true, array(((PolySearchCriteria) sc).getShapePoints()));
		}
		CorridorSearchCriteria c = (CorridorSearchCriteria) sc;
		return new Area(null, c.getCorridorWidth(), false, array(c.getShapePoints()));
	}

	private static LatLng[] array(LatLngCollection lls)
	{
		LatLng[] a = new LatLng[lls.getSize()];
		for (int i = 0; i < a.length; i++) {
			a[i] = lls.getAt(i);
		}
		return a;
	}

	/**
	 * A shape (a polygon when closed) and the distance around it, on a plane: a map's pixels, or
	 * without a map, miles east and north.
	 */
	private static class Area
	{
		final double m_dBuffer;
		final boolean m_bClosed;
		final LatLng[] m_lls;
		final double[][] m_xy;
		final Function<LatLng, double[]> m_proj;

		Area(MapState ms, double dBuffer, boolean bClosed, LatLng... lls)
		{
			m_lls = lls;
			m_dBuffer = dBuffer;
			m_bClosed = bClosed;
			double shrink = lls.length == 0 ? 1 : Math.cos(Math.toRadians(lls[0].getLatitude()));
			m_proj = ms != null ? ll -> xy(toPixel(ms, 72, ll))
				: ll -> new double[] {ll.getLongitude() * SearchCriteria.MILES_PER_DEGREE_LAT * shrink,
					ll.getLatitude() * SearchCriteria.MILES_PER_DEGREE_LAT};
			m_xy = new double[lls.length][];
			for (int i = 0; i < lls.length; i++) {
				m_xy[i] = m_proj.apply(lls[i]);
			}
		}

		/** The distance from a shape (a polygon when closed) to this one; nearest gets its point nearest to it. */
		double distance(LatLngCollection lls, boolean bClosed, LatLng nearest)
		{
			double[][] f = new double[lls.getSize()][];
			for (int i = 0; i < f.length; i++) {
				f[i] = m_proj.apply(lls.getAt(i));
			}
			double best = Double.POSITIVE_INFINITY;
			for (int i = 0; i < segments(f, bClosed); i++) {
				double[] p = f[i];
				double[] q = f[(i + 1) % f.length];
				List<double[]> cands = new ArrayList<double[]>();
				cands.add(new double[] {m_bClosed && inside(p, m_xy) ? 0 : Double.POSITIVE_INFINITY, 0});
				for (int j = 0; j < segments(m_xy, m_bClosed); j++) {
					double[] a = m_xy[j];
					double[] b = m_xy[(j + 1) % m_xy.length];
					// each end onto the other segment, or where they cross: {distance, place on pq}
					cands.add(onto(a, p, q));
					cands.add(onto(b, p, q));
					cands.add(new double[] {onto(p, a, b)[0], 0});
					cands.add(new double[] {onto(q, a, b)[0], 1});
					cands.add(crossing(p, q, a, b));
				}
				for (double[] c : cands) {
					if (c[0] < best) {
						best = c[0];
						LatLng s = lls.getAt(i);
						LatLng e = lls.getAt((i + 1) % f.length);
						nearest.setLatLng(s.getLatitude() + c[1] * (e.getLatitude() - s.getLatitude()),
							s.getLongitude() + c[1] * (e.getLongitude() - s.getLongitude()));
					}
				}
			}
			// this area inside the given polygon
			if (bClosed && m_xy.length > 0 && inside(m_xy[0], f)) {
				best = 0;
				nearest.setLatLng(m_lls[0].getLatitude(), m_lls[0].getLongitude());
			}
			return best;
		}
	}

	private static double[] xy(Point pt)
	{
		return new double[] {pt.getX(), pt.getY()};
	}

	// a lone point is one segment, a polygon closes back to its first point
	private static int segments(double[][] pts, boolean bClosed)
	{
		return pts.length == 1 ? 1 : bClosed ? pts.length : pts.length - 1;
	}

	// the distance from x to segment ab, and where on ab (0 to 1) its nearest point lies
	private static double[] onto(double[] x, double[] a, double[] b)
	{
		double dx = b[0] - a[0];
		double dy = b[1] - a[1];
		double len = dx * dx + dy * dy;
		double t = len == 0 ? 0 : Math.max(0, Math.min(1, ((x[0] - a[0]) * dx + (x[1] - a[1]) * dy) / len));
		return new double[] {Math.hypot(a[0] + t * dx - x[0], a[1] + t * dy - x[1]), t};
	}

	// where segment pq crosses segment ab (distance 0), or infinitely far
	private static double[] crossing(double[] p, double[] q, double[] a, double[] b)
	{
		double rx = q[0] - p[0];
		double ry = q[1] - p[1];
		double sx = b[0] - a[0];
		double sy = b[1] - a[1];
		double den = rx * sy - ry * sx;
		double t = ((a[0] - p[0]) * sy - (a[1] - p[1]) * sx) / den;
		double u = ((a[0] - p[0]) * ry - (a[1] - p[1]) * rx) / den;
		return new double[] {t >= 0 && t <= 1 && u >= 0 && u <= 1 ? 0 : Double.POSITIVE_INFINITY, t};
	}

	// whether pt lies inside the polygon (even-odd rule)
	private static boolean inside(double[] pt, double[][] poly)
	{
		boolean in = false;
		for (int i = 0, j = poly.length - 1; i < poly.length; j = i++) {
			if ((poly[i][1] > pt[1]) != (poly[j][1] > pt[1]) && pt[0] < (poly[j][0] - poly[i][0])
				* (pt[1] - poly[i][1]) / (poly[j][1] - poly[i][1]) + poly[i][0]) {
				in = !in;
			}
		}
		return in;
	}
}
