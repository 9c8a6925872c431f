package com.solviren;

/**
 * AutoGeocodeCovSwitch is a coverage switch used when attempting to find matching
 * locations on the server.
 *
 */

public class AutoGeocodeCovSwitch extends MQObject {
    /**
     * Class Ids
     */
    public static final int CLASS_ID = 1132;
    /**
     * Class name
     */
    public static final String CLASS_NAME = "AutoGeocodeCovSwitch";

    /**
     * MEMBERS AND DEFINES
     */

    protected String m_strName = null;
    /**
     * Starts at 0 and is stored without a range check, so negative values are kept as given.
     */
    protected long m_lMaxMatches;

    /**
     * Constructors
     */

    /**
     * This is the default constructor for the AutoGeocodeCovSwitch class.  It
     * initializes a new instance of the AutoGeocodeCovSwitch class.
     */
    public AutoGeocodeCovSwitch() {
        initObject();
    } // --- default ctor

    /**
     * Helper method to initialize member variable values.
     */
    private void initObject() {
        // Replaces the null from the field declaration. equals and hashCode call methods on the
        // name without a null check.
        m_strName = "";
        m_lMaxMatches = 0;
    }

    /**
     * This method reinitializes the AutoGeocodeCovSwitch object.  Essentially,
     * it rebuilds the object back to its initial state.
     */
    public void init() {
        super.init();
        initObject();
    } // --- init()

    /**
     * Virtual Methods
     */

    /**
     * This method retrieves the class ID for an AutoGeocodeCovSwitch object.
     *
     * @return An integer value, corresponding to the constant, CLASS_ID, in this
     * class, that indicates the class ID for an AutoGeocodeCovSwitch object.
     *
     */
    public int getClassId() {
        return AutoGeocodeCovSwitch.CLASS_ID;
    } // --- getClassId()

    /**
     * This method retrieves the class name for an AutoGeocodeCovSwitch object.
     *
     * @return A string value, corresponding to the constant, CLASS_NAME, in this
     * class, that denotes the class name for an AutoGeocodeCovSwitch object.
     *
     */
    public String getClassName() {
        return AutoGeocodeCovSwitch.CLASS_NAME;
    } // --- getClassName()

    /**
     * This method sets the aggregate name for the designated
     * AutoGeocodeCovSwitch object.
     *
     * @param strName A String value that denotes the new name setting.
     */
    public void setName(String strName) {
        m_strName = strName;
    } // --- setName(String)

    /**
     * This method retrieves the aggregate name from an AutoGeocodeCovSwitch
     * object.
     *
     * @return A string value that specifies the location's name value.
     */
    public String getName() {
        return m_strName;
    } // --- getName()


    /**
     * This method retrieves the maximum matches setting from an
     * AutoGeocodeCovSwitch object.
     *
     * @return A long value that specifies the maximum matches value.
     */
    public long getMaxMatches() {
        return m_lMaxMatches;
    } // --- getMaxMatches()

    /**
     * This method sets the maximum matches setting for the designated
     * AutoGeocodeCovSwitch object.
     *
     * @param lMaxMatches A long value that denotes the new max matches setting.
     */
    public void setMaxMatches(long lMaxMatches) {
        m_lMaxMatches = lMaxMatches;
    } // --- setMaxMatches(long)

    /**
     * This method saves the class data to an MQStringBuffer class.
     *
     * @param sb The destination MQStringBuffer.
     * @param bSaveClassName True or False, indicating of the name of this class
     * should be saved as well.
     */
    protected void saveMe(MQStringBuffer sb, boolean bSaveClassName) {
        super.saveMe(sb, bSaveClassName);
        // Name, then max matches. loadMe reads them back in this order.
        sb.append(m_strName);
        sb.append(m_lMaxMatches);
    } // --- saveMe(MQStringBuffer, boolean)

    /**
     * This method loads this class with the tokens found in the
     * EscapedNameValuePairs StringTokenizer class.
     *
     * @param parser The URLStringTokenizer that contains all of the informationnecessary for
     * this object to completely reconstitute itself.
     * @param lVersion A long integer corresponding to the version of the class that was saved.
     * The version is used to determine what pieces of the class need to be loaded.
     * @exception MQException This exception indicates a problem with the contents of the
     * URLStringTokenizer class.  In all likelihood, the session ID contained in the
     * URLStringTokenizer class is invalid.
     */
    protected void loadMe(URLStringTokenizer parser, long lVersion) throws MQException {
        super.loadMe(parser, lVersion);
        m_strName = parser.nextToken();
        // Read as a long to match the numeric token written by saveMe.
        m_lMaxMatches = parser.nextAsLong();
    } // --- loadMe(URLStringTokenizer)

    /**
     * This method determines if the other object is semantically the same as
     * this object.  This is different from val's equals comparison.  e.g. If
     * obj1.equals(obj2), then we are guaranteed that class and member
     * variables are all the same values.
     *
     * @param otherObject An object that represents the other object in the
     * comparison.
     * @return A boolean value indicating if the two objects are equivalent.
     */
    public boolean equals(Object otherObject) {
        if (super.equals(otherObject) == false) {
            return false;
        }

        AutoGeocodeCovSwitch other = (AutoGeocodeCovSwitch)otherObject;

        return (m_strName.equals(other.m_strName) &&
                m_lMaxMatches == other.m_lMaxMatches);
    }

    /**
     * hashCode method for the AutoGeocodeCovSwitch class.  This is important because of
     * the semanatic equals comparison.
     *
     * @see java.lang.Object#hashCode()
     * @return A hash code value for this AutoGeocodeCovSwitch object.
     */
    public int hashCode() {
        int result = super.hashCode();

        result = 37 * result + m_strName.hashCode();
        // Folds the 64-bit value into an int by XORing its high and low halves. For example, 5
        // gives 5, and 4294967296 (1L << 32) gives 1.
        result = 37 * result + ((int)(m_lMaxMatches ^ (m_lMaxMatches >>> 32)));

        return result;
    }
}
