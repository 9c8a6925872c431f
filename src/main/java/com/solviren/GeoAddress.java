package com.solviren;

/**
 * A geo-coded address
 * <p>
 * This class holds the location a place on a map
 */
public class GeoAddress extends Address
{
	// Static Constants
	public static final int CLASS_ID = 1110;
	public static final String CLASS_NAME = "GeoAddress";

	// Constructors/Destructor
	public GeoAddress()
	{
		initObject();
	}

	/**
	 * The LatLng reference is shared with copy, not duplicated. Changing that LatLng's coordinates
	 * through either object shows in both.
	 */
	public GeoAddress( final GeoAddress copy )
	{
		super( copy );
		// initObject runs after super(copy), and every field it sets is then overwritten from
		// copy.
		initObject();
		m_clLL = copy.m_clLL;
		m_strResultCode = copy.m_strResultCode;
		m_dDistAlong = copy.m_dDistAlong;
		m_lGEFID = copy.m_lGEFID;
        m_strSourceId = copy.m_strSourceId;
	}

	// Interface Methods
	private void initObject()
	{
		m_clLL = new LatLng();
		// Until a result fills them in, the distance along stays -1 and the result code stays
		// "XXXXX".
		m_dDistAlong = -1;
		m_lGEFID = 0;
		m_strResultCode = "XXXXX";
		m_strSourceId = "";
	}
	
	public void init()
	{
		super.init();
		initObject();
	}

	public int getClassId()
	{
		return CLASS_ID;
	}

	public String getClassName()
	{
		return CLASS_NAME;
	}

	protected void loadMe( final URLStringTokenizer parser, long classVersion )
			throws MQException
	{
		// The read order must match saveMe exactly: LatLng, result code, GEFID, distance along,
		// source id.
		super.loadMe( parser, classVersion );
		m_clLL = parser.nextAsLatLng();
		m_strResultCode = parser.nextToken();
		m_lGEFID = parser.nextAsLong();
		m_dDistAlong = parser.nextAsDouble();
		m_strSourceId = parser.nextToken();
	}

    /**
     * Set the latitude longitude
     * 
     * @param llLatLng Latitude Longitude object
     */
    public void setLatLng(final LatLng llLatLng)
    {
        m_clLL = llLatLng;
    }
	
	/**
	 * Accessor Method: setResultCode()
	 * 
	 * @param strCode the result code
	 */
	public void setResultCode( final String strCode )
	{
		m_strResultCode = strCode;
	}

	/**
	 * Accessor Method: setGEFID()
	 * 
	 * @param GEFID the GEFID
	 */
	public void setGEFID( final long GEFID )
	{
		m_lGEFID = GEFID;
	}

	// Accessor methods

	/**
	 * Get the latitude longitude
	 * Accessor Method: getLatLng()
	 * @return LatLng Latitude Longitude object
	 */
	public LatLng getLatLng()
	{
		return ( m_clLL );
	}

	/**
	 * Accessor Method: String getResultCode()
	 * 
	 * @return String
	 */
	public String getResultCode()
	{
		return ( m_strResultCode );
	}

	/**
	 * Accessor Method: long getGEFID()
	 * 
	 * @return long
	 */
	public long getGEFID()
	{
		return ( m_lGEFID );
	}
	
	/**
	 * Set the distance along the geocoded link to the provided address
	 * 
	 * Accessor method: setDistAlong()
	 * @param dDistAlong The distance along the geocoded link 
	 */ 
	public void setDistAlong( double dDistAlong )
	{
		m_dDistAlong = dDistAlong;
	}
	
	/**
	 * Get the distance along the geocoded link to the provided address
	 * 
	 * Accessor Method: getDistAlong()
	 * @return double distance along
	 */
	public double getDistAlong()
	{
		return m_dDistAlong;
	}
	
	/**
     * Set the source id of the map database used for the geocode lookup.
     * Accessor Method: setSourceId()
     * @param strSourceId source id as a string
     */
    public void setSourceId(String strSourceId)
    {
        this.m_strSourceId = strSourceId;
    }
    
	/**
     * Get the source id of the map database used for the geocode lookup.
     * Accessor Method: getSourceId()
     * @return the source id of the map database.
     */
    public String getSourceId()
    {
        return m_strSourceId;
    }

	protected void saveMe( MQStringBuffer sb, boolean saveClassType )
	{
		super.saveMe( sb, saveClassType );
		sb.append( m_clLL );
		sb.append( m_strResultCode );
		sb.append( m_lGEFID );
		sb.append( m_dDistAlong );
		sb.append( m_strSourceId );
	}

	public boolean equals( Object otherObject )
	{
	    if( !super.equals( otherObject ) )
	        return false;
        else
        {
            // The cast holds only if super.equals returned false for anything that is not a
            // GeoAddress. The LatLng and both strings must be non-null here and in hashCode.
            GeoAddress other = (GeoAddress)otherObject;
            if( !m_clLL.equals( other.m_clLL ) )
                return false;
            if( !m_strResultCode.equals( other.m_strResultCode ) )
                return false;
            if( m_dDistAlong != other.m_dDistAlong )
                return false;
            if( m_lGEFID != other.m_lGEFID )
                return false;
            if( !m_strSourceId.equals( other.m_strSourceId ) )
                return false;
        }
        
	    return true;
	}
	
	public int hashCode()
	{
	    int result = super.hashCode();
	    result = 37 * result + m_clLL.hashCode();
	    result = 37 * result + m_strResultCode.hashCode();
	    // This folds the 64 bits of the double into an int by XOR-ing the high and low halves. The
	    // long GEFID below is folded the same way.
	    long temp = Double.doubleToLongBits( m_dDistAlong );
	    result = 37 * result + (int)( temp ^ temp >>> 32 );
	    result = 37 * result + (int)( m_lGEFID ^ ( m_lGEFID >>> 32 ) );
	    result = 37 * result + m_strSourceId.hashCode();
	    return result;
	}
	
	// Data Members
	protected LatLng m_clLL;
	protected String m_strResultCode;
	protected double m_dDistAlong;
	protected long m_lGEFID;
    protected String m_strSourceId;

}
