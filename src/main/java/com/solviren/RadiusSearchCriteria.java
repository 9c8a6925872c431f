package com.solviren;

/**
 * Search criteria for a circular area around a center point.
 */
public class RadiusSearchCriteria extends SearchCriteria
{

    public static final int CLASS_ID = 1220;
    public static final String CLASS_NAME = "RadiusSearchCriteria";

    private double m_dRadius; // ............ Radius of the search in miles
    private LatLng m_LatLong; // ............ center of the search

    /**
     * Default Constructor Method
     */
    public RadiusSearchCriteria()
    {
        initObject();
    } // default contstructor

    /**
     * Initialize the class attributes
     */
    private void initObject()
    {
        m_LatLong = new LatLng();
        m_dRadius = 0.0;
    } // initialize object

    /**
     * Set all class member attributes to their default values
     */
    public void init()
    {
        super.init();
        initObject();
    }

    /**
     * Get the class id
     */
    public int getClassId()
    {
        return ( CLASS_ID );
    }

    /**
     * Get the class name
     */
    public String getClassName()
    {
        return ( CLASS_NAME );
    }

    protected void loadMe( URLStringTokenizer parser, long classVersion ) throws MQException
    {
        super.loadMe( parser, classVersion );
        // Reads radius then center, the same order saveMe writes them.
        m_dRadius = parser.nextAsDouble();
        m_LatLong = parser.nextAsLatLng();
    }

    /**
     * Set radius in miles
     */
    public void setRadius( double dRad )
    {
        setRadius( dRad, DistanceUnits.MILES );
    }

    /**
     * Set radius in given units
     */
    public void setRadius( double dRad, DistanceUnits du )
    {
        // The radius is always stored in miles. Kilometers are divided by 1.6093469858169556, so
        // 16.093469858169556 km stores 10.0. Any unit other than KILOMETERS is taken as miles, and
        // a null du throws.
        if ( du.equals(DistanceUnits.KILOMETERS) )
        {
            m_dRadius = dRad / 1.6093469858169556;
        }
        else
        {
            m_dRadius = dRad;
        }
    }

    /**
     * Set the center of the search
     */
    public void setCenter( LatLng ll )
    {
        // Stores a new LatLng built from ll rather than ll itself. getCenter returns the stored
        // instance, not a copy.
        this.m_LatLong = new LatLng( ll );
    }

    /**
     * Get the radius in miles
     */
    public double getRadius()
    {
        return ( getRadius( DistanceUnits.MILES ) );
    }

    /**
     * Get the radius in given units
     */
    public double getRadius( DistanceUnits du )
    {
        double tmp = m_dRadius;
        // Converts the stored miles back out: 10.0 miles returns about 16.09 for KILOMETERS. Any
        // other unit returns the miles unchanged.
        if ( du.equals(DistanceUnits.KILOMETERS) )
        {
            tmp *= 1.6093469858169556;
        }
        return ( tmp );
    }

    /**
     * Get the center point
     */
    public LatLng getCenter()
    {
        return ( m_LatLong );
    }

    /**
     * saveMe
     */
    protected void saveMe( MQStringBuffer sb, boolean saveClassType )
    {
        super.saveMe( sb, saveClassType );
        sb.append( m_dRadius );
        sb.append( m_LatLong );
    }

    /**
     * A MapQuest object is equal to another MapQuest object if every member variable of a class
     * is equal.
     *
     * @param otherObject - object to perform equality check with
     * @return true if this object is pointing to the same reference or if the base class
     *         returns true and if every class variable for this object is equal to that of the other object.
     */
    public boolean equals(Object otherObject) {
        if (!super.equals(otherObject)) {
            return(false);
        }

        final RadiusSearchCriteria other = (RadiusSearchCriteria) otherObject;
        // Radii are compared exactly with ==, so values that differ only by rounding after a unit
        // conversion are unequal.
        return(m_dRadius == other.m_dRadius &&
                m_LatLong.equals(other.m_LatLong));
    }

    /**
     * Java method to return an integer hash code for this object for use in hash structures. A valid hash method
     * must ensure that calls to equals(Object otherObject) return true if the hash values are equal and vice
     * versa.
     *
     * @return the integer hash code for this object
     */
    public int hashCode() {
        int result = super.hashCode();
        long temp;
        temp = Double.doubleToLongBits(m_dRadius);
        // Folds the 64-bit pattern of the double into an int, as Double.hashCode does.
        result = 37 * result + (int)(temp ^ (temp >>> 32));
        result = 37 * result + m_LatLong.hashCode();
        return(result);
    }
} // class RadiusSearchCriteria
