package com.solviren;

/**
 * Class to hold an address object.  This is primarily used to submit multiple address
 * parts to the Geocoding Server component.
 * <p>
 * The Geocoding server allows the addition of new administrative areas in the
 * future.  Because of this, in addition to a set of easy to use methods,
 * there is a method, getAdminArea(int), to allow developers to retrieve any administrative
 * area that the Geocoding Server knows about but that is not listed here.
 *
 * @see Geocoder
 * @see Location
 * @see StreetIntersLoc
 *
 */

public class Address extends Location {
    /**
     * Class Ids
     */
    public static final int CLASS_ID = 1090;

    /**
     * Maximum number of administrative areas held by an address.
     */
    private final int MQ_MAX_ADMINAREAS = 7;
    /**
     * Class Names
     */
    public static final String CLASS_NAME = "Address";
    /**
     * One slot per administrative area: index n from the public accessors lives at slot n-1. The
     * length is MQ_MAX_ADMINAREAS, which also fixes how many tokens saveMe writes and loadMe
     * reads, so changing it changes the serialized layout.
     */
    private String m_strAdminAreas[] = new String[MQ_MAX_ADMINAREAS];
    private String m_strPostalCode;
    private String m_strStreetLine;

    /**
     * This is the default constructor for the Address class.  It initializes a new
     * instance of the Address class with an empty Address object.
     */
    public Address() {
        // Every field starts as an empty string, not null, because equals and hashCode call
        // methods on them without checks.
        initObject();
    }

    /**
     * This is the copy constructor for the Address class.  It initializes a new
     * instance of the Address class with the contents of the other Address object.
     *
     * @param other This is the other Address object from which the contents will be
     * copied and placed into the new instance of this class.
     */
    public Address(Address other) {
        // The superclass constructor runs with the other object first. initObject then clears this
        // class's fields, and the loop below overwrites all seven admin-area slots.
        super(other);
        initObject();
        // Copies through the 1-based public accessors, so the index runs 1..MQ_MAX_ADMINAREAS
        // rather than 0..6. Strings are immutable, so sharing the references is enough for a copy.
        for (int i = 1; i <= MQ_MAX_ADMINAREAS; i++)
            setAdminArea(i, other.getAdminArea(i));

        m_strPostalCode = other.getPostalCode();
        m_strStreetLine = other.getStreet();
    } // --- copy ctor

    /**
     * Internal helper method to initialize the address.
     */
    private void initObject() {
        // Empty strings rather than null keep equals and hashCode from failing on a fresh or
        // reinitialized object.
        for (int i = 1; i <= MQ_MAX_ADMINAREAS; i++) setAdminArea(i, "");
        m_strPostalCode = "";
        m_strStreetLine = "";
    }

    /**
     * This method reinitializes the Address object.  Essentially, it rebuilds the
     * object back to its initial state.
     */
    public void init() {
        // Inherited state is reset first, then this class's fields.
        super.init();
        initObject();
    }  // --- init()

    /**
     * This method retrieves the class ID for an Address object.
     *
     * @return An integer value, corresponding to the constant, CLASS_ID, in this
     * class, that indicates the class ID for an Address object.
     */
    public int getClassId() {
        return CLASS_ID;
    } // --- getClassId()

    /**
     * This method retrieves the class name for an Address object.
     *
     * @return A string value, corresponding to the constant, CLASS_NAME, in this
     * class, that denotes the class name for an Address object.
     */
    public String getClassName() {
        return CLASS_NAME;
    } // --- getClassName()

    /**
     * Load this object with the tokens found in the EscapedNameValuePairs StringTokenizer
     * parser.
     *
     * @param parser The URLStringTokenizer that contains all of the information necessary for
     * this object to completely reconstitute itself.
     * @param lVersion A long integer corresponding to the version of the class that was saved.
     * This number is used to determine what pieces of the class need to be loaded.
     * @exception MQException This exception indicates a problem with the contents of the
     * URLStringTokenizer class.  In all likelihood, the session ID contained in
     * the URLStringTokenizer class is invalid.
     *
     * @unsupported
     */
    protected void loadMe(URLStringTokenizer parser, long lVersion) throws MQException {
        // Token order must mirror saveMe: superclass tokens, the seven admin areas in index order,
        // postal code, then street line. Reading one token too many or too few shifts every later
        // field.
        super.loadMe(parser, lVersion);
        for (int i = 1; i <= MQ_MAX_ADMINAREAS; i++)
            setAdminArea(i, parser.nextToken());

        m_strPostalCode = parser.nextToken();
        m_strStreetLine = parser.nextToken();
    } // --- loadMe(URLStringTokenizer)

    /**
     * This method sets the city field in the Address object.
     *
     * <p>Example of setting a Location's city
     * <pre>
     *    // ...
     *    Address ad = new Address();
     *    ad.setCity("Unknown");
     *    ad.setState("NY");
     *    Geocoder gc = MQATools.getGeocoder();
     *    gc.setLocation(ad);
     *    // ...
     * </pre>
     *
     * @param strCity A String value that denotes the new city value.
     */

    public void setCity(String strCity) {
        // City lives in admin-area slot 5. The named accessors use 1 = country, 3 = state, 4 =
        // county and 5 = city. Slots 2, 6 and 7 are reachable only through setAdminArea and
        // getAdminArea.
        setAdminArea(5, strCity);
    } // --- setCity(String)

    /**
     * This method sets the county field in the Address object.
     *
     * @param strCounty A String value that denotes the new county value.
     *
     * @unsupported
     */
    public void setCounty(String strCounty) {
        // County is admin-area slot 4, the same slot getCounty reads.
        setAdminArea(4, strCounty);
    } // --- setCounty(String)

    /**
     * This method sets the state field in the Address object.
     *
     * <p>Example of setting a Location's state
     * <pre>
     *    // ...
     *    Address ad = new Address();
     *    ad.setCity("Unknown");
     *    ad.setState("NY");
     *    Geocoder gc = MQATools.getGeocoder();
     *    gc.setLocation(ad);
     *    // ...
     * </pre>
     *
     * @param strState A String value that denotes the new state value.
     */
    public void setState(String strState) {
        // State is admin-area slot 3, the same slot getState reads.
        setAdminArea(3, strState);
    } // --- setState(String)

    /**
     * This method sets the postal code field in the Address object.
     *
     * @param strPostalCode A String value that denotes the new postal code value.
     */
    public void setPostalCode(String strPostalCode) {
        m_strPostalCode = strPostalCode;
    } // --- setPostalCode(String)

    /**
     * This method sets the country field in the Address object.
     *
     * <p>Example of setting a Location's country
     * <pre>
     *    // ...
     *    Address ad = new Address();
     *    ad.setCity("Unknown");
     *    ad.setState("NY");
     *    ad.setPostalCode("88455");
     *    ad.setCountry("US");
     *    Geocoder gc = MQATools.getGeocoder();
     *    gc.setLocation(ad);
     *    // ...
     * </pre>
     *
     * @param strCountry A String value that denotes the new country value.
     */
    public void setCountry(String strCountry) {
        // Country is admin-area slot 1, the same slot getCountry reads.
        setAdminArea(1, strCountry);
    } // --- setCountry(String)

    /**
     * This method sets the designated administrative area field in the Address object.
     *
     * <p>Example of setting a Location's administrative area
     * <pre>
     *    // ...
     *    Address ad = new Address();
     *    ad.setAdminArea(2, "USA");
     *    ad.setAdminArea(3, "Rhode Island");
     *    Geocoder gc = MQATools.getGeocoder();
     *    gc.setLocation(ad);
     *    // ...
     * </pre>
     *
     * @param nIndex An integer value that corresponds to the administrative area index value.
     * The index ranges from 1 to 7.
     * @param strString A String value that contains the new administrative area data.
     */
    public void setAdminArea(int nIndex, String strString) {
        // Indices outside 1..7 are ignored without error. For example, setAdminArea(0, "x") or
        // setAdminArea(8, "x") changes nothing. A null value is stored as given, after which
        // equals and hashCode on this object throw NullPointerException.
        if (nIndex >= 1 && nIndex <= MQ_MAX_ADMINAREAS)
            m_strAdminAreas[nIndex - 1] = strString;
    } // --- setAdminArea(int, String)

    /**
     * This method sets the street property in the Address object.
     * <p>Example. Set the street address and postal code of the address of interest.
     * <pre>
     *    // ...
     *    Address ad = new Address();
     *    ad.setStreet("1 Main Street");
     *    ad.setPostalCode("88455");
     *    ad.setCountry("US");
     *    // ...
     * </pre>
     *
     * @param strAddress A String value that denotes the new street address value.
     */
    public void setStreet(String strAddress) {
        m_strStreetLine = strAddress;
    } // --- setStreet(String)

    /**
     * This method retrieves the Street Line field in the Address object.
     *
     * @return A string value that contains the street line of the Address object.
     */
    public String getStreet() {
        return m_strStreetLine;
    } // --- getStreet()

    /**
     * This method retrieves the city field in the Address object.
     *
     * <p>Example, Display the city for the Address Object.
     * <pre>
     *    // ...
     *    System.out.println ("The city is: " + ad.getCity());
     *    // ...
     * </pre>
     *
     * @return A string that contains the city.
     */
    public String getCity() {
        return getAdminArea(5);
    } // --- getCity()

    /**
     * This method retrieves the county field in the Address object.
     *
     * @return String containing the county.
     *
     * @unsupported
     */
    public String getCounty() {
        return getAdminArea(4);
    } // --- getCounty()

    /**
     * This method retrieves the state field abbreviation in the Address object.
     * <p>Example, Display the state abbreviation for the Address Object.
     * <pre>
     *    // ...
     *    System.out.println ("The state is: "
     *        + ad.getState());
     *    // ...
     * </pre>
     *
     * @return A string that contains the abbreviated state property string value.
     */
    public String getState() {
        return getAdminArea(3);
    } // --- getState()

    /**
     * This method retrieves the postal code field in the Address object.
     * <p>Example, Display the postal code for the Address Object.
     * <pre>
     *    // ...
     *    AddressList matchlist;
     *    Geocoder gc = MQATools.getGeocoder();
     *    // ...
     *    matchList = gc.matchList();
     *    Address bestMatch = matchList.getLocation(0);
     *    System.out.println ("The postalCode is: "
     *        + bestMatch.getPostalCode());
     *    // ...
     * </pre>
     *
     * @return A string that contains the postal code property string value.
     */
    public String getPostalCode() {
        return m_strPostalCode;
    } // --- getPostalCode()

    /**
     * This method retrieves the country field in the Address object.
     * <p>Example, Display the country for the Address Object.
     * <pre>
     *    // ...
     *    AddressList matchlist;
     *    Geocoder gc = MQATools.getGeocoder();
     *    // ...
     *    matchList = gc.matchList();
     *    Address bestMatch = matchList.getLocation(0);
     *    System.out.println ("The country is: " + bestMatch.getCountry());
     *    // ...
     * </pre>
     *
     * @return A string that contains the country property string value.
     */

    public String getCountry() {
        return getAdminArea(1);
    } // --- getCountry()

    /**
     * This method retrieves the designated administrative area field in the Address object.
     *
     * @param nIndex An integer value that corresponds to the administrative area index value.
     * The index ranges from 1 to 7.
     * @return A string that contains the administrative area property string value.
     */
    public String getAdminArea(int nIndex) {
        // Mirrors setAdminArea: an out-of-range index returns "" instead of throwing, so a caller
        // cannot tell an unknown index from an empty area.
        if (nIndex >= 1 && nIndex <= MQ_MAX_ADMINAREAS)
            return m_strAdminAreas[nIndex - 1];
        return "";
    } // --- getAdminArea(int)

    /**
     * This method saves the class data to an MQStringBuffer class.
     *
     * @param sb The destination MQStringBuffer.
     * @param bSaveClassName True or False, indicating of the name of this class
     * should be saved as well.
     */
    protected void saveMe(MQStringBuffer sb, boolean bSaveClassName) {
        // This write order is the contract loadMe reads back: superclass data, admin areas 1 to 7,
        // postal code, street line.
        super.saveMe(sb, bSaveClassName);
        for (int i = 1; i <= MQ_MAX_ADMINAREAS; i++)
            sb.append(getAdminArea(i));
        sb.append(m_strPostalCode);
        sb.append(m_strStreetLine);
    } // --- saveMe(MQStringBuffer, boolean)

    /**
     * This method determines if the other object is semantically the same as this object.
     * This is different from val's equals comparison.
     *
     * @param otherObject An object that represents the other
     * object in the comparison.
     * @return A boolean value indicating if the two objects are equivalent.
     */
    public boolean equals(Object otherObject) {
        // The cast below throws ClassCastException for an argument that is not an Address, unless
        // this superclass check has already returned false for it.
        if (super.equals(otherObject) == false) {
            return false;
        }

        Address other = (Address) otherObject;
        // The loop always runs, since there are seven slots, and it stops at the first mismatch.
        // bEqual therefore holds the result of the last comparison made.
        boolean bEqual = false;
        for (int i = 0; i < MQ_MAX_ADMINAREAS; ++i) {
            bEqual = m_strAdminAreas[i].equals(other.m_strAdminAreas[i]);
            if (bEqual == false) {
                break;
            }
        }

        return (bEqual &&
                m_strPostalCode.equals(other.m_strPostalCode) &&
                m_strStreetLine.equals(other.m_strStreetLine));
    }

    /**
     * This method returns the hashCode implementation for this Address class.
     *
     * @see java.lang.Object#hashCode()
     * @return An int that represents the hash code for this object
     */
    public int hashCode() {
        // Folds in exactly the fields equals compares, in a fixed order, so equal addresses get
        // equal hashes.
        int result = super.hashCode();
        for (int i = 0; i < MQ_MAX_ADMINAREAS; ++i) {
            result = 37 * result + m_strAdminAreas[i].hashCode();
        }
        result = 37 * result + m_strPostalCode.hashCode();
        result = 37 * result + m_strStreetLine.hashCode();
        return result;
    }
}
