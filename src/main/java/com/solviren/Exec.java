/*
 * Client for a remote map and routing server. Request methods serialize their input objects into
 * an MQStringBuffer with saveMe, then call getAuthentication to append credentials and a random
 * number. makeAPICall posts the buffer as a hand-built HTTP/1.1 request and returns the body,
 * which is parsed with a URLStringTokenizer and loadMe into caller-supplied result objects.
 * Connection settings (host, port, path, proxy, encryption type, socket timeout) and credentials
 * are instance fields read at call time, so a setter affects every later request on the same
 * instance. The getMap…URL and getServerInfoURL methods build the same query string but return it
 * instead of sending it, and the navigation helpers (center, pan, zoom) wrap a command object and
 * hand it to updateSession.
 */
package com.solviren;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Date;
import java.util.Random;

import org.omg.CORBA.BooleanHolder;

/**
 * One instance holds one server configuration plus credentials. No network connection is kept
 * between calls: makeAPICall opens a fresh socket for each request and closes it after reading the
 * response.
 */
public class Exec {
	/**
	 * Host used twice: for the direct socket address in createSocket and for the absolute URL
	 * written into the request line and Host header. isAlive treats an empty string as
	 * unconfigured.
	 */
	private String  m_strServerName;
	private String  m_strServerPath;
	/**
	 * Port for both the direct connection and the URL. clear sets it to -1, which isAlive reports
	 * as not alive.
	 */
	private int     m_nServerPort;
	/**
	 * When this is non-empty, createSocket connects to the proxy instead of the server, and
	 * makeAPICall adds a Proxy-Authorization header.
	 */
	private String  m_strProxyServerName;
	/**
	 * Port used only together with a non-empty proxy name.
	 */
	private int     m_nProxyServerPort;
	/**
	 * The user and password are joined as "user:password" and base64-encoded into a Basic
	 * Proxy-Authorization header, but only when a proxy is in use.
	 */
	private String  m_strProxyServerUser;
	private String  m_strProxyServerPassword;
	/**
	 * Sent inside the Authentication block only when non-empty, and then only after passing
	 * through MQRandomShuffleEncryptor.encrypt.
	 */
	private String  m_strPassword = "";
	/**
	 * Copied into every Authentication block, including when it is empty.
	 */
	private String  m_strClientId = "";
	/**
	 * Kept at no more than 32 characters by setTransactionInfo and copied into every
	 * Authentication block.
	 */
	private String  m_strXInfo    = "";
	/**
	 * Written as the "e=" query value of every call. The value 1 makes makeAPICall encrypt the
	 * request body and decrypt text responses, and makes the URL builders encrypt their query
	 * data. Any other value sends plain text.
	 */
	private long    m_lEncryptionType;
	/**
	 * Timeout in seconds, kept at 0 or above by setSocketTimeout. createSocket converts it to
	 * milliseconds, and 0 means no timeout for either connect or read.
	 */
	private long    m_lSocketTimeout;
	/**
	 * Supplies one int that getAuthentication appends after each Authentication block, so two
	 * otherwise equal requests usually carry different parameter strings.
	 */
	private Random  m_rand;
	
    /**
     * ISO-8859-1 maps each char 0–255 to exactly one byte and back. The response body can
     * therefore be read as chars and turned back into the same bytes in
     * makeAPICallAndReturnByteArray.
     */
    private static final Charset CHARSET = Charset.forName("ISO-8859-1");
    
	/**
	 * HTTP line terminator. A blank line, made of two of these in a row, separates the request
	 * headers from the body.
	 */
	private static final String CRLF = "\r\n";
	
	/**
	 * Only the starting capacity of the "e=…&Command=" buffers, which grow as needed.
	 */
	private static final int DEFAULT_CALL_SIZE = 32;
	/**
	 * Starting capacity of the parameter buffers. makeAPICall also uses it as the upper bound of
	 * the chunk size when reading the response body.
	 */
	private static final int DEFAULT_PARAMS_SIZE = 1024;
	
	// HTTP Headers
	private static final String CONTENT_TYPE = "CONTENT-TYPE";
	/**
	 * Header names are upper-cased and trimmed before they are compared with these constants, so
	 * they must stay upper case.
	 */
	private static final String CONTENT_LENGTH = "CONTENT-LENGTH";
	/**
	 * Matched against response header names. A response with the CHUNKED value is refused in
	 * makeAPICall.
	 */
	private static final String TRANSFER_ENCODING = "TRANSFER-ENCODING";
	
	/**
	 * Compared with the upper-cased Transfer-Encoding value, so "chunked" in any letter case
	 * matches.
	 */
	private static final String CHUNKED = "CHUNKED";
	
	// Useful HTTP Header Value Indices
	private static final int NAME = 0;
	/**
	 * Indices into the result of splitting a header line on its first colon: index 0 holds the
	 * name and index 1 the value.
	 */
	private static final int VALUE = 1;
	
	/**
	 * Defaults: port 80, host "localhost", path "mq", no proxy, encryption 0 and no timeout.
	 * Client id, password and transaction info stay empty from their field initializers. Every
	 * constructor seeds its Random from the current time in milliseconds.
	 */
	public Exec ()
	{
		// The other constructors repeat this same set of defaults and replace only the fields they
		// take as arguments.
		m_nServerPort = 80;
		m_strServerName = "localhost";
		m_strServerPath = "mq";
		m_strProxyServerName = "";
		m_nProxyServerPort = 0;
		m_strProxyServerUser = "";
		m_strProxyServerPassword = "";
		m_lEncryptionType = 0;
		m_lSocketTimeout = 0;
    	Date dt = new Date();
    	m_rand = new Random(dt.getTime());
	}
	
	/**
	 * Uses the given host and keeps port 80, path "mq", no proxy and encryption 0.
	 */
	public Exec (String strServerName) 
	{
		m_nServerPort = 80;
		m_strServerName = strServerName;
		m_strServerPath = "mq";
		m_strProxyServerName = "";
		m_nProxyServerPort = 0;
		m_strProxyServerUser = "";
		m_strProxyServerPassword = "";
		m_lEncryptionType = 0;
		m_lSocketTimeout = 0;
    	Date dt = new Date();
    	m_rand = new Random(dt.getTime());
	}
	
	/**
	 * Uses the given host and port and keeps path "mq".
	 */
	public Exec (String strServerName, int nServerPort) 
	{
		m_nServerPort = nServerPort;
		m_strServerName = strServerName;
		m_strServerPath = "mq";
		m_strProxyServerName = "";
		m_nProxyServerPort = 0;
		m_strProxyServerUser = "";
		m_strProxyServerPassword = "";
		m_lEncryptionType = 0;
		m_lSocketTimeout = 0;
    	Date dt = new Date();
    	m_rand = new Random(dt.getTime());
	}

	/**
	 * Uses the given host and path and keeps port 80.
	 */
	public Exec (String strServerName, String strServerPath)
	{
		m_nServerPort = 80;
		m_strServerName = strServerName;
		m_strServerPath = strServerPath;
		m_strProxyServerName = "";
		m_nProxyServerPort = 0;
		m_strProxyServerUser = "";
		m_strProxyServerPassword = "";
		m_lEncryptionType = 0;
		m_lSocketTimeout = 0;
    	Date dt = new Date();
    	m_rand = new Random(dt.getTime());
	}
	
	/**
	 * Uses the given host, path and port, with encryption 0 and no proxy.
	 */
	public Exec (String strServerName, String strServerPath, int nServerPort) 
	{
		m_nServerPort = nServerPort;
		m_strServerName = strServerName;
		m_strServerPath = strServerPath;
		m_strProxyServerName = "";
		m_nProxyServerPort = 0;
		m_strProxyServerUser = "";
		m_strProxyServerPassword = "";
		m_lEncryptionType = 0;
		m_lSocketTimeout = 0;
    	Date dt = new Date();
    	m_rand = new Random(dt.getTime());
	}

	/**
	 * Same as the host/path/port constructor, but also takes the encryption type; 1 turns
	 * encryption on.
	 */
	public Exec (String strServerName, String strServerPath, int nServerPort, long lEncryptionType) 
	{
		m_nServerPort = nServerPort;
		m_strServerName = strServerName;
		m_strServerPath = strServerPath;
		m_strProxyServerName = "";
		m_nProxyServerPort = 0;
		m_strProxyServerUser = "";
		m_strProxyServerPassword = "";
		m_lEncryptionType = lEncryptionType;
		m_lSocketTimeout = 0;
    	Date dt = new Date();
    	m_rand = new Random(dt.getTime());
	}

	/**
	 * Sets a proxy without credentials, so the Proxy-Authorization header carries the encoding of
	 * ":" alone.
	 */
	public Exec (String strServerName, String strServerPath, int nServerPort, String strProxyServerName, int nProxyServerPort) 
	{
		m_nServerPort = nServerPort;
		m_strServerName = strServerName;
		m_strServerPath = strServerPath;
		m_strProxyServerName = strProxyServerName;
		m_nProxyServerPort = nProxyServerPort;
		m_strProxyServerUser = "";
		m_strProxyServerPassword = "";
		m_lEncryptionType = 0;
		m_lSocketTimeout = 0;
    	Date dt = new Date();
    	m_rand = new Random(dt.getTime());
	}

    // copy constructor
	public Exec (Exec copy)
	{
		// Copies every configuration and credential field, reading password and encryption type
		// directly. It creates a new Random seeded from the current time instead of sharing the
		// source's generator. A copy compares equal to its source under equals because m_rand is
		// not part of that comparison.
		m_nServerPort = copy.getServerPort();
		m_strServerName = copy.getServerName();
		m_strServerPath = copy.getServerPath();
		m_strProxyServerName = copy.getProxyServerName();
		m_nProxyServerPort = copy.getProxyServerPort();
		m_strProxyServerUser = copy.getProxyServerUser();
		m_strProxyServerPassword = copy.getProxyServerPassword();
		m_strPassword = copy.m_strPassword;
		m_strClientId = copy.getClientId();
		m_strXInfo = copy.getTransactionInfo();
		m_lEncryptionType = copy.m_lEncryptionType;
		m_lSocketTimeout = copy.m_lSocketTimeout;
    	Date dt = new Date();
    	m_rand = new Random(dt.getTime());		
	}

	/**
	 * The BestFit command is sent with the given DB layers and features through updateSession.
	 * Display types are attached only when the collection is non-null and has at least one entry,
	 * so an empty collection and null produce the same request. newMapState receives the map state
	 * the server returns.
	 */
	public void bestFit (String strSessionUID, 
		                 DBLayerQueryCollection DBLayers, 
				FeatureCollection Features,
				DTCollection dispTypes,
				MapState inMapState, 
				MapState newMapState) throws Exception
	{
		BestFit BestFitMap = new BestFit();
		if ((null != dispTypes) && (0 != dispTypes.getSize())) {
			BestFitMap.setDTs (dispTypes);
		}
		updateSession (strSessionUID,
			       BestFitMap,
			       inMapState,
			       newMapState,
			       null,
			       DBLayers,
			       Features);
	}

    public void center (String strSessionUID, double dLat, double dLng, MapState inMapState, MapState newMapState) throws Exception
    {
    	// Wraps the coordinates and delegates to the LatLng overload, which sends a CenterLatLng
    	// command.
    	LatLng aLatLng = new LatLng (dLat, dLng);

    	center (strSessionUID, aLatLng, inMapState, newMapState);
    }

    public void center (String strSessionUID, int nMouseX, int nMouseY, MapState inMapState, MapState newMapState) throws Exception
    {
    	// Wraps the pixel position and delegates to the Point overload, which sends a Center
    	// command.
    	Point ptMouseClick = new Point (nMouseX, nMouseY);
    	
    	center (strSessionUID, ptMouseClick, inMapState, newMapState);
    }

    public void center (String strSessionUID, LatLng aLatLng, MapState inMapState, MapState newMapState) throws Exception
    {    
		// Construct a CenterLatLng object
		CenterLatLng aCenterLLMap = new CenterLatLng ();
		
		// The command carries only the new center. The current map state travels separately as
		// inMapState in the same session update.
		aCenterLLMap.setCenter (aLatLng);
		
		updateSession (strSessionUID, aCenterLLMap, inMapState, newMapState, null, null, null);
    }

    public void center (String strSessionUID, Point ptMouseClick, MapState inMapState, MapState newMapState) throws Exception
    {
		// Construct a Center object
		Center aCenterMap = new Center ();

		// The pixel-based Center command is interpreted against inMapState, which is sent
		// alongside it in the same update.
		aCenterMap.setCenter (ptMouseClick);

		updateSession (strSessionUID, aCenterMap, inMapState, newMapState, null, null, null);
    }

	/**
	 * Marks the instance unconfigured: port -1 and an empty host make isAlive return false. After
	 * that, getMapDirectURL, getMapDirectURLEx and getServerInfo(long) return null instead of
	 * building anything.
	 */
	public void clear()
	{
		m_nServerPort = -1;
		m_strServerName = "";
		m_strServerPath = "/";
	}

	// Create a Session using a "Session" object 
	public String createSessionEx (Session ses) 
		throws Exception
	{
		// Stays "" if the server returns an empty body, and in that case ses is left unchanged.
		String strSessionUID = "";
		StringBuffer strServerAPI = new StringBuffer (Exec.DEFAULT_CALL_SIZE);
		strServerAPI.append("e=")
		            .append(getEncryptionType())
		            .append("&CreateSession=");

		MapState newMapState = new MapState();

		MQStringBuffer params = new MQStringBuffer (Exec.DEFAULT_PARAMS_SIZE);
		// The session is written first. getAuthentication then appends the credentials and random
		// number after it, and every request in this class keeps that order.
		ses.saveMe (params, true);

		getAuthentication(params);

		String sret = makeAPICallAndReturnString(strServerAPI.toString(), params.toString());
		if (sret.length() != 0) {
			SessionID aSessionID = new SessionID();
			// The response is read in sequence from one tokenizer: first the session id, then the
			// resulting MapState. Swapping the two loadMe calls would misread both.
			URLStringTokenizer parser = new URLStringTokenizer (sret);

			// Grab the Session Unique ID and the (new) MapState object
			aSessionID.loadMe (parser); 
			strSessionUID = aSessionID.getSessionID();
			newMapState.loadMe (parser);

			// Add the new MapState to the session when we return it
			ses.addOne (newMapState);
		}

		return strSessionUID;
	}

	// Create a Session with the specified MapState, CoverageStyle, DBLayer(s), and/or Feature(s)
	// Note that the MapState and CoverageStyle, DBLayer(s), and Feature(s) are all optional. You can
	// specify either or both.
 	public String createSession (MapState inMapState, 
							     MapState newMapState, 
							     CoverageStyle covStyle, 
								 DBLayerQueryCollection dbqs, 
								 FeatureCollection features)
		throws Exception
	{
		// Unlike createSessionEx, the response is parsed even when it is empty, and the new map
		// state goes into the caller's newMapState instead of into a Session.
		String strSessionUID = "";
		Session aSession = new Session ();
		StringBuffer strServerAPI = new StringBuffer (DEFAULT_CALL_SIZE);
		strServerAPI.append("e=")
					.append(getEncryptionType())
					.append("&CreateSession=");

		if (null != inMapState) {
			aSession.addOne (inMapState);	
		}

		if (null != covStyle) {
			// create a CoverageStyle in the Session only if 
		    // it contains a Style otherwise check for a 
		    // specified coverage by the user.
		    if (   (covStyle.getSize() > 0)
		        || (!covStyle.getName().equals ("")))
		    {
		        aSession.addOne (covStyle);
		    }
		}

		// Empty DB-layer and feature collections are skipped so the session holds only parts that
		// carry data.
		if ((null != dbqs)
		    &&
		    (dbqs.getSize() > 0))
		{
			  aSession.addOne (dbqs);
		}
		if ((null != features)
		    &&
		    (features.getSize() > 0))
		{
			  aSession.addOne (features);
		}
	
		MQStringBuffer params = new MQStringBuffer (Exec.DEFAULT_PARAMS_SIZE);
		aSession.saveMe (params, true);

		getAuthentication(params);

		String sret = makeAPICallAndReturnString(strServerAPI.toString(), params.toString());
	
		SessionID aSessionID = new SessionID();
		URLStringTokenizer parser = new URLStringTokenizer (sret);

		// Grab the Session Unique ID and the (new) MapState object
		aSessionID.loadMe (parser); 
		strSessionUID = aSessionID.getSessionID();
		// When newMapState is null, the map state that follows the session id in the response is
		// left unread.
		if (null != newMapState) {
			newMapState.loadMe (parser);
		}
		return strSessionUID;
	}

	public void deleteRoute (String strSessionUID) throws Exception
	{
		// The server sends back only a status text. Any response containing "http", "HTTP" or
		// "Exception" is turned into an Exception whose message is the full response, and an empty
		// response counts as success.
		SessionID aSessionID = new SessionID();
		StringBuffer strServerAPI = new StringBuffer (DEFAULT_CALL_SIZE);
		strServerAPI.append("e=")
					.append(getEncryptionType())
					.append("&DeleteRoute=");

		aSessionID.setSessionID(strSessionUID);

		MQStringBuffer params = new MQStringBuffer (Exec.DEFAULT_PARAMS_SIZE);
		aSessionID.saveMe(params, true);

		getAuthentication(params);

		String sret = makeAPICallAndReturnString(strServerAPI.toString(), params.toString());
		if (sret.contains ("http") || sret.contains ("HTTP") || sret.contains ("Exception")) {
			throw new Exception (sret);
		}
	}

	public void deleteSession (String strSessionUID) throws Exception
	{
		// Same error test as deleteRoute, written with indexOf. For example, a body of
		// "java.lang.Exception: bad id" matches "Exception" and is thrown, while "" returns
		// normally.
		SessionID aSessionID = new SessionID();
		StringBuffer strServerAPI = new StringBuffer (DEFAULT_CALL_SIZE);
		strServerAPI.append("e=")
					.append(getEncryptionType())
					.append("&DeleteSession=");

		aSessionID.setSessionID(strSessionUID);

		MQStringBuffer params = new MQStringBuffer (Exec.DEFAULT_PARAMS_SIZE);
		aSessionID.saveMe(params, true);

		getAuthentication(params);

		String sret = makeAPICallAndReturnString(strServerAPI.toString(), params.toString());
		// If sret contains "http", "HTTP", or "Exception", there's an error!
		if (-1 == sret.indexOf ("http") &&
		    -1 == sret.indexOf ("HTTP") &&
            -1 == sret.indexOf ("Exception")) 
        {
           return;
        } 
        else {
			throw new Exception (sret);
		}
	}

	public void doRoute (LocationCollection lc,
						 RouteOptions ro,
					     RouteResults rr,
						 String strSessionUID)
		 throws Exception
	{
	    // rr is reset before anything else, so results from an earlier call never survive into
	    // this one, even on the early-error path.
	    rr.init();
	    // Fewer than two locations is answered locally with INVALID_LOCATION and message 101,
	    // without contacting the server.
	    if (lc.getSize() >= 2) 
	    {				 
	        SessionID aSessionID = new SessionID();
			StringBuffer strServerAPI = new StringBuffer (DEFAULT_CALL_SIZE);
			strServerAPI.append("e=")
						.append(getEncryptionType())
						.append("&DoRoute.2=");
			MQStringBuffer params = new MQStringBuffer (Exec.DEFAULT_PARAMS_SIZE);
			aSessionID.setSessionID(strSessionUID);
		
			// Parameter order: locations, route options, session id, then authentication.
			lc.saveMe(params, true);
			ro.saveMe(params, true);
			aSessionID.saveMe(params, true);
		
			getAuthentication(params);

			String strResponse = makeAPICallAndReturnString(strServerAPI.toString(), params.toString());
		
			URLStringTokenizer parser = new URLStringTokenizer(strResponse);
			rr.loadMe(parser);
		} else {
		    rr.setResultCode (RouteResultsCode.INVALID_LOCATION);
		    rr.getResultMessages().add ("101 The LocationCollection must contain at least two locations.");
		}
	}

	public void doRouteMatrix (LocationCollection lc,
							   boolean allToAll,
							   RouteOptions ro,
							   RouteMatrixResults rr)
		 throws Exception
	{
	    // Same local check as doRoute. Unlike doRoute, no session id is sent, and the allToAll
	    // flag is appended as a bare value after the options.
	    rr.init();

	    if (lc.getSize() >= 2) {
			StringBuffer strServerAPI = new StringBuffer (DEFAULT_CALL_SIZE);
			strServerAPI.append("e=")
						.append(getEncryptionType())
						.append("&DoRouteMatrix=");
			MQStringBuffer params = new MQStringBuffer (Exec.DEFAULT_PARAMS_SIZE);
		
			lc.saveMe (params, true);
			ro.saveMe (params, true);
			params.append (allToAll);

			getAuthentication(params);
		
			String strResponse = makeAPICallAndReturnString(strServerAPI.toString(), params.toString());
		
			URLStringTokenizer parser = new URLStringTokenizer (strResponse);
			rr.loadMe (parser);
		} else {
		    rr.setResultCode (RouteMatrixResultsCode.INVALID_LOCATION);
		    rr.getResultMessages().add ("101 The LocationCollection must contain at least two locations.");
		}
	}

	public void geocode(Location aLocation, LocationCollection theLocations, 
		GeocodeOptionsCollection theOptions) 
		throws Exception
	{
		// The first match set is loaded into theLocations. When theLocations is null, the request
		// is still made but its response is discarded.
		StringBuffer strServerAPI = new StringBuffer (DEFAULT_CALL_SIZE);
		strServerAPI.append("e=")
					.append(getEncryptionType())
					.append("&Geocode.1=");

		MQStringBuffer params = new MQStringBuffer (Exec.DEFAULT_PARAMS_SIZE);
		aLocation.saveMe(params, true);

		theOptions.saveMe(params, true);

		getAuthentication(params);

		String sret = makeAPICallAndReturnString(strServerAPI.toString(), params.toString());
		URLStringTokenizer parser = new URLStringTokenizer(sret);
		
	    if (null != theLocations) {
			theLocations.loadMe (parser);
	    }
	}

	public void geocode(Location aLocation, LocationCollection theLocations, 
		AutoGeocodeCovSwitch theOptions) 
		throws Exception
	{
		// Same request shape as the other geocode overloads, but with a coverage switch in place
		// of the options collection.
		StringBuffer strServerAPI = new StringBuffer (Exec.DEFAULT_CALL_SIZE);
		strServerAPI.append("e=")
		            .append(getEncryptionType())
		            .append("&Geocode.1=");

		MQStringBuffer params = new MQStringBuffer (Exec.DEFAULT_PARAMS_SIZE);
		aLocation.saveMe(params, true);

		theOptions.saveMe(params, true);

		getAuthentication(params);

		String sret = makeAPICallAndReturnString(strServerAPI.toString(), params.toString());
		URLStringTokenizer parser = new URLStringTokenizer(sret);
		
	    if (null != theLocations) {
			theLocations.loadMe (parser);
	    }
	}

	public void geocode(Location aLocation, LocationCollection theLocations) 
		throws Exception
	{
		// Sends a freshly constructed GeocodeOptionsCollection, so the request has the same layout
		// as the options overload.
		StringBuffer strServerAPI = new StringBuffer (DEFAULT_CALL_SIZE);
		strServerAPI.append("e=")
					.append(getEncryptionType())
					.append("&Geocode.1=");

		MQStringBuffer params = new MQStringBuffer (Exec.DEFAULT_PARAMS_SIZE);
		aLocation.saveMe(params, true);

		// we have to provide saved options, even if they're all default
		GeocodeOptionsCollection theOptions = new GeocodeOptionsCollection();
		theOptions.saveMe(params, true);

		getAuthentication(params);

		String sret = makeAPICallAndReturnString(strServerAPI.toString(), params.toString());
		URLStringTokenizer parser = new URLStringTokenizer(sret);
		
	    if (null != theLocations) {
			theLocations.loadMe (parser);
	    }
	}	

	public void batchGeocode (LocationCollection geocodeRequests,
	                          LocationCollectionCollection geocodeResults,
	                          GeocodeOptionsCollection geocodeOptions)
		 throws Exception
	{		 
		// One request carries every location. The response fills geocodeResults, a collection of
		// location collections.
		StringBuffer strServerAPI = new StringBuffer (DEFAULT_CALL_SIZE);
		strServerAPI.append("e=")
		            .append(getEncryptionType())
		            .append("&BatchGeocode=");

		MQStringBuffer params = new MQStringBuffer (Exec.DEFAULT_PARAMS_SIZE);
		geocodeRequests.saveMe(params, true);

		geocodeOptions.saveMe(params, true);

		getAuthentication(params);

		String sret = makeAPICallAndReturnString(strServerAPI.toString(), params.toString());
		URLStringTokenizer parser = new URLStringTokenizer(sret);

        // this block causes geocodeResults to be filled in
	    if (null != geocodeResults)
	    {
			geocodeResults.loadMe(parser);
	    }
	}

	public void batchGeocode (LocationCollection geocodeRequests,
	                          LocationCollectionCollection geocodeResults,
	                          AutoGeocodeCovSwitch geocodeCovSwitch)
		 throws Exception
	{		 
		// Batch form of the coverage-switch geocode; the switch is written where the options would
		// otherwise go.
		StringBuffer strServerAPI = new StringBuffer (Exec.DEFAULT_CALL_SIZE);
		strServerAPI.append("e=")
		            .append(getEncryptionType())
		            .append("&BatchGeocode=");

		MQStringBuffer params = new MQStringBuffer (Exec.DEFAULT_PARAMS_SIZE);
		geocodeRequests.saveMe(params, true);

		geocodeCovSwitch.saveMe(params, true);

		getAuthentication(params);

		String sret = makeAPICallAndReturnString(strServerAPI.toString(), params.toString());
		URLStringTokenizer parser = new URLStringTokenizer(sret);

        // this block causes geocodeResults to be filled in
	    if (null != geocodeResults)
	    {
			geocodeResults.loadMe(parser);
	    }
	}

	public void batchGeocode (LocationCollection geocodeRequests,
	                          LocationCollectionCollection geocodeResults)
		 throws Exception
	{		 
		// Batch geocode with default options, built the same way as the two-argument geocode.
		StringBuffer strServerAPI = new StringBuffer (DEFAULT_CALL_SIZE);
		strServerAPI.append("e=")
		            .append(getEncryptionType())
		            .append("&BatchGeocode=");
		MQStringBuffer params = new MQStringBuffer (Exec.DEFAULT_PARAMS_SIZE);
		geocodeRequests.saveMe(params, true);

		// we have to provide saved options, even if they're all default
		GeocodeOptionsCollection geocodeOptions = new GeocodeOptionsCollection();
		geocodeOptions.saveMe(params, true);

		getAuthentication(params);

		String sret = makeAPICallAndReturnString(strServerAPI.toString(), params.toString());
		URLStringTokenizer parser = new URLStringTokenizer(sret);

        // this block causes geocodeResults to be filled in
	    if (null != geocodeResults)
	    {
			geocodeResults.loadMe(parser);
	    }
	}

    /**
     * Appends an Authentication block and then one random int to the end of mqsb, so callers must
     * invoke it after all request objects have been saved. An MQException is swallowed and only
     * printed in verbose mode, and the request is then still sent with whatever had been appended.
     */
    private void getAuthentication (MQStringBuffer mqsb)
	{
		try {
			Authentication auth = new Authentication();

			auth.setClientId (m_strClientId);
			if (0 != m_strPassword.length()) {
               // The second argument to encrypt differs from the one-argument form used for
               // request bodies. The password is encrypted here regardless of the encryption type.
               auth.setPassword (MQRandomShuffleEncryptor.encrypt (m_strPassword, false));
	        }
	        auth.setTransactionInfo (m_strXInfo);

			auth.saveMe (mqsb, true);
			// This random number comes after the Authentication block on every request, in both
			// the sent and the URL-building paths.
			mqsb.append (m_rand.nextInt());
		} catch (MQException mqException) {
		    if (MQObject.getVerboseConsoleOutput()) {
			    mqException.printStackTrace();
			}
		}
	}

    public int getDrawnFeatures (String sessionUID,
	                             FeatureCollection drawnFeatures)
	    throws Exception
	{
	    // Loads the session's drawn features into drawnFeatures and returns that collection's size
	    // after loading.
	    StringBuffer strServerAPI = new StringBuffer (Exec.DEFAULT_CALL_SIZE);
		strServerAPI.append("e=")
					.append(getEncryptionType())
					.append("&GetDrawnFeatures=");

        SessionID aSessionID = new SessionID();
		aSessionID.setSessionID (sessionUID);

		MQStringBuffer params = new MQStringBuffer (Exec.DEFAULT_PARAMS_SIZE);
		aSessionID.saveMe (params, true);

		getAuthentication(params);

		String sret = makeAPICallAndReturnString(strServerAPI.toString(), params.toString());

		URLStringTokenizer parser = new URLStringTokenizer (sret);

		drawnFeatures.loadMe (parser);

        return drawnFeatures.getSize();
	}

	public String getMapFromSessionURL (String strSessionUID)
	{
		// Uses a default DisplayState.
		return getMapFromSessionURL (strSessionUID, null);
	}

	/**
	 * Builds a URL without contacting the server, unlike getMapImageFromSession, which posts the
	 * same command and returns the image bytes.
	 */
	public String getMapFromSessionURL (String strSessionUID, DisplayState pDisplayState)
	{
		int approxSize;
		MQStringBuffer params = new MQStringBuffer(DEFAULT_PARAMS_SIZE);
		SessionID sessID = new SessionID();
		sessID.setSessionID(strSessionUID);
		sessID.saveMe(params, true);
		if (null == pDisplayState) {
			pDisplayState = new DisplayState();
		}
		pDisplayState.saveMe(params, true);

		getAuthentication(params);

		// The extra 128 characters cover the fixed URL prefix and are only a capacity hint. For
		// example, 900 characters of params gives an initial capacity of 1028.
		approxSize = params.length() + 128;
		StringBuffer sb = new StringBuffer(approxSize);
		sb.append ("http://").append(getServerName()).append(":")
		  .append(getServerPort()).append("/")
		  .append(getServerPath()).append("/")
		  .append("mqserver.dll?")
		  .append("e=").append(getEncryptionType()).append("&GetMapFromSession.1=");

        // With encryption type 1 the parameters are encrypted. If encryption throws, the URL ends
        // right after "GetMapFromSession.1=" with no data.
        if (getEncryptionType() == 1) {
        	try {
			    sb.append (MQRandomShuffleEncryptor.encrypt(params.toString()));
			} catch (MQException e) {
			    if (MQObject.getVerboseConsoleOutput()) {
				   System.out.println (e.getMessage());
				}
			}
		} else {
		    sb.append(params.toString());
		}

        if (MQObject.getVerboseConsoleOutput()) {
            System.out.println ("\n>>>>> Exec.getMapFromSessionURL() BEGIN <<<<<");
            System.out.println(sb.toString());
            System.out.println(">>>>> Exec.getMapFromSessionURL() END <<<<<\n");
        }

		return sb.toString();
	}

	public String getMapDirectURL (MapState pMapState, 
	                               CoverageStyle pCoverageStyle, 
						           DBLayerQueryCollection pDBLayers, 
						           FeatureCollection pFeatures)
	{
	    // Passing null for the DisplayState lets getMapDirectURLEx use a default one.
	    return getMapDirectURL (pMapState, pCoverageStyle, pDBLayers, pFeatures, null);
	}

	public String getMapDirectURL (MapState pMapState, 
	                               CoverageStyle pCoverageStyle, 
						           DBLayerQueryCollection pDBLayers, 
						           FeatureCollection pFeatures,
						           DisplayState pDisplayState)
	{
		// Returns null for an unconfigured instance, for example after clear.
		if (!isAlive()) {
			return null;
		}

		// build up the session
		Session aQuerySession = new Session();
		if (null != pMapState) {
			aQuerySession.addOne(pMapState);
		}
		// Same inclusion rules as createSession: a coverage style needs styles or a non-empty
		// name, and the collections must be non-empty.
		if ((null != pCoverageStyle)
		    && 
		    (   (pCoverageStyle.getSize() > 0)
		        || (pCoverageStyle.getName().length() > 0)))
		{
			aQuerySession.addOne(pCoverageStyle);
		}
		if ((null != pDBLayers)
		    && 
		    (pDBLayers.getSize() > 0))
		{
			aQuerySession.addOne(pDBLayers);
		}
		if ((null != pFeatures)
		    &&
		    (pFeatures.getSize() > 0))
		{
			aQuerySession.addOne(pFeatures);
		}

		return getMapDirectURLEx (aQuerySession, pDisplayState);
	}

	public String getMapDirectURLEx (Session ses, DisplayState pDisplayState)
	{
		if (!isAlive()) {
			return null;
		}
		// Params order: session, display state, then authentication. This matches
		// getMapImageDirect, which sends the same command over the network.
		MQStringBuffer params = new MQStringBuffer(DEFAULT_PARAMS_SIZE);

		ses.saveMe(params, true);

		if (null == pDisplayState) {
			pDisplayState = new DisplayState();
		}
		pDisplayState.saveMe(params, true);

		getAuthentication(params);

		int approxSize = params.length() + 128;
		StringBuffer sb = new StringBuffer(approxSize);
		sb.append ("http://").append(getServerName()).append(":")
		  .append(getServerPort()).append("/")
		  .append(getServerPath()).append("/")
		  .append("mqserver.dll?")
		  .append("e=").append(getEncryptionType()).append("&GetMapDirect.1=");

		// The e= value in the query and the encryption of the data both come from
		// getEncryptionType, so they stay consistent.
		if (getEncryptionType() == 1) {
			try {
				sb.append (MQRandomShuffleEncryptor.encrypt(params.toString()));
			} catch (MQException e) {
			    if (MQObject.getVerboseConsoleOutput()) {
				   System.out.println (e.getMessage());
				}
			}
		} else {
		    sb.append(params.toString());
		}

	    if (MQObject.getVerboseConsoleOutput()) {
			System.out.println ("\n>>>>> Exec.getMapDirectURLEx() BEGIN <<<<<");
			System.out.println(sb.toString());
			System.out.println(">>>>> Exec.getMapDirectURLEx() END <<<<<\n");
	    }

		return sb.toString();
	}

	public String getServerInfo()
		throws Exception
	{
		// Type 0 is passed as the default request type.
		return getServerInfo (0);
	}

	public String getServerInfo(long lType)
		throws Exception
	{
		// Returns null, not the failure text, when the instance is unconfigured.
		if (!isAlive()) {
			return null;
		}
		StringBuffer strServerAPI = new StringBuffer(DEFAULT_CALL_SIZE);
		strServerAPI.append("e=")
		            .append(getEncryptionType())
		            .append("&GetServerInfo=");

		MQStringBuffer params = new MQStringBuffer(DEFAULT_PARAMS_SIZE);
		params.append(lType);

		getAuthentication(params);

		// The response text is returned as is, or replaced by a fixed failure message when it is
		// empty.
		String sRet = makeAPICallAndReturnString(strServerAPI.toString(), params.toString());

		// return retrieved server info or "failure" string depending on success of call
		if (sRet.length() > 0) {
			return sRet;
		} else {
			return "Failed to retrieve Coverage Information.";
		}
	}

	public String getServerInfoURL()
		throws Exception
	{
		return getServerInfoURL (0);
	}

	public String getServerInfoURL(long lType)
		throws Exception
	{
		// Builds the URL without checking isAlive and without contacting the server.
		int approxSize;
		MQStringBuffer params = new MQStringBuffer(DEFAULT_PARAMS_SIZE);
		params.append(lType);
		getAuthentication(params);

		approxSize = params.length() + 128;
		StringBuffer sb = new StringBuffer(approxSize);
		// This URL always states "e=0" and appends the params in plain form, whatever the
		// configured encryption type.
		sb.append ("http://").append(getServerName()).append(":")
		  .append(getServerPort()).append("/")
		  .append(getServerPath()).append("/")
		  .append("mqserver.dll?")
		  .append("e=0&GetServerInfo=");

        sb.append(params.toString());

        if (MQObject.getVerboseConsoleOutput()) {
            System.out.println ("\n>>>>> Exec.getServerInfoURL() BEGIN <<<<<");
            System.out.println(sb.toString());
            System.out.println(">>>>> Exec.getServerInfoURL() END <<<<<\n");
        }

		return sb.toString();
	}

	public String  getServerPath ()                     { return m_strServerPath; }

	public int getServerPort ()                         { return m_nServerPort; }

	public long getRoadGefIdXY (String sessionUID,
	                                int x,
	                                int y)
	    throws Exception
	{
	    return getRoadGefIdXY (sessionUID, x, y, new DTCollection());
	}

	// An empty DTCollection defaults to display types 0 through 511
	public long getRoadGefIdXY (String sessionUID,
	                                int x,
	                                int y,
	                                DTCollection dtColl)
	    throws Exception
	{
	    // Pixel-based road lookup inside an existing session: it identifies at most one feature
	    // within radius 10 of (x, y).
	    long lGefId;
	    
        // A null collection is replaced by an empty one, which the next step then fills.
        if (null == dtColl) {
	        dtColl = new DTCollection();
        }

	    // Fills the caller's collection in place, so a caller's empty DTCollection holds the 512
	    // entries 0–511 after the call.
	    if (0 == dtColl.getSize()) {
		    for (int i = 0; i < 512; i++)        {
			    dtColl.add (new Integer(i));
		    }
	    }

     	FeatureCollection iFCResults = new FeatureCollection ();

     	IdentifyCriteria iCriteria = new IdentifyCriteria ();
     	iCriteria.setCenter (new Point (x, y));
     	iCriteria.setRadius (10);
     	iCriteria.setMaxMatches (1);
     	
     	lGefId = 0;
     	identifyFeature (sessionUID, iCriteria, iFCResults, dtColl);

     	// The first result is cast to LineFeature, so any other feature type would throw
     	// ClassCastException. When nothing is found the method returns 0.
     	if (iFCResults.getSize() > 0) {
     		LineFeature iLF = (LineFeature) iFCResults.getAt(0);
     		lGefId = iLF.getGEFID();
     		// Clears bits 26 through 30 of the id and keeps the rest. For example, 0x7C0000AB
     		// becomes 0xAB and 0x04000001 becomes 1.
     		lGefId &= ~0x7C000000L;
     	}

        return lGefId;
	}


	public long getRoadGefIdLL (String szCoverageName,
										 double lat,
										 double lng)
		throws Exception
	{
	    // Uses an empty DTCollection, which the four-argument overload fills with 0–511.
	    return getRoadGefIdLL (szCoverageName, lat, lng, new DTCollection());
	}

	// An empty DTCollection defaults to display types 0 through 511
	public long getRoadGefIdLL (String szCoverageName,
										 double lat,
										 double lng,
										 DTCollection dtColl)
		throws Exception
	{
	    // Lat/lng road lookup without a session: a radius search of 0.5 around the point in the
	    // named coverage, with at most one match.
	    long lGefId;
	    // Like the pixel variant, this fills the caller's collection in place when it is empty.
	    if (0 == dtColl.getSize()) {
		    for (int i = 0; i < 512; i++)        {
			    dtColl.add (new Integer(i));
		    }
	    }

     	FeatureCollection iFCResults = new FeatureCollection ();

     	RadiusSearchCriteria iCriteria = new RadiusSearchCriteria ();
     	iCriteria.setCenter (new LatLng (lat, lng));
     	iCriteria.setRadius (.5);
     	iCriteria.setMaxMatches (1);

     	lGefId = 0;
     	search (iCriteria, iFCResults, szCoverageName, null, null, dtColl);

     	if (iFCResults.getSize() > 0) {
     		LineFeature iLF = (LineFeature) iFCResults.getAt(0);
     		lGefId = iLF.getGEFID();
     		// Same id masking as getRoadGefIdXY.
     		lGefId &= ~0x7C000000L;
     	}

        return lGefId;
	}

    public String  getServerName ()                     { return m_strServerName; }

	public void getSession (String strSessionUID, CoverageStyle covStyle)
	   throws Exception
	{
		// Each single-part getSession overload fetches the whole session and copies out only the
		// part passed in; the other targets are null.
		getSession (strSessionUID, null, covStyle, null, null);
	}

	public void getSession (String strSessionUID, DBLayerQueryCollection dblqc)
	   throws Exception
	{
		getSession (strSessionUID, null, null, dblqc, null);
	}

	public void getSession (String strSessionUID, FeatureCollection features)
	   throws Exception
	{
		getSession (strSessionUID, null, null, null, features);
	}

	public void getSession (String strSessionUID, MapState map)
      throws Exception
    {
		getSession (strSessionUID, map, null, null, null);
	}

    public void getSession (String strSessionUID, 
		                        MapState aMapState, 
								CoverageStyle covStyle, 
								DBLayerQueryCollection DBLayers, 
								FeatureCollection features)
	 throws Exception
	{
		// Request shape: session id then authentication. An empty response leaves aSession empty,
		// so the loop below changes nothing.
		StringBuffer strServerAPI = new StringBuffer (DEFAULT_CALL_SIZE);
		strServerAPI.append("e=")
		            .append(getEncryptionType())
		            .append("&GetSession.1=");

		SessionID aSessionID = new SessionID();
		Session aSession = new Session();
		aSessionID.setSessionID (strSessionUID);

		MQStringBuffer params = new MQStringBuffer (Exec.DEFAULT_PARAMS_SIZE);
		aSessionID.saveMe(params, true);

		getAuthentication(params);
		String sret = makeAPICallAndReturnString(strServerAPI.toString(), params.toString());

		if (sret.length() > 0) {
			URLStringTokenizer parser = new URLStringTokenizer(sret);
			aSession.loadMe (parser);
		}

		MQObject obj;
		// Parts are dispatched by class name string. MapState overwrites the caller's object, so
		// with several map states the last one wins. CoverageStyle gets the server's name plus its
		// styles appended. DB layers and features are appended, so a non-empty collection passed
		// in keeps its old items alongside the server's.
		for (int i=0; i<aSession.getSize(); i++) {
			obj = aSession.getAt(i);
			if ((obj.getClassName().equals ("MapState"))
			    &&
			    (null != aMapState))
			{
				aMapState.copy((MapState) obj);
			}
			if ((obj.getClassName().equals ("CoverageStyle"))
			    &&
			    (null != covStyle))
			{
				covStyle.setName(((CoverageStyle) obj).getName());
				covStyle.append((CoverageStyle) obj);
			}
			if ((obj.getClassName().equals ("DBLayerQueryCollection"))
			    &&
			    (null != DBLayers))
			{
				DBLayers.append(((DBLayerQueryCollection) obj));
			}
			if ((obj.getClassName().equals ("FeatureCollection"))
			    &&
			    (null != features))
			{
				features.append(((FeatureCollection) obj));
			}
		}
	}

	// Retrieves a Session object from the server
	public void getSessionEx(String strSessionUID, Session ses) 
		throws Exception
	{
		// Loads into ses without clearing it first, unlike updateSessionDirect, which calls
		// removeAll before reloading.
		StringBuffer strServerAPI = new StringBuffer (DEFAULT_CALL_SIZE);
		strServerAPI.append("e=")
		            .append(getEncryptionType())
		            .append("&GetSession.1=");

		SessionID aSessionID = new SessionID();
		aSessionID.setSessionID (strSessionUID);

		MQStringBuffer params = new MQStringBuffer (Exec.DEFAULT_PARAMS_SIZE);
		aSessionID.saveMe(params, true);

		getAuthentication(params);

		String sret = makeAPICallAndReturnString(strServerAPI.toString(), params.toString());

		if (sret.length() > 0) {
			URLStringTokenizer parser = new URLStringTokenizer(sret);
			ses.loadMe (parser);
		}
	}

	// The results are loaded into identifyResults
	public void identifyFeature (String strSessionUID,
	                                 IdentifyCriteria identifyCriteria,
									 FeatureCollection identifyResults,
									 DTCollection displayTypes)
		throws Exception
	{
		// Hit test inside a session using the criteria's pixel center and radius; results go into
		// identifyResults.
		StringBuffer strServerAPI = new StringBuffer (DEFAULT_CALL_SIZE);
		strServerAPI.append("e=")
		            .append(getEncryptionType())
		            .append("&IdentifyFeature=");

		SessionID aSessionID = new SessionID();
		aSessionID.setSessionID (strSessionUID);

		MQStringBuffer params = new MQStringBuffer(Exec.DEFAULT_PARAMS_SIZE);
		aSessionID.saveMe(params, true);

		identifyCriteria.saveMe(params, true);

		// A null displayTypes is replaced by an empty DTCollection, so the request always contains
		// the same sequence of parts.
		if (null != displayTypes) {
			displayTypes.saveMe (params, true);
		} else {
			DTCollection NoDTs = new DTCollection();
			NoDTs.saveMe (params, true);
		}

		getAuthentication(params);

		String sret = makeAPICallAndReturnString(strServerAPI.toString(), params.toString());
		URLStringTokenizer parser = new URLStringTokenizer(sret);

		identifyResults.loadMe (parser);
	}

	// will determine whether the port or server name is valid
	public boolean isAlive    ()
	{
		// Checks only the stored fields and does not contact the server. It returns false for port
		// -1 or an empty host name, which is exactly the state clear leaves.
		return getServerPort() != -1 && !getServerName().equals("");
	}

	public void llToPix (LatLng ll,
						 Point pt,
						 MapState Map, 
						 DisplayState ds)
	   throws Exception
	{
		// Single-point form built on the collection variant. pt is left unchanged when the server
		// returns no points.
		PointCollection Points = new PointCollection ();
		LatLngCollection LLs = new LatLngCollection ();

		LLs.addLatLng (ll.getLatitude(), ll.getLongitude());

		llToPix (LLs, Points, Map, ds);

		if (Points.getSize() > 0) {
			pt.setXY (Points.getAt(0).getX(), Points.getAt(0).getY());
		}
	}

	public void llToPix (LatLngCollection lls,
	                     PointCollection pnts,
						 MapState Map, 
						 DisplayState ds)
	   throws Exception
	{
		// Params: the coordinates, the map state that fixes scale and center, the display state,
		// then authentication.
		StringBuffer strServerAPI = new StringBuffer (DEFAULT_CALL_SIZE);
		strServerAPI.append("e=")
		            .append(getEncryptionType())
		            .append("&LLToPix=");

		MQStringBuffer params = new MQStringBuffer(Exec.DEFAULT_PARAMS_SIZE);
		lls.saveMe(params, true);
		Map.saveMe(params, true);
		ds.saveMe(params, true);

        getAuthentication(params);

		String sret = makeAPICallAndReturnString(strServerAPI.toString(), params.toString());
		URLStringTokenizer parser = new URLStringTokenizer(sret);

		pnts.loadMe (parser);
	}

	/**
	 * Text mode: when the encryption type is 1, the response body is decrypted.
	 */
	private String makeAPICallAndReturnString (String theCall, String theParams)
	   throws MalformedURLException, IOException, HTTPException, MQException
	{
		return makeAPICall (theCall, theParams, false);
	}

	private byte[] makeAPICallAndReturnByteArray (String theCall, String theParams)
	   throws MalformedURLException, IOException, HTTPException, MQException
	{
        // Binary mode skips decryption. The chars are turned back into bytes with ISO-8859-1,
        // which every Java platform must support, so the empty-array fallback is not reached in
        // practice.
        byte[] bytes = new byte[0];

        try {
            bytes =  makeAPICall (theCall, theParams, true).getBytes(CHARSET.name());
        } catch (UnsupportedEncodingException uee) {
            if (MQObject.getVerboseConsoleOutput()) {
	            uee.printStackTrace();
		    }
        }

		return bytes;
	}

	/**
	 * Makes the API call and returns the response as a String.
	 * NOTE: binaryData refers to the format of the data being returned,
	 *       not to the Content-Type of the HTTP response.
	 */
	private String makeAPICall (String theCall, 
								 String theParams,
								 boolean binaryData)
	  throws MalformedURLException, IOException, HTTPException, MQException
	{
	    // The socket is created inside the try block, and the catch blocks close it only for
	    // timeout or interrupted I/O before rethrowing.
	    Socket s = null;
		// Used as an out parameter: createSocket sets it to tell this method whether a proxy
		// connection was made.
		BooleanHolder useProxy = new BooleanHolder (false);

		// build the URI from the various components
		StringBuffer sbURI = new StringBuffer (64 + theCall.length());
		sbURI.append ("http://").append(getServerName()).append(":")
		   .append(getServerPort()).append("/")
		   .append(getServerPath()).append("/")
		   .append("mqserver.dll?")
		   .append(theCall);

 		String strData;
 		// Only the POST body is encrypted. The query string with e= and the command name stays
 		// readable in the URL.
 		if (getEncryptionType() == 1) {
 			strData = MQRandomShuffleEncryptor.encrypt(theParams);
 		} else {
 			strData = theParams;
 		}
        // A malformed host or path fails here with MalformedURLException before any socket is
        // opened.
        URL url = new URL(sbURI.toString());

		try {
			// Connects to the proxy or the server and applies the read timeout.
			s = createSocket(useProxy);
	
			PrintWriter out = new PrintWriter (s.getOutputStream());
	
			/*
			 * Build a string with all the lines of the HTTP Header as well
			 * as the content containing the POST parameters
			 */
			int nApproxRequestSize = url.toString().length() + strData.length() + 256;
			StringBuffer request = new StringBuffer(nApproxRequestSize);
	
			// The request line carries the absolute URL, which HTTP/1.1 accepts both from proxies
			// and from origin servers. url.getPort() is the explicit port because the built URL
			// always contains ":port".
			request.append(              "POST ").append(url.toString()).append(" HTTP/1.1")                           .append(CRLF)
				   .append(        "User-Agent: ").append("Mapquest"                                                   ).append(CRLF)
				   // Include the Host: header for virtual web hosts, even when a proxy is used
				   .append(              "Host: ").append(url.getHost()).append(":").append(url.getPort())               .append(CRLF)
				   .append(            "Accept: ").append("text/html, image/gif, image/jpeg, *; q=.2, */*; q=.2")       .append(CRLF)
				   .append(        "Connection: ").append("keep-alive")                                                 .append(CRLF) // HTTP/1.1 (HTTP/1.0 uses close)
				   .append(      "Content-Type: ").append("application/x-www-form-urlencoded")                          .append(CRLF);
	
			// output proxy authorization header, if applicable
			if (useProxy.value) {
				// Basic scheme value: base64 of "user:password", taken from the proxy credential
				// fields.
				String authorization = new StringBuffer()
					.append(getProxyServerUser())
					.append(":")
					.append(getProxyServerPassword())
					.toString();
				
				String encodedAuthorization = base64Encode(authorization);
				
				request.append("Proxy-Authorization: ").append("Basic ").append(encodedAuthorization).append(CRLF);
			}
	
			// Content-Length is the character count of the possibly encrypted body. The blank line
			// that follows ends the header block.
			request.append(      "Content-Length: ").append(strData.length());
			request.append(                  CRLF);
			request.append(                  CRLF);
			request.append(                  strData);
			
			String requestStr = request.toString();
			
			if (MQObject.getVerboseConsoleOutput()) {
				System.out.println("\n>>>>> HTTP Request BEGIN <<<<<");
				// keep the proxy credentials out of the console output
				System.out.println(requestStr.replaceAll("(?m)^Proxy-Authorization: .*$", "Proxy-Authorization: Basic ****"));
				System.out.println(">>>>> HTTP Request END <<<<<\n");
			}
			
			// The request is sent unmasked. The masking in the verbose output affects only what is
			// printed.
			out.print(requestStr);
				
			// PrintWriter reports I/O errors only through checkError. That call also flushes the
			// writer, which pushes the buffered request onto the socket before the response is
			// read.
			if (out.checkError()) {
				s.close();
				throw new SocketException("Output stream has encountered an error");		
			}
			
			// open the inputstream for reading
			BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), CHARSET));
			
			// read header, parsing individual fields
			HttpResponseHeader httpResponseHeader = readHttpResponseHeader(in);
			
			// detect and bail immediately upon chunked transfer encoding
			if (httpResponseHeader.getTransferEncoding().toUpperCase().equals(CHUNKED)) {
				// A chunked body has no usable Content-Length for the read loop below, so such a
				// response is refused with an HTTPException after the socket is closed.
				if (MQObject.getVerboseConsoleOutput()) {
		                System.out.println("\nChunked responses not supported.");
		        }
				if (null != s) {
					s.close();
				}
	
				throw new HTTPException("", "Chunked responses not supported.");
			}
	
			// read message-body into response body field
			boolean doneReading = false;
			int charReadCount;
			
			int contentLength = httpResponseHeader.getContentLength();
			// A negative length is refused before the read buffer is sized from it.
			if (contentLength < 0) {
				s.close();
				throw new HTTPException("", "Error reading HTTP Response Header: Invalid Content-Length: " + contentLength);
			}
			int charReadCountTotal = 0;
			int charToReadCount = contentLength;
			// the body is collected as it arrives rather than allocated up front from the header value
			char[] charReadBuffer = new char[Math.min(contentLength, DEFAULT_PARAMS_SIZE)];
			CharArrayWriter responseBodyWriter = new CharArrayWriter(charReadBuffer.length);
			
			while (!doneReading) {
				// Each read asks for at most the remaining count, so nothing past Content-Length
				// is read. For example, with length 2500 and a 1024-char buffer, full reads return
				// 1024, 1024 and then 452. A length of 0 gives a zero-length read that returns 0,
				// which ends the loop immediately with an empty body.
				charReadCount = in.read(charReadBuffer, 0, Math.min(charToReadCount, charReadBuffer.length));
			
				if (charReadCount != -1) {
					responseBodyWriter.write(charReadBuffer, 0, charReadCount);
					charToReadCount    -= charReadCount;
					charReadCountTotal += charReadCount;
	
					if (charReadCountTotal == contentLength) {
						doneReading = true;
					}
				} else {
					// The stream ended before Content-Length characters arrived. The message
					// reports the expected and received counts.
					throw new EOFException ("Error reading HTTP Response Message-Body\nContent-Length: " +
								   contentLength + ", Received: " +
								   charReadCountTotal);
				}
			}
	
			char[] charResponseBody = responseBodyWriter.toCharArray();
	
			// close connection
			s.close();
			
			// we received a non-2xx response from the server
			if (httpResponseHeader.getStatusCode() < 200 ||
				httpResponseHeader.getStatusCode() > 299) {
				// The body is read fully before the status is checked, so an error response's text
				// becomes the exception detail. For example, status 500 with phrase "Internal
				// Server Error" gives HTTPException("500 Internal Server Error", body).
				throw new HTTPException(httpResponseHeader.getStatusCode() + " " + httpResponseHeader.getStatusPhrase(),
										String.valueOf(charResponseBody));								
			}
	
			String responseBody;
			// Only text responses under encryption type 1 are decrypted. Binary responses such as
			// images are returned as received.
			if (binaryData || getEncryptionType() != 1) {
				responseBody = String.valueOf(charResponseBody);
			} else {
				responseBody = MQRandomShuffleEncryptor.decrypt(String.valueOf(charResponseBody));
			}
			
			if (MQObject.getVerboseConsoleOutput()) {
				System.out.println("\n>>>>> HTTP Response Body BEGIN <<<<<");
				if (binaryData) {
					System.out.println("<Non-Text Content>");
				} else {
					System.out.println(responseBody);
				}
				System.out.println(">>>>> HTTP Response Body END <<<<<\n");
			}
			
			return responseBody;
		} catch (SocketTimeoutException socketTimeoutException) {
			// SocketTimeoutException is a subclass of InterruptedIOException, so this catch must
			// come before the general one or it would never be reached. The timeout comes from the
			// connect or read limits set in createSocket.
			if (MQObject.getVerboseConsoleOutput()) {
			    System.out.println("Socket timeout");
			}
	
			if (null != s) {
				s.close();
			}
		    throw socketTimeoutException;
		} catch (InterruptedIOException interruptedIOException) {
			// Other interrupted I/O also closes the socket before the same exception is rethrown.
			if (null != s) {
			    s.close();
			}
		    throw interruptedIOException;
		}
	}
	
	// NOTE: connects through the proxy server if one is set; sets useProxy accordingly
	private Socket createSocket(BooleanHolder useProxy)
		throws IOException
	{
		// A fresh unconnected socket is created on each call, and the caller closes it once the
		// response is read.
		Socket socket = new Socket();
	
		useProxy.value = false;
	
		// Seconds become milliseconds: for example, 15 becomes 15000. A value of 0 leaves both
		// connect and read without a time limit, which is Java's meaning of 0 for both calls.
		int timeout = 0;
	
		if (getSocketTimeout() > 0) {
			timeout = (int)getSocketTimeout() * 1000;
		}
	
		// A non-empty proxy name selects the proxy. In that case the server host and port appear
		// only in the request line and Host header.
		if(getProxyServerName().length() > 0) { // Using proxy server
			socket.connect(new InetSocketAddress(getProxyServerName(), getProxyServerPort()), timeout);
			useProxy.value = true;
		} else {
			socket.connect(new InetSocketAddress(getServerName(), getServerPort()), timeout);
		}
	
		// The same limit applies to every later read on this socket, including readLine in
		// readHttpResponseHeader.
		socket.setSoTimeout(timeout);	
		
		return socket;
	}
	
	private HttpResponseHeader readHttpResponseHeader(BufferedReader reader) 
		throws HTTPException, IOException {
	
		try {
			if (MQObject.getVerboseConsoleOutput()) {
				System.out.println("\n>>>>> HTTP Response Header BEGIN <<<<<");
			}
			
			// Only Content-Type, Content-Length and Transfer-Encoding are kept, together with the
			// status code and phrase. Every other header is read and ignored.
			HttpResponseHeader httpResponseHeader = new HttpResponseHeader();
			
			String line;
			
			// Parse the first line of the response (The Status-Line)
			if ((line = reader.readLine()) == null) {
				// An immediately closed connection, with no status line, is reported as EOF.
				throw new EOFException ("Error reading HTTP Response Status-Line");
			}
			
			if (MQObject.getVerboseConsoleOutput()) {
				System.out.println (line);
			}
			
			// Check for the HTTP/1. or beyond protocol string
			if (!line.startsWith("HTTP/1.")) {
				// Accepts any status line starting with "HTTP/1.", so both 1.0 and 1.1 replies
				// pass.
				throw new HTTPException ("","Error reading HTTP Response Header: Invalid Status-Line: " + line);
			}
			
			// Parse out the Status-Code and reason phrase
			int codeIndex = line.indexOf(' ');
			// For "HTTP/1.1 200 OK", codeIndex is 8 and phraseIndex is 12, giving phrase "OK" and
			// code "200". For "HTTP/1.1 204" there is no second space, so phraseIndex becomes the
			// line length and the code is "204". A line with no space at all keeps the header
			// object's initial status code, which still has to pass the range check.
			if (codeIndex > 0) {
				int phraseIndex = line.indexOf(' ', codeIndex + 1);
				
				if (phraseIndex > 0 && phraseIndex < line.length()) {
					httpResponseHeader.setStatusPhrase(line.substring(phraseIndex + 1));
				}
	
				if (phraseIndex < 0) {
					phraseIndex = line.length();
				}
				
				// A non-numeric code throws NumberFormatException, which the outer catch turns
				// into an HTTPException.
				httpResponseHeader.setStatusCode(Integer.parseInt(line.substring(codeIndex + 1, phraseIndex)));
			}
	
			// Ensure the Status-Code is valid
			if (httpResponseHeader.getStatusCode() < 100 ||
				httpResponseHeader.getStatusCode() > 505) {
	
				// Codes outside 100–505 are refused.
				throw new HTTPException ("", "Error reading HTTP Response Header: Invalid Status-Code: " +
							   httpResponseHeader.getStatusCode());
			}
			
			// Read the headers until blank line
			boolean doneReading = false;
			// Stops at the first empty line, the end of the headers, or end of stream; the two
			// cases are told apart after the loop.
			while (!doneReading && (line = reader.readLine()) != null) {
				if (MQObject.getVerboseConsoleOutput()) {
					System.out.println(line);
				}
				
				// Look for blank line denoting end of header
				if (line.length() == 0) {
					doneReading = true;
				} else { // Parse the header field
					// The line is split on its first colon only, so a value containing colons
					// stays whole. For example, "Content-Length: 42" gives name "CONTENT-LENGTH"
					// and value "42". Lines with no colon are skipped, and a repeated header keeps
					// its last value.
					String[] nameValueList = line.split(":", 2);
					
					if (nameValueList.length == 2) {
						String name = nameValueList[NAME].toUpperCase().trim();
						
						if (name.equals(CONTENT_TYPE)) {
							httpResponseHeader.setContentType(nameValueList[VALUE].trim());
						} else if (name.equals(CONTENT_LENGTH)) {
							httpResponseHeader.setContentLength(Integer.parseInt(nameValueList[VALUE].trim(), 10));
						} else if (name.equals(TRANSFER_ENCODING)) {
							httpResponseHeader.setTransferEncoding(nameValueList[VALUE].trim());
						}
					}
				}
			}
	
			// If EOF came before the blank line, the header is incomplete
			if (!doneReading && line == null) {
				// The stream ended before the blank line, so the header block is incomplete.
				throw new EOFException ("Error reading HTTP Response Header Fields");
			}
			
			if (MQObject.getVerboseConsoleOutput()) {
				System.out.println(">>>>> HTTP Response Header END <<<<<\n");
			}
			
			return httpResponseHeader;
		} catch (NumberFormatException nfe) {
			// Covers both a bad status code and a non-numeric Content-Length.
			throw new HTTPException("", "Error reading HTTP Response Header: " + nfe.getMessage());
		}
	}

	public int pan (String strSessionUID, int nDeltaX, int nDeltaY, MapState inMapState, MapState newMapState)
	    throws Exception
	{
		// Sends a Pan command with the pixel offsets through updateSession. It returns 1 on
		// success, and any failure propagates unchanged through the catch.
		Pan PanMap = new Pan (); 
		
		PanMap.setDeltaXY (nDeltaX, nDeltaY);
		try {
			updateSession (strSessionUID, 
		                       PanMap, 
		                       inMapState,
		                       newMapState,
		                       null,
		                       null,
		                       null);

		    return 1;
		}
		catch (Exception e) {
	        throw e;
		}
	}

	public void pixToLL (Point pt,
						 LatLng ll,
						 MapState Map, 
						 DisplayState ds)
		throws Exception
	{
		// Single-point form of the collection variant. ll is left unchanged when no coordinates
		// come back.
		PointCollection Points = new PointCollection ();
		LatLngCollection LLs = new LatLngCollection ();

		Points.addXY (pt.getX(), pt.getY());

		pixToLL (Points, LLs, Map, ds);

		if (LLs.getSize() > 0) {
			ll.setLatLng (LLs.getAt(0).getLatitude(), LLs.getAt(0).getLongitude());
		}
	}

	public void pixToLL (PointCollection pnts,
	                     LatLngCollection lls,
						 MapState Map, 
						 DisplayState ds)
	   throws Exception
	{
		StringBuffer strServerAPI = new StringBuffer (DEFAULT_CALL_SIZE);
		strServerAPI.append("e=")
		            .append(getEncryptionType())
		            .append("&PixToLL=");
        // An empty point collection returns without a request and leaves lls unchanged.
        if (pnts.getSize() == 0) {
        	return;
        }

		MQStringBuffer params = new MQStringBuffer (Exec.DEFAULT_PARAMS_SIZE);
		pnts.saveMe (params, true);
		Map.saveMe (params, true);
		ds.saveMe(params, true);

		getAuthentication(params);

		String sret = makeAPICallAndReturnString(strServerAPI.toString(), params.toString());
		URLStringTokenizer parser = new URLStringTokenizer(sret);

		lls.loadMe (parser);
	}

	// The results are loaded into searchResults
	public void search (SearchCriteria  searchCriteria,
						FeatureCollection searchResults,
						String strCoverageName,
						DBLayerQueryCollection dbLayers,
		                        FeatureCollection features,
						DTCollection displayTypes)
		throws Exception
	{
		// Params: criteria, then the coverage name as a bare value, then DB layers, features and
		// display types. Each null one is replaced by an empty collection so every part is always
		// present.
		StringBuffer strServerAPI = new StringBuffer (DEFAULT_CALL_SIZE);
		strServerAPI.append("e=")
		            .append(getEncryptionType())
		            .append("&Search=");
					
		MQStringBuffer params = new MQStringBuffer (Exec.DEFAULT_PARAMS_SIZE);
		searchCriteria.saveMe (params, true);
		params.append (strCoverageName);

		if (null != dbLayers) {
			dbLayers.saveMe (params, true);
		} else {
			DBLayerQueryCollection NoDBLQs = new DBLayerQueryCollection();
			NoDBLQs.saveMe (params, true);
		}

		if (null != features) {
			features.saveMe (params, true);
		} else {
			FeatureCollection NoFeatures = new FeatureCollection();
			NoFeatures.saveMe (params, true);
		}
		
		if (null != displayTypes) {
			displayTypes.saveMe (params, true);
		} else {
			DTCollection NoDTs = new DTCollection();
			NoDTs.saveMe (params, true);
		}

		getAuthentication(params);

		String sret = makeAPICallAndReturnString(strServerAPI.toString(), params.toString());
		URLStringTokenizer parser = new URLStringTokenizer(sret);

		searchResults.loadMe(parser);
	}

	/**
	 * Stored in plain form. getAuthentication encrypts it separately for each request.
	 */
	public void setPassword (String strPassword)         { m_strPassword = strPassword; }

    public void setServerPath (String strServerPath)     { m_strServerPath = strServerPath; }

    public void setServerPort (int nServerPort)          { m_nServerPort = nServerPort; }

	public void setServerName (String strServerName)     { m_strServerName = strServerName; }

	public void setProxyServerName (String strProxyServerName)     { m_strProxyServerName = strProxyServerName; }

    public String getProxyServerName ()                  { return m_strProxyServerName; }

	public void setProxyServerPort (int nProxyServerPort)          { m_nProxyServerPort = nProxyServerPort; }

    public int  getProxyServerPort ()                    { return m_nProxyServerPort; }

	public void setProxyServerUser (String strProxyServerUser)     { m_strProxyServerUser = strProxyServerUser; }

    public String getProxyServerUser ()                  { return m_strProxyServerUser; }

	public void setProxyServerPassword (String strProxyServerPassword)     { m_strProxyServerPassword = strProxyServerPassword; }

    public String getProxyServerPassword ()                  { return m_strProxyServerPassword; }

    public void setClientId (String ClientId)                      { m_strClientId = ClientId; }
    public String getClientId ()                                   { return m_strClientId; }

    /**
     * Keeps at most 32 characters. For example, a 40-character string is cut to its first 32. A
     * null argument throws NullPointerException at length().
     */
    public void setTransactionInfo (String XInfo)
    {
	    if (32 < XInfo.length()) {
	        m_strXInfo = XInfo.substring (0, 32);
		} else {
		    m_strXInfo = XInfo;
		}
    }

    public String getTransactionInfo ()                            { return m_strXInfo;     }

    /**
     * Stores the numeric value of the enum wrapper. Only 1 changes how requests and responses are
     * handled.
     */
    public void setEncryptionType (EncryptionType encryptionType) { m_lEncryptionType = encryptionType.longValue(); }

	public long getEncryptionType ()                              { return m_lEncryptionType; }
	 
	// Sets the number of seconds that we will try to connect to the
	// network and the number of seconds that we will wait for a response.
	// A value 0 means to wait "forever" (or at least until an underlying
	// IOException is thrown).  Socket timeout is 0 by default.
	public void setSocketTimeout (long lSocketTimeout) {
		// Negative values are refused before storing, so the field stays at 0 or above.
		if (lSocketTimeout < 0) {
			throw new IllegalArgumentException("Socket timeout can't be negative");
		}
		m_lSocketTimeout = lSocketTimeout;		
	}
	public long getSocketTimeout ()                    { return m_lSocketTimeout; }

	public void updateSession (String strSessionUID, 
	                               MapCommand mapCommand,
	                               MapState inMapState, 
								   MapState newMapState, 
								   CoverageStyle covStyle,
								   DBLayerQueryCollection DBLayers, 
								   FeatureCollection features)
		 throws Exception
	{
		// Central path for the map navigation helpers and for explicit session updates.
		StringBuffer strServerAPI = new StringBuffer (DEFAULT_CALL_SIZE);
		strServerAPI.append("e=")
					.append(getEncryptionType())
					.append("&UpdateSession=");

		Session aSession = new Session();
		SessionID aSessionID = new SessionID();
		MQStringBuffer params = new MQStringBuffer (Exec.DEFAULT_PARAMS_SIZE);
		aSessionID.setSessionID (strSessionUID);

		// Parts are added in a fixed order: command, map state, coverage style, DB layers,
		// features. Null parts are skipped; unlike createSession, there is no emptiness check.
		if (null != mapCommand) {
			aSession.addOne (mapCommand);
		}
		if (null != inMapState) {
			aSession.addOne (inMapState);
		}
		if (null != covStyle) {
			aSession.addOne (covStyle);
		}
		if (null != DBLayers) {
			aSession.addOne (DBLayers);
		}
		if (null != features) {
			aSession.addOne (features);
		}

		// With every part null, no request is sent and newMapState is left untouched.
		if (0 == aSession.getSize()) {
			// there's nothing to do here so we'll split
			return;
		}

		// The session id comes before the session parts in the params.
		aSessionID.saveMe (params, true);
		aSession.saveMe(params, true);

		getAuthentication(params);

		String sret = makeAPICallAndReturnString(strServerAPI.toString(), params.toString());
		URLStringTokenizer parser = new URLStringTokenizer(sret);

		// newMapState may be the same object as inMapState, as in the five-argument overload, in
		// which case the input state is overwritten in place with the server's result.
		if (null != newMapState) {
			newMapState.loadMe(parser);
		}
	}

	public void updateSessionEx (String strSessionUID, Session ses) 
		throws Exception
	{
		StringBuffer strServerAPI = new StringBuffer (DEFAULT_CALL_SIZE);
		strServerAPI.append("e=")
					.append(getEncryptionType())
					.append("&UpdateSession=");

		SessionID aSessionID = new SessionID();
		// On a non-empty response, the returned map state is appended to ses, not substituted for
		// an existing one.
		MapState newMapState = new MapState();
		MQStringBuffer params = new MQStringBuffer (Exec.DEFAULT_PARAMS_SIZE);

		aSessionID.setSessionID (strSessionUID);
		aSessionID.saveMe (params, true);
		ses.saveMe(params, true);

		getAuthentication(params);

		String sret = makeAPICallAndReturnString(strServerAPI.toString(), params.toString());

		if (sret.length() > 0) {
			URLStringTokenizer parser = new URLStringTokenizer(sret);
			newMapState.loadMe (parser);
			ses.addOne(newMapState);
		}
	}

	public void updateSessionDirect (Session ses)
		throws Exception
	{
		// Uses a default DisplayState.
		updateSessionDirect (ses, new DisplayState());
	}

	public void updateSessionDirect (Session ses,
	                                 DisplayState ds)
		throws Exception
	{
		StringBuffer strServerAPI = new StringBuffer (DEFAULT_CALL_SIZE);
		strServerAPI.append("e=")
					.append(getEncryptionType())
					.append("&UpdateSessionDirect.1=");
		// A null or empty session returns without sending a request.
		if (null == ses) {
			return;
		}
		if (0 == ses.getSize()) {
			// there's nothing to do here so we'll split
			return;
		}

		MQStringBuffer params = new MQStringBuffer (Exec.DEFAULT_PARAMS_SIZE);
		ses.saveMe(params, true);

		if (null==ds) {
			ds = new DisplayState();
		}
		ds.saveMe (params, true);

		getAuthentication(params);

		String sret = makeAPICallAndReturnString(strServerAPI.toString(), params.toString());

		if (sret.length() > 0)
		{
			URLStringTokenizer parser = new URLStringTokenizer (sret);

			// The caller's session is emptied and rebuilt from the server's reply, but only when
			// the reply is non-empty; otherwise ses keeps its contents.
			ses.removeAll();
			ses.loadMe (parser);
		}
	}

	public void updateSession (String strSessionUID,
								MapState aMapState, 
								CoverageStyle covStyle,
								DBLayerQueryCollection DBLayers, 
								FeatureCollection features)
	  throws Exception
	{
		// No command is sent, and aMapState is passed as both input and output, so it is
		// overwritten with the server's map state.
		updateSession (strSessionUID, null, aMapState, aMapState, covStyle, DBLayers, features);
	}

	public void zoomIn (String strSessionUID,
	                                int nMouseX,
					int nMouseY,
					MapState inMapState,
					MapState newMapState) throws Exception
	{
		// Each zoom helper sends its command through updateSession, and newMapState receives the
		// result. This one wraps the pixel and delegates to the Point overload.
		Point ptMouseClick = new Point (nMouseX, nMouseY);
		
		zoomIn (strSessionUID, ptMouseClick, inMapState, newMapState);
	}
	
	public void zoomIn (String strSessionUID,
					    MapState inMapState, 
					    MapState newMapState) 
		 throws Exception
	{
		// No center is set on the command here, unlike the Point overload.
		ZoomIn ZoomInMap = new ZoomIn();
		
		updateSession (strSessionUID, 
					   ZoomInMap, 
					   inMapState,
					   newMapState,
					   null,
					   null,
					   null);
	}
	
	public void zoomIn (String strSessionUID,
						Point ptMouseClick,
					    MapState inMapState, 
					    MapState newMapState) 
		 throws Exception
	{
		ZoomIn ZoomInMap = new ZoomIn ();

		// The zoom is centered on the clicked pixel, interpreted against inMapState.
		ZoomInMap.setCenter (ptMouseClick);
		
		updateSession (strSessionUID, 
					   ZoomInMap, 
					   inMapState,
					   newMapState,
					   null,
					   null,
					   null);
	}

	public void zoomOut (String strSessionUID,
	                                 int nMouseX,
					 int nMouseY,
					 MapState inMapState,
					 MapState newMapState) throws Exception
	{
		// Wraps the pixel and delegates to the Point overload.
		Point ptMouseClick = new Point (nMouseX, nMouseY);

		zoomOut (strSessionUID, ptMouseClick, inMapState, newMapState);
	}
	
	public void zoomOut (String strSessionUID,
					     MapState inMapState, 
					     MapState newMapState) 
		 throws Exception
	{
		// Zoom out with no center set on the command.
		ZoomOut ZoomOutMap = new ZoomOut();
		
		updateSession (strSessionUID, 
					   ZoomOutMap, 
					   inMapState,
					   newMapState,
					   null,
				       null,
				       null);
	}
	
	public void zoomOut (String strSessionUID,
						 Point ptMouseClick,
						 MapState inMapState, 
						 MapState newMapState) 
		 throws Exception
	{
		ZoomOut ZoomOutMap = new ZoomOut();

		// The zoom-out is centered on the clicked pixel.
		ZoomOutMap.setCenter (ptMouseClick);
		
		updateSession (strSessionUID, 
					   ZoomOutMap, 
					   inMapState,
					   newMapState,
					   null,
				       null,
				       null);
	}

	public void zoomToRectangle (String strSessionUID,
						                     double dULLat,
							   			   double dULLng,
		             						 double dLRLat,
								             double dLRLng,
									           MapState inMapState,
									           MapState newMapState)
	throws Exception
	{
		// Wraps the two corners and delegates to the LatLng overload.
		LatLng llUL = new LatLng (dULLat, dULLng);
		LatLng llLR = new LatLng (dLRLat, dLRLng);
		
		zoomToRectangle (strSessionUID, llUL, llLR, inMapState, newMapState);
	}

	public void zoomToRectangle (String strSessionUID, 
 	                                  int nOriginX,
		 	                              int nOriginY,
			                              int nHeightPix,
				                            int nWidthPix,
						                        MapState inMapState, 
						                        MapState newMapState)
		 throws Exception
	{
		// Normalizes a signed pixel box so that the upper-left corner gets the smaller x and
		// larger y. Note that height comes before width in the parameter list. With origin
		// (100,100), width 50 and height 30: UL is (100,130) and LR is (150,100). With height -30:
		// UL is (100,100) and LR is (150,70). With width -50 and height 30: UL is (50,130) and LR
		// is (100,100).
		Point ptULpix = new Point();
		Point ptLRpix = new Point();

		// A zero width or height sends nothing and leaves newMapState untouched.
		if ((0 == nWidthPix) || (0 == nHeightPix)) {
			// for now we'll just do nothing as this is a degenerate case
			return;
		}
		else if (nWidthPix > 0) {
			if (nHeightPix > 0) {
				// NE quad, norm
				ptULpix.setX (nOriginX);
				ptULpix.setY (nOriginY + nHeightPix);
				ptLRpix.setX (nOriginX + nWidthPix);
				ptLRpix.setY (nOriginY);
			}
			else /* i.e. (nHeightPix < 0) */ {
				// SE quad, norm
				ptULpix.setX (nOriginX);
				ptULpix.setY (nOriginY);
				ptLRpix.setX (nOriginX + nWidthPix);
				ptLRpix.setY (nOriginY + nHeightPix);
			}
		}
		else /* i.e. (nWidthPix < 0) */ {
			if (nHeightPix > 0) {
				// NW quad, norm
				ptULpix.setX (nOriginX + nWidthPix);
				ptULpix.setY (nOriginY + nHeightPix);
				ptLRpix.setX (nOriginX);
				ptLRpix.setY (nOriginY);
			}
			else /* i.e. (nHeightPix < 0) */ {
				// SW quad, norm
				ptULpix.setX (nOriginX + nWidthPix);
				ptULpix.setY (nOriginY);
				ptLRpix.setX (nOriginX);
				ptLRpix.setY (nOriginY + nHeightPix);
			}
		}
		
		zoomToRectangle (strSessionUID, 
						 ptULpix, 
					     ptLRpix,
						 inMapState, 
						 newMapState);
	}
	
	public void zoomToRectangle (String strSessionUID, 
						         LatLng   llUL,
		 	                     LatLng   llLR,
						         MapState inMapState, 
						         MapState newMapState)
		 throws Exception
	{
		// Sends the rectangle in lat/lng through updateSession.
		ZoomToRectLatLng ZoomToRectMap = new ZoomToRectLatLng ();

		ZoomToRectMap.setRect (llUL, llLR);
		
		updateSession (strSessionUID, 
					   ZoomToRectMap, 
					   inMapState,
					   newMapState,
					   null,
				       null,
				       null);
	}
	
	public void zoomToRectangle (String strSessionUID, 
						 Point ptULpix,
		 	                 Point ptLRpix,
						 MapState inMapState, 
						 MapState newMapState)
		 throws Exception
	{
		// Sends the pixel rectangle; the server reads it against inMapState.
		ZoomToRect ZoomToRectMap = new ZoomToRect ();

		ZoomToRectMap.setRect (ptULpix, ptLRpix);
		
		updateSession (strSessionUID, 
		   		       ZoomToRectMap,
					   inMapState,
					   newMapState,
					   null,
					   null,
					   null);
	}
	
	// Reverse geocode i.e. given a lat-lng, find the closest city 
	// using only the specified map coverage for the search.
	public void reverseGeocode (LatLng ll, 
								LocationCollection lc, 
								String strMapCovName)
		 throws Exception
	{
	    // Passes an empty geocode coverage name.
	    reverseGeocode(ll, lc, strMapCovName, "");
	}
	
	public void reverseGeocode (LatLng ll, 
								LocationCollection lc, 
								String strMapCovName,
								String strGeocodeCovName)
		 throws Exception
	{
        // An empty map coverage name is refused before any request; a null one throws
        // NullPointerException here.
        if (strMapCovName.equals("")) {
        	throw new Exception("Map coverage name cannot be empty.");
        }

		StringBuffer strServerAPI = new StringBuffer (DEFAULT_CALL_SIZE);
		strServerAPI.append("e=")
		            .append(getEncryptionType())
		            .append("&ReverseGeocode=");

		MQStringBuffer params = new MQStringBuffer(Exec.DEFAULT_PARAMS_SIZE);

		// Issue new ReverseGeocode command
		params.append (ll);
	        // Params order: the coordinate, the location collection as input, the map coverage
	        // name, the geocode coverage name, then authentication.
	        lc.saveMe(params, true);
	        params.append(strMapCovName);
	        params.append(strGeocodeCovName);

		getAuthentication(params);

		String strResponse = makeAPICallAndReturnString(strServerAPI.toString(), params.toString());

		URLStringTokenizer parser = new URLStringTokenizer (strResponse);
		// Load new reverse geocode result into lc
		if (strResponse.length() > 0) {
			// lc is replaced by the server's result only when the response is non-empty; otherwise
			// it keeps what was passed in.
			lc.removeAll();
		    lc.loadMe(parser);
		}
	}
	
	public byte[] getMapImageDirect(Session ses) throws Exception 
	{
		// Uses a default DisplayState.
		return getMapImageDirect(ses, null);
	}

	public byte[] getMapImageDirect(Session ses, DisplayState ds) throws Exception 
	{
		// Same command and params as getMapDirectURLEx, but posted, with the image returned as raw
		// bytes through the non-decrypting path.
		StringBuffer strServerAPI = new StringBuffer (DEFAULT_CALL_SIZE);
		strServerAPI.append("e=")
		            .append(getEncryptionType())
		            .append("&GetMapDirect.1=");
		
		MQStringBuffer params = new MQStringBuffer (Exec.DEFAULT_PARAMS_SIZE);
		ses.saveMe(params, true);
		if (null == ds) {
			ds = new DisplayState();
		}
	    ds.saveMe(params, true);

		getAuthentication(params);

		return makeAPICallAndReturnByteArray (strServerAPI.toString(), params.toString());
	}

	public byte[] getMapImageFromSession(String sesID) throws Exception 
	{
		// Uses a default DisplayState.
		return getMapImageFromSession(sesID, null);
	}

	public byte[] getMapImageFromSession(String sesID, DisplayState ds) throws Exception 
	{
		// Same command and params as getMapFromSessionURL, posted, with the image returned as
		// bytes.
		StringBuffer strServerAPI = new StringBuffer (DEFAULT_CALL_SIZE);
		strServerAPI.append("e=")
		            .append(getEncryptionType())
		            .append("&GetMapFromSession.1=");
		
		MQStringBuffer params = new MQStringBuffer(Exec.DEFAULT_PARAMS_SIZE);
		SessionID sesid = new SessionID();
		sesid.setSessionID(sesID);
		sesid.saveMe(params, true);
		if (null == ds) {
			ds = new DisplayState();
		}
	    ds.saveMe(params, true);

		getAuthentication(params);

		return makeAPICallAndReturnByteArray (strServerAPI.toString(), params.toString());
	}

	public void getRecordInfo(StringCollection scFieldNames,
						      DBLayerQuery dbLayerQuery,
						      RecordSet rsResults,
						      StringCollection scRecIds)
	   throws Exception
	{
		// Params: field names, the layer query, then record ids. Results are loaded into
		// rsResults.
		StringBuffer strServerAPI = new StringBuffer (DEFAULT_CALL_SIZE);
		strServerAPI.append("e=")
		            .append(getEncryptionType())
		            .append("&GetRecordInfo=");

		MQStringBuffer params = new MQStringBuffer (Exec.DEFAULT_PARAMS_SIZE);

		scFieldNames.saveMe(params, true);
		dbLayerQuery.saveMe(params, true);
		scRecIds.saveMe(params, true);

		getAuthentication(params);

		String sret = makeAPICallAndReturnString(strServerAPI.toString(), params.toString());
		URLStringTokenizer parser = new URLStringTokenizer(sret);
		rsResults.loadMe(parser);
	}
	
	// Encodes the given string as Base64 
	private static String base64Encode(String s) {
		// String.getBytes and ByteArrayOutputStream.toString both use the platform default
		// charset. IOException is swallowed, and whatever was written before the failure is
		// returned.
		ByteArrayOutputStream bOut = new ByteArrayOutputStream();
		Base64OutputStream out = new Base64OutputStream(bOut);
		
		try {
			out.write(s.getBytes());
			out.flush();
		} catch (IOException exception) {
			if (MQObject.getVerboseConsoleOutput())	{
				System.out.println(exception.getMessage());
			}
		}
		
		return bOut.toString();
	}
	
	/**
	 * Two instances are equal when every configuration and credential field matches. m_rand is
	 * ignored, so a copy from the copy constructor equals its source.
	 */
	public boolean equals(Object otherObject) {
		if (this == otherObject) {
	        return true;
		}
	    if (otherObject == null) {
	        return false;
	    }
	
		if (getClass() != otherObject.getClass()) {
	        return false;
		}

        Exec other = (Exec) otherObject;
        // A null string field, for example after setServerName(null), throws NullPointerException
        // here.
        return (this.m_strServerName.equals(other.m_strServerName) &&
                this.m_strServerPath.equals(other.m_strServerPath) &&
                this.m_nServerPort == other.m_nServerPort &&
                this.m_lEncryptionType == other.m_lEncryptionType &&
                this.m_lSocketTimeout == other.m_lSocketTimeout &&
                this.m_strProxyServerName.equals(other.m_strProxyServerName) &&
                this.m_nProxyServerPort == other.m_nProxyServerPort &&
                this.m_strProxyServerUser.equals(other.m_strProxyServerUser) &&
                this.m_strProxyServerPassword.equals(other.m_strProxyServerPassword) &&
                this.m_strPassword.equals(other.m_strPassword) &&
                this.m_strClientId.equals(other.m_strClientId) &&
                this.m_strXInfo.equals(other.m_strXInfo));
	}
	
	/**
	 * Uses the same fields as equals, so equal instances hash equally. Each step multiplies by 37
	 * and adds the next field's hash.
	 */
	public int hashCode() {
	    int result = 17;
	    result = 37 * result + m_strServerName.hashCode();
	    result = 37 * result + m_strServerPath.hashCode();
	    result = 37 * result + m_nServerPort;
	    // A long is folded into an int by XOR-ing its high and low halves. For example, 5 gives 5,
	    // and 0x100000001 gives 0.
	    result = 37 * result + (int)(m_lEncryptionType ^ (m_lEncryptionType >>> 32));
	    result = 37 * result + (int)(m_lSocketTimeout ^ (m_lSocketTimeout >>> 32));
	    result = 37 * result + m_strProxyServerName.hashCode();
	    result = 37 * result + m_nProxyServerPort;
	    result = 37 * result + m_strProxyServerUser.hashCode();
	    result = 37 * result + m_strProxyServerPassword.hashCode();
	    result = 37 * result + m_strPassword.hashCode();
	    result = 37 * result + m_strClientId.hashCode();
	    result = 37 * result + m_strXInfo.hashCode();	    
	    return result;
	}
}
