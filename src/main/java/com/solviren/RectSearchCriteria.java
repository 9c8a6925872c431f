package com.solviren;

/**
 * Search criteria for a rectangular area given by its corners.
 */
public class RectSearchCriteria extends SearchCriteria
{

    public static final int CLASS_ID = 1210;
    public static final String CLASS_NAME = "RectSearchCriteria";

    private LatLng m_llUL;
    private LatLng m_llLR;

    /**
     * Default Constructor Method
     */
    public RectSearchCriteria()
    {
        initObject();
    } // default contstructor

    /**
     * Initialize the class attributes
     */
    private void initObject()
    {
        // Both corners start as default LatLng values. Nothing here checks that the upper left
        // lies above and left of the lower right.
        m_llUL = new LatLng();
        m_llLR = new LatLng();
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
        // Reads upper-left then lower-right, matching the order saveMe writes them. The parsed
        // instances are stored directly.
        m_llUL = parser.nextAsLatLng();
        m_llLR = parser.nextAsLatLng();
    }

    /**
     * Set the upper left corner
     */
    public void setUpperLeft( LatLng llUL )
    {
        // Stores a new LatLng built from the argument rather than the argument itself. The getters
        // return the stored instances, not copies.
        this.m_llUL = new LatLng( llUL );
    }

    /**
     * Set the lower right corner
     */
    public void setLowerRight( LatLng llLR )
    {
        this.m_llLR = new LatLng( llLR );
    }

    /**
     * Get the upper left
     */
    public LatLng getUpperLeft()
    {
        return ( m_llUL );
    }

    /**
     * Get the lower right
     */
    public LatLng getLowerRight()
    {
        return ( m_llLR );
    }

    /**
     * saveMe
     */
    protected void saveMe( MQStringBuffer sb, boolean saveClassType )
    {
        super.saveMe( sb, saveClassType );
        sb.append( m_llUL );
        sb.append( m_llLR );
    }

    /**
     * A MapQuest object is equal to another MapQuest object if every member variable of a class
     * is equal.
     *
     * @param otherObject - object to perform equality check with
     * @return true if this object is pointing to the same reference or if the base class
     * returns true and if every class variable for this object is equal to that of the other object.
     */
    public boolean equals(Object otherObject) {
        if (!super.equals(otherObject)) {
            return(false);
        }

        final RectSearchCriteria other = (RectSearchCriteria) otherObject;
        // Corners are compared pairwise, so swapping upper-left and lower-right gives a criteria
        // that is not equal.
        return(m_llUL.equals(other.m_llUL) &&
                m_llLR.equals(other.m_llLR));
    }

    /**
     * Java method to return an integer hash code for this object for use in hash structures. A valid hash method
     * must ensure that calls to equals(Object otherObject) return true if the hash values are equal and vice
     * versa.
     * @return the integer hash code for this object
     */
    public int hashCode() {
        int result = super.hashCode();
        // The hash covers the same two corners that equals compares, in the same order.
        result = 37 * result + m_llUL.hashCode();
        result = 37 * result + m_llLR.hashCode();
        return(result);
    }
} // class RectSearchCriteria
