package com.solviren;

/** An object containing the options requested by the user when creating a route. */
public class RouteOptions extends MQObject
{
	// public static final data
	/** The fixed class id of the this object. */
	public static final int		CLASS_ID	= 1640;
	/** The fixed class name of the this object. */
	public static final String	CLASS_NAME	= "RouteOptions";

	// private data
	private RouteType			m_nRouteType;
	private NarrativeType		m_nNarrativeType;
	private DistanceUnits		m_NarrativeDistanceUnitType;
	/**
	 * Stored and serialized as given, with no range check.
	 */
	private int					m_nMaxShape;
	private int					m_nMaxGEFIDs;
	private String				m_strLanguage;
	private StringCollection	m_AvoidAttrList;
	private IntCollection		m_AvoidGefIdList;
	private IntCollection		m_AvoidAbsGefIdList;
	/**
	 * Keep this non-null. equals and hashCode call methods on it, so a null makes them throw
	 * NullPointerException.
	 */
	private String				m_strCoverageName;
	private AutoRouteCovSwitch	m_AutoRouteCovSwitch;
	private boolean				m_bStateBoundaryDisplay;
	private boolean				m_bCountryBoundaryDisplay;

	/** Constant valid string for tag 'avoidAttributeList'. Same as AVOID_ATTRIBUTE_LIMITED_ACCESS. */
	public final static String	szAttr_LimitedAccess		= "Limited Access";

	/** Constant valid string for tag 'avoidAttributeList'. Same as AVOID_ATTRIBUTE_TOLL_ROAD. */
	public final static String	szAttr_TollRoad				= "Toll Road";

	/** Constant valid string for tag 'avoidAttributeList'. Same as AVOID_ATTRIBUTE_FERRY. */
	public final static String	szAttr_Ferry				= "Ferry";

	/** Constant valid string for tag 'avoidAttributeList'. Same as AVOID_ATTRIBUTE_UNPAVED_ROAD. */
	public final static String	szAttr_UnpavedRoad			= "Unpaved";
	
	/** Constant valid string for tag 'avoidAttributeList'. Same as AVOID_ATTRIBUTE_SEASONAL. */
	public final static String	szAttr_Seasonal				= "Approximate seasonal closure";

	/** Constant valid string for the tag 'avoidAttributeList'. Specifies that the route must avoid limited access roads. */
	public static final String	AVOID_ATTRIBUTE_LIMITED_ACCESS  = "Limited Access";
	
	/** Constant valid string for the tag 'avoidAttributeList'. Specifies that the route must avoid toll roads. */
	public static final String	AVOID_ATTRIBUTE_TOLL_ROAD		= "Toll Road";
	
	/** Constant valid string for the tag 'avoidAttributeList'. Specifies that the route must avoid ferries. */
	public static final String	AVOID_ATTRIBUTE_FERRY			= "Ferry";
	
	/** Constant valid string for the tag 'avoidAttributeList'. Specifies that the route must avoid roads with parts that are unpaved. */
	public static final String	AVOID_ATTRIBUTE_UNPAVED_ROAD	= "Unpaved";
	
	/** Constant valid string for the tag 'avoidAttributeList'. Specifies that the route must avoid roads which are approximately fully 
	seasonally closed. */
	public static final String	AVOID_ATTRIBUTE_SEASONAL		= "Approximate seasonal closure";

	/** Constant tag value to specify route to be computed in english language. Same as LANGUAGE_ENGLISH. */
	public final static String	szLanguage_English			= "English";

	/** Constant tag value to specify route to be computed in french language. Same as LANGUAGE_FRENCH. */
	public final static String	szLanguage_French			= "French";
	
	/** Constant tag value to specify route to be computed in german language. Same as LANGUAGE_GERMAN. */
	public final static String	szLanguage_German			= "German";
	
	/** Constant tag value to specify route to be computed in italian language. Same as LANGUAGE_ITALIAN. */
	public final static String	szLanguage_Italian			= "Italian";

	/** Constant tag value to specify route to be computed in spanish language. Same as LANGUAGE_SPANISH. */
	public final static String	szLanguage_Spanish			= "Spanish";

	/** Constant tag value to specify route to be computed in danish language. Same as LANGUAGE_DANISH. */
	public final static String	szLanguage_Danish			= "Danish";
	
	/** Constant tag value to specify route to be computed in dutch language. Same as LANGUAGE_DUTCH. */
	public final static String	szLanguage_Dutch			= "Dutch";
	
	/** Constant tag value to specify route to be computed in norwegian language. Same as LANGUAGE_NORWEGIAN. */
	public final static String	szLanguage_Norwegian		= "Norwegian";
	
	/** Constant tag value to specify route to be computed in swedish language. Same as LANGUAGE_SWEDISH. */
	public final static String	szLanguage_Swedish			= "Swedish";
	
	/** Constant tag value to specify route to be computed in iberian spanish language. Same as LANGUAGE_IBERIAN_SPANISH. */
	public final static String	szLanguage_Iberian_Spanish	= "Iberian Spanish";
	
	/** Constant tag value to specify route to be computed in british english language. Same as LANGUAGE_BRITISH_ENGLISH. */
	public final static String	szLanguage_BritishEnglish	= "British English";
	
	/** Constant tag value to specify route to be computed in iberian portuguese language. Same as LANGUAGE_IBERIAN_PORTUGUESE. */
	public final static String	szLanguage_Iberian_Portuguese	= "Iberian Portuguese";
	
	/** Constant tag value to specify route to be computed in english language. */
	public final static String	LANGUAGE_ENGLISH				= "English";
	
	/** Constant tag value to specify route to be computed in french language. */
	public final static String	LANGUAGE_FRENCH			= "French";
	
	/** Constant tag value to specify route to be computed in german language. */
	public final static String	LANGUAGE_GERMAN			= "German";
	
	/** Constant tag value to specify route to be computed in italian language. */
	public final static String	LANGUAGE_ITALIAN		= "Italian";
	
	/** Constant tag value to specify route to be computed in spanish language. */
	public final static String	LANGUAGE_SPANISH		= "Spanish";
	
	/** Constant tag value to specify route to be computed in danish language. */
	public final static String	LANGUAGE_DANISH			= "Danish";
	
	/** Constant tag value to specify route to be computed in dutch language. */
	public final static String	LANGUAGE_DUTCH			= "Dutch";
	
	/** Constant tag value to specify route to be computed in norwegian language. */
	public final static String	LANGUAGE_NORWEGIAN		= "Norwegian";
	
	/** Constant tag value to specify route to be computed in swedish language. */
	public final static String	LANGUAGE_SWEDISH		= "Swedish";
	
	/** Constant tag value to specify route to be computed in iberian spanish language. */
	public final static String	LANGUAGE_IBERIAN_SPANISH		= "Iberian Spanish";
	
	/** Constant tag value to specify route to be computed in british english language. */
	public final static String	LANGUAGE_BRITISH_ENGLISH		= "British English";
	
	/** Constant tag value to specify route to be computed in iberian portuguese language. */
	public final static String	LANGUAGE_IBERIAN_PORTUGUESE		= "Iberian Portuguese";

	/** 
	Constructs a route options object with default values. 
	*/
	public RouteOptions()
	{
		initObject();
	}

	// *************************************************************************************************************
	// Init
	// *************************************************************************************************************

	/** private initializer function */
	private void initObject()
	{
		// saveMe and loadMe check getObjectVersion(): the coverage switch is included above 0, the
		// state boundary flag above 1, and the country boundary flag above 2. A new field needs a
		// higher number here and a matching check in both methods.
		m_lVersion						= 3;

		m_nRouteType					= RouteType.FASTEST;
		m_nNarrativeType				= NarrativeType.DEFAULT;
		m_NarrativeDistanceUnitType		= DistanceUnits.MILES;
		m_nMaxShape						= 0;
		m_nMaxGEFIDs					= 0;
		// English is the default narrative language.
		m_strLanguage					= szLanguage_English;
		// Each list starts empty rather than null, because saveMe, loadMe, equals and hashCode
		// call methods on all of them without null checks.
		m_AvoidAttrList					= new StringCollection();
		m_AvoidGefIdList				= new IntCollection();
		m_AvoidAbsGefIdList				= new IntCollection();
		// An empty coverage name is the default. It must not be null, for the reason given on the
		// field.
		m_strCoverageName				= ""; // default value.
		m_AutoRouteCovSwitch			= new AutoRouteCovSwitch();
		// loadMe leaves these two flags untouched when the version is too low to read them, so
		// these values remain in effect for such data.
		m_bStateBoundaryDisplay			= true;
		m_bCountryBoundaryDisplay		= true;
	}

	/** Reset the options to the same state as in the constructor. */
	public void init()
	{
		// The base state is reset first, then every field is rebuilt. New empty collections
		// replace the old ones, so any collection handed out earlier is no longer linked to this
		// object.
		super.init();
		initObject();
	}

	// *************************************************************************************************************
	// Base Class Overrides
	// *************************************************************************************************************

	/**
	 * The class id of this object which should be equivalent to CLASS_ID.
	 * @return the constant CLASS_ID.
	 */
	public int getClassId()
	{
		return CLASS_ID;
	}

	/**
	 * The class name of this object which should be equivalent to CLASS_NAME.
	 * @return the constant CLASS_NAME.
	 */
	public String getClassName()
	{
		return CLASS_NAME;
	}

	/**
	 * Sets the type of route to compute.
	 * @see RouteType
	 * @param nRouteTypeFlag type of route to compute.
	 */
	public void setRouteType(RouteType nRouteTypeFlag)
	{
		m_nRouteType = nRouteTypeFlag;
	}

	/**
	 * Get the type of route that will be computed using these options.
	 * @return the type of route to compute.
	 */
	public RouteType getRouteType()
	{
		return m_nRouteType;
	}

	//***********************************************************************************************

	/**
	 * Sets the format of narrative to be returned.
	 * @param nNarrTypeFlag format of narrative to return.
	 */
	public void setNarrativeType(NarrativeType nNarrTypeFlag)
	{
		m_nNarrativeType = nNarrTypeFlag;
	}

	/**
	 * Gets the format of narrative that will be returned.
	 * @return the format of narrative.
	 */
	public NarrativeType getNarrativeType()
	{
		return m_nNarrativeType;
	}

	/**
	 * Sets the system of units used in the narrative.
	 * @param narrativeDistanceUnitType the units of distance (metric or english).
	 */
	public void setNarrativeDistanceUnitType(DistanceUnits narrativeDistanceUnitType)
	{
		m_NarrativeDistanceUnitType = narrativeDistanceUnitType;
	}

	/**
	 * Gets the system of units to be used in the narrative.
	 * @return the units of distance (metric or english).
	 */
	public DistanceUnits getNarrativeDistanceUnitType()
	{
		return m_NarrativeDistanceUnitType;
	}

	//***********************************************************************************************

	/**
	 * Restricts the number of shape points returned with each maneuver.
	 * @param nCount maximum number of shape points to return.
	 */
	public void setMaxShapePointsPerManeuver(int nCount)
	{
		// No range check is made. The value is stored and serialized as given.
		m_nMaxShape = nCount;
	}

	/**
	 * Returns the maximum number of shape points that will be returned with each maneuver.
	 * @return the maximum number of shape points that will be returned with each maneuver.
	 */
	public int getMaxShapePointsPerManeuver()
	{
		return m_nMaxShape;
	}
	
	/**
	 * Restricts the number of gefIds returned with each maneuver.
	 * @param nCount maximum number of gefIds to return.
	 */
	public void setMaxGEFIDsPerManeuver(int nCount)
	{
		m_nMaxGEFIDs = nCount;
	}

	/**
	 * Returns the maximum number of GEFIDs that will be returned with each maneuver. 
	 * @return the maximum number of GEFIDs that will be returned with each maneuver.
	 */
	public int getMaxGEFIDsPerManeuver()
	{
		return m_nMaxGEFIDs;
	}

	/**
	 * Sets the language to be used in the narrative. Should be one of the LANGUAGE_ constants.
	 * @param strLanguage name of the language to use in the narrative.
	 * @see #LANGUAGE_ENGLISH
	 */
	public void setLanguage(String strLanguage)
	{
		// The string is stored as given and not checked against the LANGUAGE_ constants. It must
		// not be null, because equals and hashCode call methods on it.
		m_strLanguage = strLanguage;
	}

	/**
	 * Returns the language used in the narrative.
	 * @return the name of the language used in the narrative.
	 */
	public String getLanguage()
	{
		return m_strLanguage;
	}

	//***********************************************************************************************

	/**
	 * Constrains the route calculator to avoid any route segments with the listed attributes.
	 * @param list StringCollection object with a list of attributes
	 * @see #AVOID_ATTRIBUTE_FERRY
	 * @see #AVOID_ATTRIBUTE_LIMITED_ACCESS
	 * @see #AVOID_ATTRIBUTE_TOLL_ROAD
	 * @see #AVOID_ATTRIBUTE_UNPAVED_ROAD
	 * @see #AVOID_ATTRIBUTE_SEASONAL
	 */
	public void setAvoidAttributeList(StringCollection list)
	{
		// The object keeps the caller's collection, not a copy, so later changes to the list show
		// up here. A null list makes saveMe, loadMe, equals and hashCode throw.
		m_AvoidAttrList = list;
	}

	/**
	 * Returns a list of generic attributes to avoid when building a route.
	 * @return the list of attributes to avoid.
	 */
	public StringCollection getAvoidAttributeList()
	{
		return m_AvoidAttrList;
	}

	//***********************************************************************************************

	/**
	 * Defines link Ids to constrain the route calculator from traveling on any segments containing link 
	 * corresponding link Ids as part of the compiled segment.
	 * @param list of link ids (GefIDs).
	 */
	public void setAvoidGefIdList(IntCollection list)
	{
		// The caller's collection is kept as is, with the same sharing and null rules as
		// setAvoidAttributeList.
		m_AvoidGefIdList = list;
	}

	/**
	 * Returns the list of link Ids to constrains the route calculator in order to restrict it from
	 * traveling on any segments containing these link ids.
	 * @return the list of link ids (GefIDs).
	 */
	public IntCollection getAvoidGefIdList()
	{
		return m_AvoidGefIdList;
	}

	//***********************************************************************************************

	/**
	 * Defines absolute link Ids to constrain the route calculator from traveling on any segments 
	 * containing these link Ids.
	 * @param list of link ids (GefIDs).
	 */
	public void setAvoidAbsoluteGefIdList(IntCollection list)
	{
		// The caller's collection is kept as is, with the same sharing and null rules as
		// setAvoidAttributeList.
		m_AvoidAbsGefIdList = list;
	}

	/**
	 * Returns the absolute list of link Ids to constrain the route calculator in order to restrict 
	 * it from traveling on any segments containing these link Ids.
	 * @return the list of link ids (GefIDs).
	 */
	public IntCollection getAvoidAbsoluteGefIdList()
	{
		return m_AvoidAbsGefIdList;
	}

	//***********************************************************************************************

	/**
	 * Gets the name of this coverage. This is the dataset against which the routes are calculated.
	 * @return the name of the coverage.
	 */
	public String getCoverageName()
	{
		return m_strCoverageName;
	}

	/**
	 * Sets the name of the coverage that should be used to compute the route.
	 * @param newCoverageName the name of the coverage to use to compute the route.
	 */
	public void setCoverageName(String newCoverageName)
	{
		m_strCoverageName = newCoverageName;
	}

	//***********************************************************************************************

	/**
	 * Sets the coverage switch object.
	 * @param switcher the coverage switch to use.
	 */
	public void setCovSwitcher(AutoRouteCovSwitch switcher)
	{
		// The caller's object is kept, not copied. A null makes equals and hashCode throw, and
		// also saveMe and loadMe when the version is above 0.
		m_AutoRouteCovSwitch = switcher;
	}

	/**
	 * Gets the coverage switch set for AutoRouteCovSwitch.
	 * @return AutoRouteCovSwitch object.
	 */
	public AutoRouteCovSwitch getCovSwitcher()
	{
		return m_AutoRouteCovSwitch;
	}

	//***********************************************************************************************

	/**
	 * Use this to enable or disable the state boundary display in each narrative.
	 * @param bFlag
	 */
	public void setStateBoundaryDisplay(boolean bFlag)
	{
		m_bStateBoundaryDisplay = bFlag;
	}

	/**
	 * Returns whether the state boundary display in each narrative is enabled or disabled.
	 * @return true if the state boundary display is enabled.
	 */
	public boolean getStateBoundaryDisplay()
	{
		return m_bStateBoundaryDisplay;
	}

	//***********************************************************************************************

	/**
	 * Use this to enable or disable the country boundary display in each narrative.
	 * @param bFlag
	 */
	public void setCountryBoundaryDisplay(boolean bFlag)
	{
		m_bCountryBoundaryDisplay = bFlag;
	}

	/**
	 * Returns whether the country boundary display in each narrative is enabled or disabled.
	 * @return true if the country boundary display is enabled.
	 */
	public boolean getCountryBoundaryDisplay()
	{
		return m_bCountryBoundaryDisplay;
	}

	//***********************************************************************************************

	protected void saveMe(MQStringBuffer sb, boolean saveClassType)
	{
		// Save your base class
		super.saveMe( sb, saveClassType );

		// The three type fields are read back with fromInt(nextAsInt()), so their toString must
		// produce the integer code. The write order here must match the read order in loadMe
		// exactly.
		sb.append(m_nRouteType.toString());
		sb.append(m_nNarrativeType.toString());
		sb.append(m_NarrativeDistanceUnitType.toString());
		sb.append(m_nMaxShape);
		sb.append(m_nMaxGEFIDs);
		sb.append(m_strLanguage);
		sb.append(m_strCoverageName);
		
		// The coverage switch sits between the coverage name and the avoid lists, and it is
		// written only when the version is above 0.
		if ( getObjectVersion() > 0 )
			m_AutoRouteCovSwitch.saveMe( sb, true );
		

		m_AvoidAttrList.saveMe		(sb,true);
		m_AvoidGefIdList.saveMe		(sb,true);
		m_AvoidAbsGefIdList.saveMe	(sb,true);

		// The boundary flags are appended last, so data written at a lower version simply ends
		// before them.
		if ( getObjectVersion() > 1 )
			sb.append(m_bStateBoundaryDisplay);

		if ( getObjectVersion() > 2 )
			sb.append(m_bCountryBoundaryDisplay);
	}

	protected void loadMe(URLStringTokenizer parser, long classVersion) throws MQException
	{
		// Load your base class
		super.loadMe(parser, classVersion);

		// Reads in exactly the order saveMe writes. Any reordering shifts every later field.
		m_nRouteType					= RouteType.fromInt(parser.nextAsInt());
		m_nNarrativeType				= NarrativeType.fromInt(parser.nextAsInt());
		m_NarrativeDistanceUnitType		= DistanceUnits.fromInt(parser.nextAsInt());
		m_nMaxShape						= parser.nextAsInt();
		m_nMaxGEFIDs					= parser.nextAsInt();
		m_strLanguage					= parser.nextToken();
		m_strCoverageName				= parser.nextToken();

		// These version checks must stay identical to the ones in saveMe, or the reader consumes
		// the wrong tokens.
		if ( getObjectVersion() > 0 )
			m_AutoRouteCovSwitch.loadMe( parser );

		m_AvoidAttrList.loadMe		(parser);
		m_AvoidGefIdList.loadMe		(parser);
		m_AvoidAbsGefIdList.loadMe	(parser);

		if ( getObjectVersion() > 1 )
			m_bStateBoundaryDisplay = parser.nextAsBool();

		if ( getObjectVersion() > 2 )
			m_bCountryBoundaryDisplay = parser.nextAsBool();
	}

	/**
	 * Determines whether the specified object is equal to this one. Returns true if the specified
	 * object is of the same type as this one, and if all attributes in this object have the same
	 * value as those in the specified object. Otherwise returns false.
	 * @param otherObject object to compare with this one.
	 * @return true if the specified object is of the same type as this one, and if all attributes 
	 * in this object have the same value as those in the specified object. Otherwise returns false.
	 */
	public boolean equals( Object otherObject )
	{
        if ( ! super.equals( otherObject ) ) {
            return false;
        }
        
        // This line is reached only when super.equals returned true.
        RouteOptions other = (RouteOptions)otherObject;
        
        // Every field, including both boundary flags, takes part, matching the fields used in
        // hashCode so that equal objects hash equally.
        return m_nRouteType.equals( other.m_nRouteType ) &&
				m_nNarrativeType.equals( other.m_nNarrativeType ) &&
				m_NarrativeDistanceUnitType.equals( other.m_NarrativeDistanceUnitType ) &&
				(m_nMaxShape == other.m_nMaxShape) &&
				(m_nMaxGEFIDs == other.m_nMaxGEFIDs ) &&
				m_strLanguage.equals( other.m_strLanguage ) &&
				m_AvoidAttrList.equals( other.m_AvoidAttrList ) &&
				m_AvoidGefIdList.equals( other.m_AvoidGefIdList ) &&
				m_AvoidAbsGefIdList.equals( other.m_AvoidAbsGefIdList ) &&
				(m_strCoverageName.equals(other.m_strCoverageName))&&
				(m_AutoRouteCovSwitch.equals( other.m_AutoRouteCovSwitch ) ) &&
				(m_bStateBoundaryDisplay == other.m_bStateBoundaryDisplay ) &&
				(m_bCountryBoundaryDisplay == other.m_bCountryBoundaryDisplay );
	}

	/**
	 * Returns the hashcode of this route options.
	 * @return the hashcode of this route options.
	 */
	public int hashCode()
	{
		int result = super.hashCode();
		
		result = 37 * result + m_nRouteType.hashCode();
		result = 37 * result + m_nNarrativeType.hashCode();
		result = 37 * result + m_NarrativeDistanceUnitType.hashCode();
		
		result = 37 * result + m_nMaxShape;
		result = 37 * result + m_nMaxGEFIDs;
		result = 37 * result + m_strLanguage.hashCode();

		result = 37 * result + m_AvoidAttrList.hashCode();
		result = 37 * result + m_AvoidGefIdList.hashCode();
		result = 37 * result + m_AvoidAbsGefIdList.hashCode();
		
		result = 37 * result + m_strCoverageName.hashCode();
		
		result = 37 * result + m_AutoRouteCovSwitch.hashCode();

		// true adds 0 and false adds 1, so two options that differ only in a flag usually hash
		// differently.
		result = 37 * result + (m_bStateBoundaryDisplay ? 0 : 1);
		result = 37 * result + (m_bCountryBoundaryDisplay ? 0 : 1);

		return result;
	}
}
