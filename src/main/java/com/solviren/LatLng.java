package com.solviren;

/** 
 * An abstraction of latitude and longitude values 
 * <p>
 * Holds pair of double values that define latitude and longitude
 * 
 */
public class LatLng extends MQObject
{

    //  Constructors/Destructor
    /**
     * Construct a LatLng
     */
	public LatLng()
	{
		initObject();
	}

    private void initObject()
    {
        // Both coordinates start at INVALID and are written directly, because setLatitude would
        // clamp it to 90. valid() stays false until both coordinates are set.
        m_dLatitude = m_dLongitude = INVALID;
    }
    /**
     * Init a LatLng
     */
	public void init()
	{
		super.init();
		initObject();
	}


    /**
     * Construct a LatLng with the specified values
     * @param aLatitude  - Latitude in degrees
     * @param aLongitude - Longitude in degrees
     */
    public LatLng(double aLatitude, double aLongitude)
    {
        // Values go through the setters, so latitude is clamped and longitude wrapped.
        setLatitude(aLatitude);
        setLongitude(aLongitude);
    }
    
    /** 
     * Copy constructor
     * 
     * @param aLatLng is the LatLng to build from
     */
    public LatLng(LatLng aLatLng)
    {
        // Values are copied as they are, with no clamping or wrapping.
        m_dLatitude = aLatLng.getLatitude();
        m_dLongitude = aLatLng.getLongitude();
    }


    /*** --------------------- Interface Methods --------------------- ****/
    //  Overridden methods
	/**
     * Get the ClassId for this object
	 *
     * @return CLASS_ID
     */
	public int getClassId()
	{
		return CLASS_ID;
	}

	/**
     * Get the ClassName for this object
	 *
     * @return CLASS_NAME
     */
	public String getClassName()
	{
		return CLASS_NAME;
	}
	
	public boolean equals( Object otherObject )
	{
	    if( !super.equals( otherObject ) )
	        return false;
	    
	    LatLng other = (LatLng)otherObject;
        // Coordinates closer than 0.000001 degrees count as equal. The cast assumes super.equals
        // has rejected other classes.
        if( Math.abs( m_dLatitude - other.m_dLatitude ) >= m_dTolerance )
            return false;
        if( Math.abs( m_dLongitude - other.m_dLongitude ) >= m_dTolerance )
            return false;
	    return true;
	}
	
	public int hashCode()
	{
	    int result = super.hashCode();
	    long temp = Double.doubleToLongBits( m_dLatitude );
	    result = 37 * result + (int)( temp ^ ( temp >>> 32 ) );
	    temp = Double.doubleToLongBits( m_dLongitude );
	    result = 37 * result + (int)( temp ^ ( temp >>> 32 ) );
	    return result;
	}


    /*** --------------------- Class Methods --------------------- ****/
    /**
     * Set the value of this latlng.
     * @param aLatitude  - Latitude in degrees
     * @param aLongitude - Longitude in degrees
     */
    public void setLatLng(double aLatitude, double aLongitude)
    {
        setLatitude(aLatitude);
        setLongitude(aLongitude);
    }

    /**
     * Set the value of the latitude of this latlng.
     * @param aLatitude  - Latitude in degrees
     */
    public void setLatitude(double aLatitude)
    {
        // Latitude is clamped, not wrapped: 95 becomes 90 and -100 becomes -90.
        if (aLatitude > 90.0)
            m_dLatitude = 90.0;
        else if (aLatitude < -90.0)
            m_dLatitude = -90.0;
        else
            m_dLatitude = aLatitude;
    }

    /**
     * Set the value of the longitude of this latlng.
     * @param aLongitude - Longitude in degrees
     */
    public void setLongitude(double aLongitude)
    {
        m_dLongitude = aLongitude;
        // Longitude is wrapped into [-180, 180] by whole turns. 190 becomes -170, -190 becomes
        // 170, and 540 becomes 180. Both end values are kept as given.
        while(m_dLongitude > 180.0)
            m_dLongitude -= 360.0;
        while(m_dLongitude < -180.0)
            m_dLongitude += 360.0;
    }



    /**
     * Returns the latitude of this latlng.
     * @return the latitude of the lat lng.
     */
    public double getLatitude()
    {
        return m_dLatitude;
    }

    /**
     * Returns the longitude of this latlng.
     * @return the longitude of the lat lng.
     */
    public double getLongitude()
    {
        return m_dLongitude;
    }


    /**
     * Test to verify that the coordinates for this latlng
     * are valid.
     * @return true if the lat and long are valid. false if not.
     */
    public boolean valid()
    {
        // A coordinate is invalid if either value lies within tolerance of INVALID.
        return((Math.abs(this.getLatitude() - INVALID) > m_dTolerance) &&
               (Math.abs(this.getLongitude() - INVALID) > m_dTolerance));
    }

    /**
     * Converts this object to a String representation
     * @return a string representation of the LatLng object
     */
    public String toString()
    {
        // The output is "latitude,longitude" in Java double form, for example "40.5,-75.0".
        StringBuffer sb = new StringBuffer(32);
        sb.append( m_dLatitude );
        sb.append( "," );
        sb.append( m_dLongitude );
        return sb.toString();
    }


    /**
     * Used internally to turn degrees to radians.
     * @param a degrees to turn into radians
     * @return a number in radians
     */
    private double radians(double a)
    {
        // This multiplies by pi / 180, so 90 degrees gives about 1.5708.
        return(a * 0.01745329251994);
    }


    /**
     * Calculates the arc distance in miles between this lat lng and another. 
     * Uses the formula for arc distance on a sphere.  This formula is a good
     * approximation for points on the surface of the earth.
     * @param LL2    lat lng to calculate distance to
     * @return a distance in miles
     */
    public double arcDistance(LatLng LL2)
    {
        // This is the same as arcDistance(LL2, DistanceUnits.MILES).
        return arcDistance(LL2, DistanceUnits.MILES);
    }
    
    /**
     * Calculates the arc distance between this lat lng and another. 
     * Uses the formula for arc distance on a sphere.  This formula is a good
     * approximation for points on the surface of the earth.
     * @param LL2    lat lng to calculate distance to
     * @param lUnits distance units desired
     * @return a distance in miles or km
     */
    public double arcDistance(LatLng LL2,
                              DistanceUnits lUnits)
    {
        // Is the distance between to points zero?
        if((m_dLatitude == LL2.m_dLatitude) && (m_dLongitude == LL2.m_dLongitude))
            return 0.0;

        // This is the spherical law of cosines on colatitudes a and c: cosB = cos a cos c + sin a
        // sin c cos(dLambda). For example, (0,0) to (0,90) gives cosB = 0 and an angle of pi/2,
        // about 6225 miles.
        double  dLambda = LL2.m_dLongitude - m_dLongitude;
        double  a = radians(90.0 - m_dLatitude);
        double  c = radians(90.0 - LL2.m_dLatitude);
        // Rounding can push cosB just outside [-1, 1], where acos would return NaN. The checks
        // below map those cases to half the circumference and to zero.
        double  cosB = (Math.cos(a) * Math.cos(c)) + (Math.sin(a) * Math.sin(c) * Math.cos(radians(dLambda)));
        double	radius;

        // MILES uses the Earth radius in miles; every other unit gets the kilometre radius.
        if( lUnits == DistanceUnits.MILES )
            radius = 3963.205;
        else
            radius = 6378.160187;

        // Different cases for invalid cosB possibilities
        // Only should happen at global points
        if(cosB < -1.0)
            // Return a number that's half the circumference around the center
            return Math.PI * radius;
        else if(cosB >= 1.0)
            return 0.0;
        else
            return Math.acos(cosB) * radius;
    }

    /*** --------------------- Class Only Methods --------------------- ****/

	/**
 	 * Save LatLng to string
     *
     * @param sb - the string buffer to use for information storage
     * @param fSaveClassType - if we save the ClassID and Version #
     */
    protected void saveMe( MQStringBuffer sb, boolean fSaveClassType ) 
    {
    	super.saveMe(sb, fSaveClassType);

		//  Save the data members
		sb.append(m_dLatitude);
		sb.append(m_dLongitude);
	}

    /**
     * Parse a LatLng from a string containing the object data
     *
     * @param  parser  Object to load. Can just be the object
     * 	               or can also be a full object with header
     * @param  classVersion - Version number for the class
     *
     * @throws MQException error detected while parsing
     */
    protected void loadMe( final URLStringTokenizer parser, long classVersion) 
    	throws MQException
    {
        // Latitude is read before longitude, the order saveMe writes them. The values are assigned
        // directly, without the clamping and wrapping the setters apply.
        super.loadMe(parser, classVersion);

		// Parse latitude, longitude
		m_dLatitude = parser.nextAsDouble();
		m_dLongitude = parser.nextAsDouble();
	
    }

	/*** --------------------- Class members --------------------- ****/
    /**
     * @serial <code>m_dLatitude</code> is latitude in decimal degrees
     */
    private double m_dLatitude;
    /**
     * @serial <code>m_dLongitude</code> is longitude in decimal degrees
     */
    private double m_dLongitude;

    /**
     * INVALID indicates an invalid latlng.
     */
    static final double INVALID = 314159.265358;
    
    /**
     * Using this tolerance when comparing values of type double.
     */
    private static final double m_dTolerance = .000001;

	/**
     * CLASS_ID = 1700 
     * Class ID for the LatLng object
     */
	public static final int CLASS_ID = 1700;

	/**
     * CLASS_NAME = "LatLng" 
     * Class name for the LatLng object
     */
	public static final String CLASS_NAME = "LatLng";

}
