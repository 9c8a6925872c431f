/*
 * Builds an object from the head of a serialized token stream. The type part of the first token is
 * read as a number or hashed from a name, depending on MQObject's global format setting, and it
 * picks the class in a switch. The optional suffix after a period becomes the version handed to
 * that object's loadMe, which reads its own fields from the same tokenizer.
 * MQObjectCollection.loadMe and MQObject.clone call back into createObject, so nested objects
 * consume one tokenizer in stream order.
 */
package com.solviren;

class MQObjectFactory
{
	/**
	 * Private so no instance is made; every entry point is static.
	 */
	private MQObjectFactory()
	{
	}
	
	// Computes the id of a class from its text name.
	private static int idFromName(String name, int length)
	{
		// A length of zero, or one longer than the name, means the whole name is hashed; the only
		// shown caller always passes zero.
		if ( 0 == length || length > name.length())
		{
			length = name.length();
		}
		
		int id = 0;
		
		for (int i = 0; i < length; i++)
		{
			// Each character is upper-cased before summing, so case never matters. For "Ab", 'A'
			// gives 65+0 and 'B' gives 66+1, a sum of 132 and a result of 10132, the same as for
			// "AB" or "aB".
			id += Character.toUpperCase( name.charAt( i ) ) + i;
		}
		
		return (10000 + id);
	}	
	
	// Each class is accepted by its numeric id and by the id computed from its name.
	private static MQObject createObject( int id, long version  )
	{
		MQObject mqObject = null;

		// Each class needs two labels, its numeric id and the idFromName value of its text name, so
		// that both formats resolve. Java rejects duplicate case labels, so a new class whose
		// computed id equals an existing label will not compile in this switch.
		switch (id)
		{
			case 10464:
			case 1320:
				mqObject = new Center();
				break;
				
			case 10465:
			case 1700:
				mqObject = new LatLng();
				break;
				
			case 10629:
			case 1330:
				mqObject = new CenterLatLng();
				break;
				
			case 10639:
			case 1600:
				mqObject = new Maneuver();
				break;
				
			case 10745:
			case 1620:
				mqObject = new TrekRoute();
				break;
				
			case 11628:
			case 1630:
				mqObject = new TrekRouteCollection();
				break;
				
			case 10404:
			case 1701:
				mqObject = new Point();
				break;
				
			case 10491:
			case 1340:
				mqObject = new ZoomIn();
				break;
			
			case 10503:
			case 1342:
				mqObject = new ZoomTo();
				break;
			
			case 10226:
			case 1380:
				mqObject = new Pan();
				break;
				
			case 10550:
			case 1390:
				mqObject = new BestFit();
				break;

			case 10717:
			case 1391:
				mqObject = new BestFitLL();
				break;
				
			case 10594:
			case 1350:
				mqObject = new ZoomOut();
				break;
				
			case 10835:
			case 1360:
				mqObject = new ZoomToRect();
				break;
				
			case 11008:
			case 1370:
				mqObject = new ZoomToRectLatLng();
				break;
				
			case 10569:
			case 1270:
				mqObject = new Session();
				break;
				
			case 11147:
			case 1400:
				mqObject = new Authentication();
				break;
				
			case 10719:
			case 1710:
				mqObject = new RecordSet();
				break;
				
			case 10635:
			case 1190:
				mqObject = new MapState();
				break;
				
			case 10782:
			case 1110:
				mqObject = new GeoAddress();
				break;
				
			case 11400:
			case 1091:
				mqObject = new SingleLineAddress();
				break;
				
			case 12082:
			case 1200:
				mqObject = new GeocodeOptionsCollection();
				break;
				
			case 10539:
			case 1090:
				mqObject = new Address();
				break;
				
			case 11488:
			case 1210:
				mqObject = new RectSearchCriteria();
				break;

			case 11679:
			case 1220:
				mqObject = new RadiusSearchCriteria();
				break;

			case 11876:
			case 1230:
				mqObject = new CorridorSearchCriteria();
				break;

			case 11510:
			case 1651:
				mqObject = new PolySearchCriteria();
				break;

			case 11067:
			case 1050:
				mqObject = new CoverageStyle();
				break;

			case 11061:
			case 1541:
				mqObject = new IntCollection();
				break;

			case 11318:
			case 1540:
				mqObject = new LatLngCollection();
				break;
			
			case 11339:
			case 1542:
				mqObject = new StringCollection();
				break;

			case 10875:
			case 1520:
				mqObject = new LineFeature();
				break;

			case 11319:
			case 1300:
				mqObject = new IdentifyCriteria();
				break;

			case 11167:
			case 1530:
				mqObject = new PolygonFeature();
				break;

			case 11502:
			case 1150:
				mqObject = new LocationCollection();
				break;
	
			case 12475:
			case 1155:
				mqObject = new LocationCollectionCollection();
				break;		
				
			case 1180:
			case 11408:
				mqObject = new FeatureCollection();
				break;

			case 11149:
			case 1130:
				mqObject = new GeocodeOptions();
				break;

				
			// SDK Objects
			case 10987:
			case 1410:
				mqObject = new DBLayerQuery();
				break;
				
			case 11900:
			case 1420:
				mqObject = new DBLayerQueryCollection();
				break;
				
			case 10574:
			case 1060:
				mqObject = new DTStyle();
				break;
				
			case 10966:
			case 1040:
				mqObject = new DTCollection();
				break;

			case 11027:
			case 1560:
				mqObject = new RouteResults();
				break;
						
			case 10984:
			case 1000:
				mqObject = new PointFeature();
				break;

			case 10985:
			case 1650:
				mqObject = new DisplayState();
				break;
			
			case 11021:
			case 1640:
				mqObject = new RouteOptions();
				break;
			
			case 11071:
			case 1570:
				mqObject = new LinePrimitive();
				break;

			case 11343:
			case 1571:
				mqObject = new EllipsePrimitive();
				break;

			case 11100:
			case 1573:
				mqObject = new TextPrimitive();
				break;
				
			case 11369:
			case 1575:
				mqObject = new PolygonPrimitive();
				break;
				
			case 11511:
			case 1572:
				mqObject = new RectanglePrimitive();
				break;
				
			case 11512:
			case 1610:
				mqObject = new ManeuverCollection();
				break;
				
			case 11144:
			case 1680:
				mqObject = new SignCollection();
				break;
								
			case 11247:
			case 1550:
				mqObject = new PointCollection();
				break;
					
			case 11583:
			case 1561:
				mqObject = new RouteMatrixResults();
				break;
			
			case 1652:
			case 11272:
				mqObject = new SymbolPrimitive();
				break;
				
			case 11616:
			case 1579:
				mqObject = new PrimitiveCollection();
				break;
				
		  	case 11353:
			case 1660:
				mqObject = new AutoMapCovSwitch();
				break;

			case 10746:
			case 1062:
				mqObject = new DTStyleEx();
				break;
				
			case 11354:	
			case 1063:
				mqObject = new DTFeatureStyleEx();
				break;
				 
			case 1642:
			case 11563:
				mqObject = new AutoRouteCovSwitch();
				break;
				
			case 1421:
			case 11691:
				mqObject = new CatToDTMapCollection();
				break;
			
		  	case 10798:
		  	case 1412:
		  		mqObject = new CatToDTMap();
		  		break;
				
	   		case 11703:	
			case 1132:
				mqObject = new AutoGeocodeCovSwitch();
				break;
	   			
	   		case 11905:
	   		case 1411:
				mqObject = new DBLayerCatToDTMapQuery();
				break;	
				
	   		case 10311:
	   		case 1670:	
	   			mqObject = new Sign();
	   			break;
	   			
	   		case 1654:
			case 12263:
				mqObject = new FeatureSpecifierCollection();
				break;
				
	   		case 1653:
			case 11310:
				mqObject = new FeatureSpecifier();
				break;	

			// Unknown ids yield null rather than an exception; the public createObject turns that
			// null into an MQException.
			default:
				return null;
		}

		// A version of -1 leaves the default set by the constructor; any other value overwrites
		// it.
		if ( version != -1 )
		{
			mqObject.setObjectVersion( version );
		}
		return mqObject;
	}

	public static MQObject createObject( URLStringTokenizer parser )
		throws MQException
	{
		// The type token is taken first; every later token belongs to the created object's loadMe.
		String tmp = parser.nextToken(false);
		
		int period = tmp.indexOf(".");
		
		// With no period the version stays 0, so "Name" and "Name.0" load identically.
		long version = 0;
		int id;
				
		if ( period != -1 )
		{			
			// Only the text after the first period is parsed, so "Point.2" gives version 2 and
			// type part "Point". A non-numeric suffix raises NumberFormatException, which is
			// unchecked and escapes without being wrapped in MQException.
			version = Long.parseLong( tmp.substring(period+1) );
		}
		
		if ( period != -1 )
		{
			// Only FORMAT_NUMERIC_ID makes the type part go through Integer.parseInt, so it must
			// be decimal digits. Any other format value, including the default FORMAT_TEXT_NAME,
			// hashes it with idFromName.
			if (MQObject.getFormat() == MQObject.FORMAT_NUMERIC_ID)
				id = Integer.parseInt( tmp.substring(0,period));
			else
				id = idFromName(tmp.substring(0,period),0);
		}
		else if (MQObject.getFormat() == MQObject.FORMAT_NUMERIC_ID)
			id = Integer.parseInt( tmp);	
		else
			id = idFromName(tmp ,0);
		
		// Passing -1 leaves the version alone here, because loadMe records the parsed version in
		// the next step.
		MQObject mqObject = createObject( id, -1 );

		if ( mqObject != null )
		{
			// A non-negative version makes MQObject.loadMeBase store it without reading another
			// type token, so the next token the object reads is its first field. The object's init
			// runs inside loadMe, which resets the state the constructor set.
			mqObject.loadMe( parser, version );
		}
		else
		{
			// Reached when the id matches no case label, for example a name typed in the wrong
			// format for the current setting.
			throw new MQException("MQObjectFactory.createObject: Unable to create valid object");
		}
		
		return mqObject;
	}
}
