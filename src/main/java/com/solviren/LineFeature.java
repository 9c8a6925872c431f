package com.solviren;

/**
* LineFeature objects represent the feature for line features.
* The individual values for each feature are saved/retrieved 
* only by their member names.
* Such features include streets and 
* various address ranges attributed to them on each.
* The feature may have contain one or more LatLng objects.
* The feature has a closest point container, 
* which is the point that has been snapped to the feature closest 
* to the location for which the feature relates. 
* The  LineFeature may have one or more postal codes.  
* Street block numbers, used for getstreet servlets.
*
* @see Feature
* @see PointFeature
* @see LatLng
* @see Point
* @see BoundingRectCollection
* @see LatLngCollection
*/
public class LineFeature extends Feature
{
    // Class information variables

    /** LineFeature id */
    public static final int CLASS_ID = 1520;

    /** LineFeature name */
    public static final String CLASS_NAME = "LineFeature";

    // The LatLng shape definition container 
    private LatLngCollection m_LLCollection;

    /**
     * Holds Point values alongside m_LLCollection; the two are loaded, saved and compared
     * independently.
     */
    private PointCollection m_XYCollection;

    private LatLng m_LL;

    private Point m_XY;

    /**
     * The six strings start as "" in initObject, but setters store whatever they are given,
     * including null. equals and hashCode call methods on these fields, so a null makes them
     * throw.
     */
    private String m_strLPostalCode;

    private String m_strRPostalCode;

    private String m_strLAddressHi;

    private String m_strRAddressHi;

    private String m_strLAddressLo;

    private String m_strRAddressLo;

    /**
    * Constructor.
    */
    public LineFeature()
    {
        initObject();
    }

    //
    // Utility functions
    //

    private void initObject()
    {
        // init replaces every member with a new object. References obtained earlier from
        // getLatLngs, getPoints or the closest getters then no longer reflect this feature.
        m_LLCollection = new LatLngCollection();
        m_XYCollection = new PointCollection();

        m_LL = new LatLng();
        m_XY = new Point();

        m_strLPostalCode = "";
        m_strRPostalCode = "";

        m_strLAddressHi = "";
        m_strRAddressHi = "";

        m_strLAddressLo = "";
        m_strRAddressLo = "";
    }

    //
    // Base class MQObject virtuals that are required
    //

    /**
    * Initializes the object.
    */
    public void init()
    {
        super.init();
        initObject();
    }

    /**
    * Retrieves the runtime class information.
    */
    public int getClassId()
    {
        return CLASS_ID;
    }

    /**
    * Retrieves the runtime class information.
    */
    public String getClassName()
    {
        return CLASS_NAME;
    }

    // Called by the base class MQObject.loadMe(), refer to that object 
    // for additional information.
    // Parse the input data

    // Derived classes should override loadMe() so that it 
    // can call the base class version of the method and then 
    // continue their loadMe() implementation by extracting 
    // their data from the parser.
    // Derived classes should override loadMe() so 
    // that it loads its data from the parser by:
    // - using the parser to extract the data.
    // - calling loadMe() on any of its embedded MQObjects.
    protected void loadMe(URLStringTokenizer pParser, long lVersion)
            throws MQException
    {
        // Always let the base class load first
        super.loadMe(pParser, lVersion);

        // Fields are read in the order saveMe writes them: closest lat/lng, closest x/y, lat/lng
        // collection, point collection, postal codes, high addresses, low addresses, each pair
        // left before right.
        m_LL = pParser.nextAsLatLng();

        m_XY.setX(pParser.nextAsInt());
        m_XY.setY(pParser.nextAsInt());

        // Each collection reads its own part of the stream, so the lat/lng collection must come
        // before the point collection.
        m_LLCollection.loadMe(pParser);
        m_XYCollection.loadMe(pParser);

        m_strLPostalCode = pParser.nextToken();
        m_strRPostalCode = pParser.nextToken();

        m_strLAddressHi = pParser.nextToken();
        m_strRAddressHi = pParser.nextToken();

        m_strLAddressLo = pParser.nextToken();
        m_strRAddressLo = pParser.nextToken();
    }

    // Called by the base class MQObject.saveMe(), refer to that object 
    // for additional information.	
    // Append this object's data to the end of the string.

    // Derived classes should override saveMe() so that it can 
    // call the base class version of the method and then continue 
    // their saveMe() implementation by appending their data to the string.
    // Derived classes should override saveMe() so 
    // that it can save its data to the string by:
    // - using the stringbuffer to add the data
    // - calling saveMe() on any of its embedded MQObjects.
    protected void saveMe(MQStringBuffer pBuffer, boolean saveClassType)
    {
        // Always let the base class save first
        super.saveMe(pBuffer, saveClassType);

        // Any change to this order must be mirrored in loadMe, or every later field is read from
        // the wrong token.
        pBuffer.append(m_LL);
        pBuffer.append(m_XY);

        // Nested collections are always saved with true, whatever saveClassType this call received.
        m_LLCollection.saveMe(pBuffer, true);
        m_XYCollection.saveMe(pBuffer, true);

        pBuffer.append(m_strLPostalCode);
        pBuffer.append(m_strRPostalCode);

        pBuffer.append(m_strLAddressHi);
        pBuffer.append(m_strRAddressHi);

        pBuffer.append(m_strLAddressLo);
        pBuffer.append(m_strRAddressLo);
    }

    //
    // Operations
    //

    /**
    * Sets the closest LatLng, this is the location 
    * on a street feature that is closest to the requested location .
    * @param pLatLng represents the closest lat/lng representing
    * the location closest to the requested location.
    */
    public void setClosestLatLng(LatLng pLatLng)
    {
        // Stores a new LatLng built from the argument, not the argument itself.
        m_LL = new LatLng(pLatLng);
    }

    /**
    * Retrieves the closest LatLng.
    * @return The mq value representing the closest 
    * Lat/Lng to the requested location.
    */
    public LatLng getClosestLatLng()
    {
        // Returns the field itself, so changing the result changes this feature and what saveMe
        // writes.
        return m_LL;
    }

    /**
    * Sets the closest point, this is the location 
    * on a street feature that is closest to the requested location .
    * @param pPoint represents the closest point
    * representing the location closest to the requested location.
    */
    public void setClosestPoint(Point pPoint)
    {
        // Stores a new Point built from the argument, not the argument itself.
        m_XY = new Point(pPoint);
    }

    /**
    * Retrieves the closest point
    * @return The mq value representing the closest point
    * to the requested location.
    */
    public Point getClosestPoint()
    {
        return m_XY;
    }

    /**
    * Retrieves a reference to the collection of mq lat/lng data
    * that represents the location on the street and the 
    * relative position on each.
    * @return This line feature's latlng collection.
    */
    public LatLngCollection getLatLngs()
    {
        // Live reference: adding or removing points through it changes this feature directly.
        return m_LLCollection;
    }

    /**
    * Retrieves a reference to the collection of point data
    * that represents the location on the street and the 
    * relative position on each.
    * @return This line feature's point collection.
    */
    public PointCollection getPoints()
    {
        return m_XYCollection;
    }

    /**
    * Sets the right hand side postal code for this 
    * street feature,  if the data is available.
    * @param strPstlCode A reference to a string containing 
    * the right hand side postal code for this street.
    */
    public void setRightPostalCode(String strPstlCode)
    {
        m_strRPostalCode = strPstlCode;
    }

    /**
    * Retrieves a reference to the right hand side postal code 
    * for this street.
    * @return A reference to the right hand side 
    * postal code for this street.
    */
    public String getRightPostalCode()
    {
        return m_strRPostalCode;
    }

    /**
    * Sets the left hand side postal code for this 
    * street feature,  if the data is available.
    * @param strPstlCode A reference to a string 
    * containing the left hand side postal code for this street.
    */
    public void setLeftPostalCode(String strPstlCode)
    {
        m_strLPostalCode = strPstlCode;
    }

    /**
    * Retrieves a reference to the left hand 
    * side postal code  for this street.
    * @return A reference to the left hand side postal code for this street.
    */
    public String getLeftPostalCode()
    {
        return m_strLPostalCode;
    }

    /**
    * Sets a reference to the right hand side 
    * maximum block number for this street, if the data is available.
    * @param strAddressHi A reference to a string containing 
    * the right hand side maximum block number for this street.
    */
    public void setRightAddressHi(String strAddressHi)
    {
        m_strRAddressHi = strAddressHi;
    }

    /**
    * Retrieves a reference to the right hand side 
    * maximum block number for this street.
    * @return A reference to the right hand side maximum block number for this street.
    */
    public String getRightAddressHi()
    {
        return m_strRAddressHi;
    }

    /**
    * Sets a reference to the left hand side 
    * maximum block number for this street, if the data is available.
    * @param strAddressHi A reference to a string containing 
    * the left hand side maximum block number for this street.
    */
    public void setLeftAddressHi(String strAddressHi)
    {
        m_strLAddressHi = strAddressHi;
    }

    /**
    * Retrieves a reference to the left hand side 
    * maximum block number for this street.
    * @return A reference to the left hand side maximum block number for this street.
    */
    public String getLeftAddressHi()
    {
        return m_strLAddressHi;
    }

    /**
    * Sets a reference to the right hand side 
    * minimum block number for this street, if the data is available.
    * @param strAddressLo A reference to a string containing 
    * the right hand side minimum block number for this street.
    */
    public void setRightAddressLo(String strAddressLo)
    {
        m_strRAddressLo = strAddressLo;
    }

    /**
    * Retrieves a reference to the right hand side 
    * minimum block number for this street.
    * @return A reference to the right hand side minimum block number for this street.
    */
    public String getRightAddressLo()
    {
        return m_strRAddressLo;
    }

    /**
    * Sets a reference to the left hand side 
    * minimum block number for this street, if the data is available.
    * @param strAddressLo A reference to a string containing 
    * the left hand side minimum block number for this street.
    */
    public void setLeftAddressLo(String strAddressLo)
    {
        m_strLAddressLo = strAddressLo;
    }

    /**
    * Retrieves a reference to the left hand side 
    * minimum block number for this street.
    * @return A reference to the left hand side minimum block number for this street.
    */
    public String getLeftAddressLo()
    {
        return m_strLAddressLo;
    }

    /**
    * Determines if two objects are equal.
    *
    * @param otherObject The other object to test for equality with this object.
    * @return True if the two objects are equivalent, false otherwise.
    */
    public boolean equals(Object otherObject)
    {
        // The cast below relies on super.equals having returned false for any object that is not a
        // LineFeature.
        if (!super.equals(otherObject)) {
            return (false);
        }

        LineFeature other = (LineFeature) otherObject;

        // Every field compared here is also folded into hashCode; keep the two lists in step.
        return (m_LLCollection.equals(other.m_LLCollection) && 
                m_XYCollection.equals(other.m_XYCollection) && 
                m_LL.equals(other.m_LL) && 
                m_XY.equals(other.m_XY) && 
                m_strLPostalCode.equals(other.m_strLPostalCode) && 
                m_strRPostalCode.equals(other.m_strRPostalCode) && 
                m_strLAddressHi.equals(other.m_strLAddressHi) && 
                m_strRAddressHi.equals(other.m_strRAddressHi) && 
                m_strLAddressLo.equals(other.m_strLAddressLo) && 
                m_strRAddressLo.equals(other.m_strRAddressLo));
    }

    /**
    * According to the java lang documentation:
    * It is not required that if two objects are unequal according to the 
    * java.lang.Object.equals(java.lang.Object) method, then calling the 
    * hashCode method on each of the two
    * objects must produce distinct integer results.  
    * However, the programmer should be aware that producing distinct 
    * integer results for unequal objects may
    * improve the performance of hashtables.
    */
    public int hashCode()
    {
        int result = super.hashCode();

        // Fields are folded in a fixed order with multiplier 37, so reordering these lines changes
        // every hash value.
        result = 37 * result + m_LLCollection.hashCode();
        result = 37 * result + m_XYCollection.hashCode();

        result = 37 * result + m_LL.hashCode();
        result = 37 * result + m_XY.hashCode();

        result = 37 * result + m_strLPostalCode.hashCode();
        result = 37 * result + m_strRPostalCode.hashCode();

        result = 37 * result + m_strLAddressHi.hashCode();
        result = 37 * result + m_strRAddressHi.hashCode();

        result = 37 * result + m_strLAddressLo.hashCode();
        result = 37 * result + m_strRAddressLo.hashCode();

        return result;
    }
}
