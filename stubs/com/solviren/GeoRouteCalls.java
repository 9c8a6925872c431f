package com.solviren;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the STAND-IN mapping server (see MapServerStub): geocoding against a small place list of
 * its own, and routes as straight great-circle legs between the sent locations. It holds no street
 * network and no real address data.
 */
class GeoRouteCalls
{
	// the places the stand-in knows: city, state, postal code, country, latitude, longitude
	static final String[][] PLACES = {
		{"Philadelphia", "PA", "19107", "US", "39.9526", "-75.1652"},
		{"Pittsburgh", "PA", "15222", "US", "40.4406", "-79.9959"},
		{"Harrisburg", "PA", "17101", "US", "40.2732", "-76.8867"},
		{"Erie", "PA", "16501", "US", "42.1292", "-80.0851"},
		{"New York", "NY", "10007", "US", "40.7128", "-74.0060"},
		{"Albany", "NY", "12207", "US", "42.6526", "-73.7562"},
		{"Buffalo", "NY", "14202", "US", "42.8864", "-78.8784"},
		{"Newark", "NJ", "07102", "US", "40.7357", "-74.1724"},
		{"Trenton", "NJ", "08608", "US", "40.2206", "-74.7597"},
		{"Baltimore", "MD", "21202", "US", "39.2904", "-76.6122"},
		{"Portland", "ME", "04101", "US", "43.6591", "-70.2568"},
		{"Chicago", "IL", "60602", "US", "41.8781", "-87.6298"},
		{"Denver", "CO", "80202", "US", "39.7392", "-104.9903"},
		{"Portland", "OR", "97204", "US", "45.5152", "-122.6784"},
	};

	// GeoAddress result codes: what matched
	static final String POSTAL_MATCH = "PC";
	static final String CITY_MATCH = "CS";

	// travel speeds by route type, in miles per hour
	static final double DRIVE_MPH = 50;
	static final double WALK_MPH = 3;

	// routes kept by session id
	private Map<String, RouteResults> m_routes = new HashMap<String, RouteResults>();

	GeoRouteCalls(MapServerStub stub)
	{
		stub.register("Geocode.1", p -> {
			MQObject loc = MapServerStub.read(p);
			return MapServerStub.save(geocode(loc, maxMatches(MapServerStub.read(p))));
		});
		stub.register("BatchGeocode", p -> {
			LocationCollection lc = (LocationCollection) MapServerStub.read(p);
			long max = maxMatches(MapServerStub.read(p));
			LocationCollectionCollection results = new LocationCollectionCollection();
			for (int i = 0; i < lc.getSize(); i++) {
				results.add(geocode(lc.getAt(i), max));
			}
			return MapServerStub.save(results);
		});
		stub.register("ReverseGeocode", GeoRouteCalls::reverseGeocode);
		stub.register("DoRoute.2", p -> {
			LocationCollection lc = (LocationCollection) MapServerStub.read(p);
			RouteOptions ro = (RouteOptions) MapServerStub.read(p);
			String strId = MapServerStub.sessionId(p);
			RouteResults rr = route(lc, ro);
			if (strId.length() > 0) {
				stub.session(strId);
				m_routes.put(strId, rr);
			}
			return MapServerStub.save(rr);
		});
		stub.register("DoRouteMatrix", GeoRouteCalls::routeMatrix);
		stub.register("DeleteRoute", p -> {
			String strId = MapServerStub.sessionId(p);
			return m_routes.remove(strId) == null ? "MQException: no route kept with session id " + strId : "";
		});
	}

	// the maximum matches of the options (the first of a collection); 0 or less: no limit
	private static long maxMatches(MQObject options)
	{
		if (options instanceof AutoGeocodeCovSwitch) {
			return ((AutoGeocodeCovSwitch) options).getMaxMatches();
		}
		GeocodeOptionsCollection goc = (GeocodeOptionsCollection) options;
		return goc.getSize() > 0 ? goc.getAt(0).getMaxMatches() : 0;
	}

	// the places the location names, as GeoAddresses, at most nMax of them
	private static LocationCollection geocode(MQObject loc, long nMax)
	{
		LocationCollection lc = new LocationCollection();
		for (String[] place : PLACES) {
			String strCode = match((Location) loc, place);
			if (strCode != null && (nMax <= 0 || lc.getSize() < nMax)) {
				lc.add(geoAddress(place, loc, strCode));
			}
		}
		return lc;
	}

	// what of the place the location names: its postal code, its city with state, or nothing (null)
	private static String match(Location loc, String[] place)
	{
		if (loc instanceof Address) {
			Address a = (Address) loc;
			return place[2].equals(a.getPostalCode()) ? POSTAL_MATCH
				: place[0].equalsIgnoreCase(a.getCity()) && place[1].equalsIgnoreCase(a.getState()) ? CITY_MATCH : null;
		}
		// a single line: the postal code or city among its words
		String strLine = " " + ((SingleLineAddress) loc).getAddress().toLowerCase().replaceAll("[^a-z0-9]+", " ") + " ";
		return strLine.contains(" " + place[2] + " ") ? POSTAL_MATCH
			: strLine.contains(" " + place[0].toLowerCase() + " ") ? CITY_MATCH : null;
	}

	// the place as a GeoAddress, with the other address fields of the sent Address, if any
	private static GeoAddress geoAddress(String[] place, MQObject sent, String strCode)
	{
		GeoAddress ga = new GeoAddress();
		if (sent instanceof Address) {
			for (int i = 1; i <= 7; i++) {
				ga.setAdminArea(i, ((Address) sent).getAdminArea(i));
			}
			ga.setStreet(((Address) sent).getStreet());
		}
		ga.setCity(place[0]);
		ga.setState(place[1]);
		ga.setPostalCode(place[2]);
		ga.setCountry(place[3]);
		ga.setLatLng(latLng(place));
		ga.setResultCode(strCode);
		return ga;
	}

	private static LatLng latLng(String[] place)
	{
		return new LatLng(Double.parseDouble(place[4]), Double.parseDouble(place[5]));
	}

	// the place nearest to the point
	private static String reverseGeocode(URLStringTokenizer p) throws Exception
	{
		LatLng ll = p.nextAsLatLng();
		// the caller's LocationCollection, the map and the geocode coverage names select nothing
		MapServerStub.read(p);
		p.nextToken();
		p.nextToken();
		String[] nearest = PLACES[0];
		for (String[] place : PLACES) {
			if (ll.arcDistance(latLng(place)) < ll.arcDistance(latLng(nearest))) {
				nearest = place;
			}
		}
		LocationCollection lc = new LocationCollection();
		lc.add(geoAddress(nearest, null, CITY_MATCH));
		return MapServerStub.save(lc);
	}

	// the message for a location without a valid lat/lng, or null when all have one
	private static String invalidLocation(LocationCollection lc)
	{
		for (int i = 0; i < lc.getSize(); i++) {
			if (!(lc.getAt(i) instanceof GeoAddress) || !((GeoAddress) lc.getAt(i)).getLatLng().valid()) {
				return "102 Location " + (i + 1) + " has no valid latitude/longitude.";
			}
		}
		return null;
	}

	private static LatLng latLng(LocationCollection lc, int i)
	{
		return ((GeoAddress) lc.getAt(i)).getLatLng();
	}

	// seconds to travel the miles at the route type's speed
	private static int seconds(double dMiles, RouteOptions ro)
	{
		return (int) Math.round(dMiles * 3600 / (RouteType.PEDESTRIAN.equals(ro.getRouteType()) ? WALK_MPH : DRIVE_MPH));
	}

	// one trek route per leg, with one maneuver, in the narrative distance units
	private static RouteResults route(LocationCollection lc, RouteOptions ro)
	{
		RouteResults rr = new RouteResults();
		rr.getLocations().append(lc);
		rr.setCoverageName(MapServerStub.COVERAGE);
		String strInvalid = invalidLocation(lc);
		if (strInvalid != null) {
			rr.setResultCode(RouteResultsCode.INVALID_LOCATION);
			rr.getResultMessages().add(strInvalid);
			return rr;
		}
		for (int i = 1; i < lc.getSize(); i++) {
			LatLng from = latLng(lc, i - 1);
			LatLng to = latLng(lc, i);
			GeoAddress dest = (GeoAddress) lc.getAt(i);
			Maneuver m = new Maneuver();
			m.setDirection(heading(from, to));
			m.setNarrative("Head " + m.getDirectionName() + " to "
				+ (dest.getCity().length() > 0 ? dest.getCity() + ", " + dest.getState() : to.toString()) + ".");
			m.setDistance((float) from.arcDistance(to, ro.getNarrativeDistanceUnitType()));
			m.setTime(seconds(from.arcDistance(to), ro));
			m.getShapePoints().add(from);
			m.getShapePoints().add(to);
			TrekRoute tr = new TrekRoute();
			tr.getManeuvers().add(m);
			rr.getTrekRoutes().add(tr);
		}
		rr.setResultCode(RouteResultsCode.SUCCESS);
		return rr;
	}

	// the compass heading nearest to the initial great-circle bearing from one point to the other
	private static int heading(LatLng from, LatLng to)
	{
		double lat1 = Math.toRadians(from.getLatitude());
		double lat2 = Math.toRadians(to.getLatitude());
		double dLng = Math.toRadians(to.getLongitude() - from.getLongitude());
		double bearing = Math.toDegrees(Math.atan2(Math.sin(dLng) * Math.cos(lat2),
			Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng)));
		int[] headings = {Maneuver.HEADING_NORTH, Maneuver.HEADING_NORTH_EAST, Maneuver.HEADING_EAST,
			Maneuver.HEADING_SOUTH_EAST, Maneuver.HEADING_SOUTH, Maneuver.HEADING_SOUTH_WEST,
			Maneuver.HEADING_WEST, Maneuver.HEADING_NORTH_WEST};
		return headings[(int) Math.round((bearing + 360) / 45) % 8];
	}

	// time (seconds) and distance (meters) from each location to each, or from the first to each
	private static String routeMatrix(URLStringTokenizer p) throws Exception
	{
		LocationCollection lc = (LocationCollection) MapServerStub.read(p);
		RouteOptions ro = (RouteOptions) MapServerStub.read(p);
		boolean bAllToAll = p.nextAsBool();
		IntCollection times = new IntCollection();
		IntCollection meters = new IntCollection();
		StringCollection messages = new StringCollection();
		String strInvalid = invalidLocation(lc);
		if (strInvalid != null) {
			messages.add(strInvalid);
		}
		for (int i = 0; strInvalid == null && i < (bAllToAll ? lc.getSize() : 1); i++) {
			for (int j = 0; j < lc.getSize(); j++) {
				times.add(seconds(latLng(lc, i).arcDistance(latLng(lc, j)), ro));
				meters.add((int) Math.round(latLng(lc, i).arcDistance(latLng(lc, j), DistanceUnits.KILOMETERS) * 1000));
			}
		}
		// RouteMatrixResults has no setters for these: written in the order of its saveMe
		MQStringBuffer sb = new MQStringBuffer();
		sb.append(new RouteMatrixResults());
		times.saveMe(sb, true);
		meters.saveMe(sb, true);
		sb.append((strInvalid == null ? RouteMatrixResultsCode.SUCCESS : RouteMatrixResultsCode.INVALID_LOCATION).toString());
		sb.append(bAllToAll);
		sb.append(lc.getSize());
		sb.append(MapServerStub.COVERAGE);
		messages.saveMe(sb, true);
		return sb.toString();
	}
}
