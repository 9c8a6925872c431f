package com.solviren;

/**
 *
 * The BaseDTStyle class is an abstract class that provides the base for describing
 * display type styles to the server. This class is only used by inherited classes.
 * It cannot be instantiated directly.
 *
 * @see     com.solviren.DTStyle.
 * @see     com.solviren.DTStyle.DTOptions.
 *
 */
public abstract class BaseDTStyle extends MQObject {
    /**
     * Public Class member variables
     */
    public static final int DT_NULL = 0xFFFC;
    /**
     * Protected Class member variables and constants
     */
    protected static final int CT_ROAD = 0x0000;
    /**
     * Category codes that BASE_TYPE compares against the result of CATEGORY_TYPE.
     */
    protected static final int CT_LINE = 0x0001;
    protected static final int CT_POLYGON = 0x0002;
    protected static final int CT_POINT = 0x0003;
    protected static final int CT_POI = 0x0004;
    protected static final int CT_SEED = 0x0005;
    protected static final int CT_DISPLAYLIST = 0x0006;
    protected static final int CT_APP = 0x0007;
    protected static final int CT_XA = 0x0008;
    /**
     * Base types returned by BASE_TYPE.
     */
    protected static final int BT_LINE = 0x0000;
    protected static final int BT_POLYGON = 0x0001;
    protected static final int BT_POINT = 0x0002;
    protected static final int BT_OTHER = 0x0003;
    protected static final int BT_XA = 0x0004;
    /**
     * Display type, which starts as DT_NULL (0xFFFC).
     */
    protected int m_nDT;
    /**
     * Scale window. Defaults span 0 to Integer.MAX_VALUE (2147483647), although both fields are
     * longs.
     */
    protected long m_lLowScale;
    protected long m_lHighScale;

    /**
     * This method is a convenience method that returns the category type of this display
     * type.
     *
     * @param usDT Unsigned short value containing display type value.
     * @return An integer representing the category type.  Possible values are
     * below.
     * <ul>
     * <li> CT_ROAD: Road </li>
     * <li> CT_LINE: Line </li>
     * <li> CT_POLYGON: 2D polygon.</li>
     * <li> CT_POINT: Point object.</li>
     * <li> CT_POI: Points of interest.</li>
     * <li> CT_SEED: Seed.</li>
     * <li> CT_DISPLAYLIST: Display list. </li>
     * <li> CT_APP: Application</li>
     * <li> CT_XA: Extended app.</li>
     * </ul>
     *
     * @unsupported
     */
    protected int CATEGORY_TYPE(int usDT) {
        // The category is the high byte, 0..255. For example, 0x0300 gives 3 (CT_POINT) and
        // 0x0200 gives 2 (CT_POLYGON). DT_NULL gives 255.
        return ((usDT & 0xFF00) / 256);
    }

    /**
     * This method is a convenience method that returns the base type of this display
     * type.
     *
     * @param usDT Unsigned short value containing display type value.
     * @return An integer representing the base type.  Possible values are
     * below.
     * <ul>
     * <li> BT_LINE: line.</li>
     * <li> BT_POLYGON: 2D polygon.</li>
     * <li> BT_POINT: Point object.</li>
     * <li> BT_OTHER: Other.</li>
     * <li> BT_XA: Extended Application Display Type.</li>
     * </ul>
     *
     */
    protected int BASE_TYPE(int usDT) {
        // Any category not listed falls through to BT_XA. That includes CT_XA and the 255 that
        // DT_NULL maps to.
        switch (CATEGORY_TYPE(usDT)) {
            case CT_ROAD:
            case CT_LINE:
                return BT_LINE;
            case CT_POLYGON:
                return BT_POLYGON;
            case CT_POINT:
            case CT_POI:
            case CT_SEED:
            case CT_DISPLAYLIST:
                return BT_POINT;
            case CT_APP:
                return BT_OTHER;

        }
        return BT_XA;
    }

    /**
     * This method is the initializer for the BaseDTStyle class each abstract class ctor
     * <p>
     * @unsupported
     */
    public BaseDTStyle() {
        initObject();
    }

    /**
     * This method initializes member variables of this object.
     */
    private void initObject() {
        m_nDT = DT_NULL;
        m_lLowScale = 0;
        // Integer.MAX_VALUE is widened to long here.
        m_lHighScale = Integer.MAX_VALUE;
    } // --- initObject()

    /**
     * This method reinitializes the BaseDTStyle object.  Essentially, this rebuilds the object
     * back to its initial state.
     */
    public void init() {
        super.init();
        initObject();
    } // --- init()

    /**
     * This method determines if the other object is semantically the same as this object.
     * This is different from val's equals comparison.
     *
     * @param otherObject
     * @return A boolean value indicating if the two objects are equivalent.
     * <p>
     * @unsupported
     */
    public boolean equals(Object otherObject) {
        if (super.equals(otherObject) == false) {
            return false;
        }
        // The cast throws ClassCastException for a non-BaseDTStyle argument, unless the superclass
        // check has already returned false for it.
        BaseDTStyle other = (BaseDTStyle) otherObject;

        return (m_nDT == other.m_nDT &&
                m_lHighScale == other.m_lHighScale &&
                m_lLowScale == other.m_lLowScale);
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 37 * result + m_nDT;
        // Long fields fold their high and low halves with XOR. The fields are the same three that
        // equals compares.
        result = 37 * result + ((int) (m_lHighScale ^ (m_lHighScale >>> 32)));
        result = 37 * result + ((int) (m_lLowScale ^ (m_lLowScale >>> 32)));
        return result;
    }

    /**
     * This method specifies the DT of the style.
     * <br>
     * Example. Setting the DT
     * <pre>
     *   // ...
     *   DTStyle style = new DTStyle();
     *   BaseDTStyle dtstyle = ( BaseDTStyle) style;
     *   dtstyle.setDT(nVMinLandmarks_Point);
     *   System.out.println("Our Display Type Is: "
     *                    + dtstyle.getDT());
     *   // ...
     * </pre>
     *
     * @param nDT Integer denoting the display type.
     */
    public void setDT(int nDT) {
        m_nDT = nDT;
    } // --- setDT(int)

    /**
     * This method retrieves the display type value of the the designated DTStyle object.
     * <br>
     * Example. Getting the DT
     * <pre>
     *   // ...
     *  DTStyle style = new DTStyle();
     *  BaseDTStyle dtstyle = ( BaseDTStyle) style;
     *  dtstyle.setDT(nVMinLandmarks_Point);
     *  System.out.println("Our Display Type Is: "
     *                    + dtstyle.getDT());
     *   // ...
     * </pre>
     *
     * @return An integer value specifying the display type; DT_NULL (65532) by default.
     */
    public int getDT() {
        return m_nDT;
    } // --- getDT()

    /**
     * This method saves the class data to an MQStringBuffer class.
     * <p>
     * @param sb The destination MQStringBuffer.
     * @param bSaveClassName True or False, indicating of the name of this class
     * should be saved as well.
     * <p>
     * @unsupported
     */
    protected void saveMe(MQStringBuffer sb, boolean bSaveClassName) {
        super.saveMe(sb, bSaveClassName);
        // Order is DT, low scale, high scale. loadMe reads the same order.
        sb.append(m_nDT);
        sb.append(m_lLowScale);
        sb.append(m_lHighScale);
    } // --- saveMe(MQStringBuffer, boolean)

    /**
     * This method loads this class with the tokens found in the EscapedNameValuePairs
     * StringTokenizer class.
     * @param parser The URLStringTokenizer that contains all of the information necessary for
     * this object to completely reconstitute itself.
     * @param lVersion A long integer corresponding to the version of the class that was saved.
     * The version is used to determine what pieces of the class need to be loaded.
     * @exception MQException This exception indicates a problem with the contents of the
     * URLStringTokenizer class.  In all likelihood, the session ID contained in the
     * URLStringTokenizer class is invalid.
     * <p>
     * @unsupported
     */
    protected void loadMe(URLStringTokenizer parser, long lVersion) throws MQException {
        super.loadMe(parser, lVersion);
        // DT is read as an int to match the int written by saveMe.
        m_nDT = parser.nextAsInt();
        m_lLowScale = parser.nextAsLong();
        m_lHighScale = parser.nextAsLong();
    } // --- loadMe(URLStringTokenizer)

    /**
     * This method is used to set the low scale for the designated object that is used when adding
     * advanced style directives.
     * <br>
     * Example. setting the low scale
     * <pre>
     *   // ...
     *   DTStyle style = mapView.newDTStyle();
     *   BaseDTStyle baseStyle = ( BaseDTStyle) style;
     *   baseStyle.setLowScale(1000);
     *   // ...
     * </pre>
     *
     * @param lLowScale An integer value corresponding to the low scale position in the objects
     * current scale as defined by the server.
     *
     * @see #setHighScale(long)
     * @see #getHighScale()
     */
    public void setLowScale(long lLowScale) {
        // No check that low stays below high. Values are stored as given.
        m_lLowScale = lLowScale;
    } // --- setLowScale(long)

    /**
     * This method is used to retrieve the low scale for the designated object that is used when
     * adding advanced style directives.
     * <br>
     * Example. Low scale value for base style
     * <pre>
     *   // ...
     *   long lowscale = baseStyle.getLowScale();
     *   //...
     * </pre>
     *
     * @return A long integer value that corresponds to low scale position for the objects
     * current scale as defined by the server.
     *
     * @see #getHighScale()
     */
    public long getLowScale() {
        return m_lLowScale;
    } // --- getLowScale()

    /**
     * This method is used to set the high scale for the designated object that is used when adding
     * advanced style directives.
     * <br>
     * Example. Setting the high scale.
     * <pre>
     *   // ...
     *   DTStyle style = mapView.newDTStyle();
     *   BaseDTStyle baseStyle = ( BaseDTStyle) style;
     *   baseStyle.setHighScale(5000);
     *   // ...
     * </pre>
     *
     * @param lHighScale An integer value corresponding to the high scale position for the objects
     * current scale as defined by the server.
     *
     * @see #setLowScale(long)
     * @see #getLowScale()
     */
    public void setHighScale(long lHighScale) {
        // Stored as given, with no check against the low scale.
        m_lHighScale = lHighScale;
    } // --- setHighScale(long)

    /**
     * This method is used to retrieve the high scale for the designated object that is used when
     * setting advanced style directives.
     * <br>
     * Example. get the high scale.
     * <pre>
     *   // ...
     *   long lHighScale = baseStyle.getHighScale();
     *   // ...
     * </pre>
     *
     * @return A long integer value that corresponds to high scale position for the objects
     * current scale as defined by the server.
     *
     * @see #getLowScale()
     */
    public long getHighScale() {
        return m_lHighScale;
    } // --- getHighScale()
}
