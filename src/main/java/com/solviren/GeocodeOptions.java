package com.solviren;

/** 
 * Object which stores options to be used when geocoding
 *
 * <i>GeocodeOptions</i> are used to specify certain parameters
 * when geocoding. If present, the options are included after the request URL. <br>
 *
 * To specify what type of addresses to return:
 * <ul>
 * <li> EXACT will geocode only exact street addresses. This value avoids calculations used
 * in APPROX type results by assuming that there is some numeric address information, number and street name.
 * <li> APPROX will geocode by using a fuzzy logic algorithm in addition to searching
 * for exact matches
 * </ul> <font color="#FF0000">(REQUIRED PARAMETER)</font> <br>
 *
 * <i>MaxMatches</i> is set to the number of results/matches to be shown for each geocode.
 *
 * <i>MatchType</i> specifies the accuracy of the matches:
 * <ul>
 * <li> BLOCK is for users who would like a single line address locator.
 * <li> NETWORK_CENTROID is for users who will handle the margin of error themselves.
 * <li> NETWORK is geocode against HNR ranges on the street segments
 * <li> POLYGON_CENTROID is geocoded by using the center of Zip, census tract or Boundary area.
 * </ul> <font color="#FF0000">(REQUIRED PARAMETER)</font> <br>
 *
 *
 * @see        GeocodeManager
 * @see        QualityType
 * @see        MatchType
 */
public class GeocodeOptions extends MQObject
{
   
	/**
     * CLASS_ID = 1130
     * Class ID for the GeocodeOptions object
     */
    public static final int CLASS_ID = 1130;
    
    /**
     * CLASS_NAME = "GeocodeOptions"
     * Class name for the GeocodeOptions object
     */
    public static final String CLASS_NAME = "GeocodeOptions";

    /**
     * Construct a GeocodeOptions object
     */
	public GeocodeOptions()
	{
		initObject();
	}

	/**
     * Construct a GeocodeOptions object
     *
     * @param qt a QualityType object
     * @param mm an integer with max results
     * @param mt a MatchType object
     */
	public GeocodeOptions(QualityType qt, long mm, MatchType mt)
	{
		// Defaults are set first and then replaced by the arguments. The coverage name is reset to
		// empty.
		initObject();
		m_lQualityType = qt;
		m_lMaxMatches = mm;
		m_lMatchType = mt;
		m_strCoverageName = "";
	}
	
	/**
     * Construct a GeocodeOptions object
     *
     * @param qt a QualityType object
     * @param mm an integer with max results
     * @param mt a MatchType object
     * @param cn a coverage name
     */
	public GeocodeOptions(QualityType qt, long mm, MatchType mt, String cn)
	{
		// The coverage name is stored as given. equals and hashCode dereference it, so cn must not
		// be null.
		initObject();
		m_lQualityType = qt;
		m_lMaxMatches = mm;
		m_lMatchType = mt;
		m_strCoverageName = cn;
	}
		
	private void initObject()
	{
		// The defaults are APPROX quality, one match, BLOCK match type and an empty coverage name.
		// init restores these same values.
		m_lQualityType = QualityType.APPROX;
        m_lMaxMatches = 1;
        m_lMatchType = MatchType.BLOCK;
        m_strCoverageName = "";
	}

    /**
     * Initializes a GeocodeOptions to default values:
     * QualityType APPROX
     * MatchType BLOCK
     * MaxMatches 1
     *
     */
	public void init()
	{
		super.init();
		initObject();
	}

    /**
     * Returns the class ID for this class 1130
     *
     * @return 1130
     */
	public int getClassId() 
	{ 
		return CLASS_ID; 
	}

    /**
     * Returns the class name for this class "GeocodeOptions"
     *
     * @return "GeocodeOptions"
     */
	public String getClassName() 
	{ 
		return CLASS_NAME; 
	}


    /**
     * Returns a QualityType object
     *
     * @return QualityType
     */
    public QualityType getQualityType()
    {
        return m_lQualityType;
    }

    /**
     * Sets the the QualityType of the Geocode request
     *
     * @param lQualityType QualityType object
     */
    public void setQualityType(QualityType lQualityType)
    {
        m_lQualityType = lQualityType;
    }

    /**
     * Returns the maximum number of matches for the geocode
     *
     * @return max matches
     */
    public long getMaxMatches()
    {
        return m_lMaxMatches;
    }

    /**
     * Sets the the maximum number of matches for the geocode
     *
     * @param lMaxMatches max matches
     */
    public void setMaxMatches(long lMaxMatches)
    {
        m_lMaxMatches = lMaxMatches;
    }
    
    /**
     * Returns a MatchType object
     *
     * @return MatchType
     */
    public MatchType getMatchType()
    {
        return m_lMatchType;
    }

    /**
     * Sets the the MatchType of the Geocode request
     *
     * @param lMatchType MatchType object
     */
    public void setMatchType(MatchType lMatchType)
    {
        m_lMatchType = lMatchType;
    }
    
    /**
     * Returns the CoverageName for this Geocode request
     *
     * @return coverage name
     */
    public String getCoverageName()
    {
        return m_strCoverageName;
    }

    /**
     * Sets the the CoverageName for this Geocode request
     *
     * @param covName coverage name
     */
    public void setCoverageName(String covName)
    {
        m_strCoverageName = covName;
    }

    
    /*** --------------------- Class Only Methods --------------------- ****/

    /**
     * Parse a GeocodeOptions object from a string containing the object data
     *
     * @param parser  
     * @param classVersion - Version number for the class
     *
     * @throws 		MQException error detected while parsing
     */
    protected void loadMe(URLStringTokenizer parser, long classVersion) throws MQException
    {
        super.loadMe(parser, classVersion);
        // Fields are read as quality type, max matches, match type, coverage name, the same order
        // saveMe writes them. Both type values travel as integers and are rebuilt through fromInt.
        m_lQualityType = QualityType.fromInt( parser.nextAsInt() );
        m_lMaxMatches = parser.nextAsLong();
        m_lMatchType = MatchType.fromInt( parser.nextAsInt() );
        m_strCoverageName = parser.nextToken();
    }

    
    /* 
     * Overridden Save method
     */
    protected void saveMe(MQStringBuffer sb, boolean saveClassType) 
    {
        super.saveMe(sb, saveClassType);

        // Each type's toString must produce the integer that loadMe passes to fromInt. Otherwise a
        // saved object will not load back to an equal one.
        sb.append( m_lQualityType.toString() );
        sb.append( m_lMaxMatches );
        sb.append( m_lMatchType.toString() );
        sb.append( m_strCoverageName );
    }
	
    public boolean equals( Object otherObject )
    {
        if( !super.equals( otherObject ) )
            return false;
        else
        {
            // The cast assumes super.equals has already returned false for objects that are not
            // GeocodeOptions. All four fields must be non-null here and in hashCode, including
            // values set through the setters.
            GeocodeOptions other = (GeocodeOptions)otherObject;
            if( !m_lQualityType.equals( other.m_lQualityType ) )
                return false;
            if( m_lMaxMatches != other.m_lMaxMatches )
                return false;
            if( !m_lMatchType.equals( other.m_lMatchType ) )
                return false;
            if( !m_strCoverageName.equals( other.m_strCoverageName ) )
                return false;
        }
        
        return true;
    }
    
	public int hashCode()
	{
	    int result = super.hashCode();
	    result = 37 * result + m_lQualityType.hashCode();
	    // This folds the long into an int. A max-matches of 1 contributes 1.
	    result = 37 * result + (int)( m_lMaxMatches ^ ( m_lMaxMatches >>> 32 ) );
	    result = 37 * result + m_lMatchType.hashCode();
	    result = 37 * result + m_strCoverageName.hashCode();
	    return result;
	}
    

    
    /*** --------------------- Class members --------------------- ****/
    /**
     * @serial <code>m_lQualityType</code> is the quality type of the geocode
     */
    private QualityType m_lQualityType;
    /**
     * @serial <code>m_lMaxMatches</code> is the maximum number of matches to return
     */
    private long m_lMaxMatches;
    /**
     * @serial <code>m_lMatchType</code> is the match type of the geocode
     */
    private MatchType m_lMatchType; 
    /**
     * @serial <code>m_strCoverageName</code> is the coverage name to geocode against
     */
    private String m_strCoverageName;
}
