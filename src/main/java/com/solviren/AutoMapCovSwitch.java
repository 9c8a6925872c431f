package com.solviren;

/**
 * AutoMapCovSwitch is a coverage switch used when attempting to draw displayable items
 * on the server.  The data vendors and display types must be specified and the server
 * will attempt to use them when mapping.
 *
 */

public class AutoMapCovSwitch extends MQObject {
    /**
     * Class Ids
     */
    public static final int CLASS_ID = 1660;
    /**
     * Class Names
     */
    public static final String CLASS_NAME = "AutoMapCovSwitch";

    /**
     * MEMBERS AND DEFINES
     */

    protected String m_strName = null;
    /**
     * Created once per object. initObject clears it rather than replacing it, so a reference
     * obtained from getDataVendorCodes stays attached after init.
     */
    protected IntCollection m_DataVendorCodes = new IntCollection();
    /**
     * Held as a long although the usage constants are ints. It travels as a long token in saveMe
     * and loadMe.
     */
    protected long m_lDataVendorCodeUsage = 0 ;
    protected IntCollection m_ZoomLevels = new IntCollection();
    protected String m_strStyle = null;


    /**
     * Only these two usage values are defined, but setDataVendorCodeUsage stores any long without
     * checking.
     */
    public final static int nDataVendorCodeUsage_Include = 0 ; // Include the listed datasets when map rendering
    public final static int nDataVendorCodeUsage_Exclude = 1 ; // Exclude the listed datasets when map rendering

    /** Data vendor identification codes */
    public final static int nDataVendorCode_UNKNOWN   = 0 ;
    /**
     * Vendor codes are plain ints added to the collection returned by getDataVendorCodes.
     * AutoRouteCovSwitch declares the same numbers separately.
     */
    public final static int nDataVendorCode_NT        = 1 ;
    public final static int nDataVendorCode_GDT       = 2 ;
    public final static int nDataVendorCode_DMTI      = 3 ;
    public final static int nDataVendorCode_MQ        = 4 ;
    public final static int nDataVendorCode_CA        = 5 ;
    public final static int nDataVendorCode_TIGER     = 6 ;
    public final static int nDataVendorCode_ETAK      = 7 ;
    public final static int nDataVendorCode_TA        = 8 ;
    public final static int nDataVendorCode_AND       = 9 ;
    public final static int nDataVendorCode_VOYAGER   = 10 ;
    public final static int nDataVendorCode_CRITCHLOW = 11 ;
    public final static int nDataVendorCode_LEADDOG   = 12 ;


    /**
     * Constructors
     */

    /**
     * This is the default constructor for the AutoMapCovSwitch class.  It
     * initializes a new instance of the AutoMapCovSwitch class.
     */
    public AutoMapCovSwitch() {
        initObject();
    }
    /**
     * Restores defaults in place: both collections keep their identity. Vendor codes end up empty
     * with usage set to include, and the zoom list is rebuilt from scratch.
     */
    private void initObject() {
        m_strName = "";
        m_DataVendorCodes.removeAll() ;
        m_lDataVendorCodeUsage = nDataVendorCodeUsage_Include ;
        m_ZoomLevels.removeAll() ;
        // Default zoom levels are 14 ascending values from 6000 to 48000000, mostly doubling, such
        // as 6000, 12000, 24000. This order is the order saveMe sends.
        m_ZoomLevels.add(new Integer(6000));
        m_ZoomLevels.add(new Integer(12000));
        m_ZoomLevels.add(new Integer(24000));
        m_ZoomLevels.add(new Integer(48000));
        m_ZoomLevels.add(new Integer(96000));
        m_ZoomLevels.add(new Integer(192000));
        m_ZoomLevels.add(new Integer(400000));
        m_ZoomLevels.add(new Integer(800000));
        m_ZoomLevels.add(new Integer(1600000));
        m_ZoomLevels.add(new Integer(3000000));
        m_ZoomLevels.add(new Integer(6000000));
        m_ZoomLevels.add(new Integer(12000000));
        m_ZoomLevels.add(new Integer(24000000));
        m_ZoomLevels.add(new Integer(48000000));
        m_strStyle = "";
    } // --- initObject()


    /**
     * This method reinitializes the AutoMapCovSwitch object.  Essentially,
     * it rebuilds the object back to its initial state.
     */
    public void init() {
        super.init();
        initObject();
    }


    /**
     * This method retrieves the class ID for an AutoMapCovSwitch object.
     *
     * @return An integer value, corresponding to the constant, CLASS_ID, in this
     * class, that indicates the class ID for an AutoMapCovSwitch object.
     *
     */
    public int getClassId() {
        return AutoMapCovSwitch.CLASS_ID;
    } // --- getClassId()


    /**
     * This method retrieves the class name for an AutoMapCovSwitch object.
     *
     * @return A string value, corresponding to the constant, CLASS_NAME, in this
     * class, that denotes the class name for an AutoMapCovSwitch object.
     *
     */
    public String getClassName() {
        return AutoMapCovSwitch.CLASS_NAME;
    } // --- getClassName()


    /**
     * This method sets the aggregate name for the designated
     * AutoMapCovSwitch object.
     *
     * @param strName A String value that denotes the new name setting.
     */
    public void setName(String strName) {
        m_strName = strName;
    } // --- setName(String)

    /**
     * This method retrieves the aggregate name from an AutoMapCovSwitch
     * object.
     *
     * @return A string value that specifies the location's name value.
     */
    public String getName() {
        return m_strName;
    } // --- getName()


    /**
     * This method retrieves a collection of the data vendor codes for the designated
     * AutoMapCovSwitch object. This list can be only read/written. To have the
     * list direct the server, getDataVendorCodeUsage gets the value for
     * this purpose.
     * <br>
     * Example. Set coverage switch data vendor code data for the AutoMapCovSwitch object.
     * <pre>
     *   // ...
     *    AutoMapCovSwitch cs = new AutoMapCovSwitch();
     *   cs.getDataVendorCodes().add(AutoMapCovSwitch.nDataVendorCode_DMTI);
     *   cs.setDataVendorCodeUsage(AutoMapCovSwitch.nDataVendorCodeUsage_Include) ;
     *   // ...
     * </pre>
     *
     * @return A IntCollection value, containing data vendor codes (ints).
     *
     */
    public IntCollection getDataVendorCodes() {
        // Returns the live collection, not a copy. Callers add codes through it, as in the
        // example.
        return m_DataVendorCodes;
    } // --- getDataVendorCodes()

    /**
     * This method sets the type of usage of the data vendor codes for the designated
     * AutoMapCovSwitch object. This setting tells the server
     * how to use the list retrieved with getDataVendorCodes.
     * <br>
     * Example. Set coverage switch data vendor code data for the AutoMapCovSwitch object.
     * <pre>
     *   // ...
     *    AutoMapCovSwitch cs = new AutoMapCovSwitch();
     *   cs.getDataVendorCodes().add(AutoMapCovSwitch.nDataVendorCode_DMTI);
     *   cs.setDataVendorCodeUsage(AutoMapCovSwitch.nDataVendorCodeUsage_Include) ;
     *   // ...
     * </pre>
     *
     * @param nDataVendorCodeUsage An integer value, containing data vendor code usage instructions.
     * The value should be either nDataVendorCodeUsage_Include or nDataVendorCodeUsage_Exclude
     */
    public void setDataVendorCodeUsage(long nDataVendorCodeUsage) {
        m_lDataVendorCodeUsage = nDataVendorCodeUsage ;
    }

    /**
     * This method retrieves the type of usage of the data vendor codes for the designated
     * AutoMapCovSwitch object. This setting tells the server
     * how to use the list retrieved with getDataVendorCodes.
     * <br>
     * Example. Get coverage switch data vendor code data for the AutoMapCovSwitch object.
     * <pre>
     *   // ...
     *    AutoMapCovSwitch cs = new AutoMapCovSwitch();
     *   cs.getDataVendorCodes().add(AutoMapCovSwitch.nDataVendorCode_DMTI);
     *   cs.setDataVendorCodeUsage(AutoMapCovSwitch.nDataVendorCodeUsage_Include) ;
     *   if (cs.getDataVendorCodeUsage() == AutoMapCovSwitch.nDataVendorCodeUsage_Include)
     *   {
     *       // ...
     *   }
     *   else
     *   {
     *       // ...
     *   }
     *   // ...
     * </pre>
     *
     * @return An integer value, containing data vendor code usage instructions.
     * The value should be either nDataVendorCodeUsage_Include or nDataVendorCodeUsage_Exclude
     */
    public long getDataVendorCodeUsage() {
        return m_lDataVendorCodeUsage ;
    }

    /**
     * This method retrieves a collection of the zoom levels for the designated
     * AutoMapCovSwitch object. This list can be only read/written. It should matching exactly
     * the zoom levels defined in the styles document on the server. It cannot be altered to
     * have the server rework the styles.
     * <br>
     * Example. Gets list of zoom levels for the AutoMapCovSwitch object.
     * <pre>
     *
     * AutoMapCovSwitch as = new AutoMapCovSwitch();
     * // ...
     * IntCollection ic = as.getZoomLevels();
     * for(int i=0; i < ic.size(); i++)
     * {
     *     System.out.println(ic.get(i).toString());
     * }
     * // ...
     * </pre>
     *
     * @return An IntCollection value, containing zoom levels.
     *
     */
    public IntCollection getZoomLevels() {
        // Also the live collection. Edits made through it change what saveMe sends.
        return m_ZoomLevels;
    } // --- getZoomLevels()

    /**
     * This method retrieves the style name from an AutoMapCovSwitch
     * object.
     * <br>
     * Example. Gets style name for AutoMapCovSwitch switch.
     * <pre>
     *
     *    // ...
     *    String actualAutoMapStyleName = getStyle();
     *    System.out.println("actualAutoMapStyleName: " + actualAutoMapStyleName);
     *    // ...
     * </pre>
     *
     * @return A string value for the style name.
     */
    public String getStyle() {
        return m_strStyle;
    } // --- getStyle()

    /**
     * This method sets the style name for the designated
     * AutoMapCovSwitch object.
     * <br>
     * Example. Sets style name for AutoMapCovSwitch object.
     * <pre>
     *    // ...
     *    styleName = "ThisIsTheStyleName";
     *    setStyle(styleName);
     *    // ...
     * </pre>
     *
     * @param strStyle A String value that denotes the new style name setting.
     */
    public void setStyle(String strStyle) {
        m_strStyle = strStyle;
    } // --- setStyle(String)

    /**
     * This method saves the class data to an MQStringBuffer class.
     *
     * @param sb The destination MQStringBuffer.
     * @param bSaveClassName True or False, indicating of the name of this class
     * should be saved as well.
     */
    protected void saveMe(MQStringBuffer sb, boolean bSaveClassName) {
        super.saveMe(sb, bSaveClassName);
        // Serialized order is name, usage, vendor codes, style, zoom levels, which differs from
        // the field declaration order. loadMe must read in exactly this sequence.
        sb.append(m_strName);
        sb.append(m_lDataVendorCodeUsage);
        m_DataVendorCodes.saveMe(sb, true);
        sb.append(m_strStyle);
        m_ZoomLevels.saveMe(sb, true);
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
     * @unsupported
     */
    protected void loadMe(URLStringTokenizer parser, long lVersion) throws MQException {
        super.loadMe(parser, lVersion);
        m_strName = parser.nextToken();
        m_lDataVendorCodeUsage = parser.nextAsLong();
        // Loads through the existing collection instance rather than a new one.
        m_DataVendorCodes.loadMe(parser);
        m_strStyle = parser.nextToken();
        m_ZoomLevels.loadMe(parser);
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

        AutoMapCovSwitch other = (AutoMapCovSwitch)otherObject;

        // Compares every serialized field, including both collections, and the same set hashCode
        // folds in.
        return (m_strName.equals(other.m_strName) &&
                m_DataVendorCodes.equals(other.m_DataVendorCodes) &&
                m_lDataVendorCodeUsage == other.m_lDataVendorCodeUsage &&
                m_ZoomLevels.equals(other.m_ZoomLevels) &&
                m_strStyle.equals(other.m_strStyle));
    }

    /**
     * hashCode method for the AutoMapCovSwitch class.  This is important because of
     * the semanatic equals comparison.
     *
     * @see java.lang.Object#hashCode()
     * @return A hash code value for this AutoMapCovSwitch object.
     */
    public int hashCode() {

        int result = super.hashCode();

        result = 37 * result + m_strName.hashCode();
        result = 37 * result + m_DataVendorCodes.hashCode();
        // Long folded by XORing its high and low 32 bits. For example, usage 1 contributes 1 and
        // usage 0 contributes 0.
        result = 37 * result + ((int)(m_lDataVendorCodeUsage ^ (m_lDataVendorCodeUsage >>> 32)));
        result = 37 * result + m_ZoomLevels.hashCode();
        result = 37 * result + m_strStyle.hashCode();

        return result;
    }
}
