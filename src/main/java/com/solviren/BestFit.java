package com.solviren;

/**
 * The BestFit class is used to retrieve a best fit of a MapView based on a collection
 * of locations.
 * <p>
 * The Best Fit tool retrieves the rectangular area containing the specified collection of locations.
 * For every type of best fit, a rectangular region is returned that includes all specified
 * items.  It can calculate best fits of multiple satellite items, locations, MapImages,
 * user shapes, and all available vector data.
 *
 */
public class BestFit extends MapCommand {
    /**
     * Class Ids
     */
    public static final int CLASS_ID = 1390;
    /**
     * Class name
     */
    public static final String CLASS_NAME = "BestFit";
    /**
     * Protected Class member variables and constants
     */
    protected DTCollection m_DisplayTypes;
    /**
     * Defaults to 1.2 in initObject. The value is stored and sent as given, with no range check.
     */
    protected double m_dScaleAdjFactor;
    protected boolean m_bIncludePrimitives;
    protected boolean m_bKeepCenter;
    protected boolean m_bSnapToZoomLevel;

    /**
     * This is the default constructor for the BestFit class.
     */
    public BestFit() {
        initObject();
    }

    /**
     * Helper method to initialize member variable values.
     */
    private void initObject() {
        // Version 2 matches the highest level checked in loadMe and saveMe. Level 1 adds
        // keep-center and level 2 adds snap-to-zoom-level.
        m_lVersion = 2;
        // A fresh collection on every init, so a collection obtained earlier from getDTs is no
        // longer attached afterwards.
        m_DisplayTypes = new DTCollection();
        m_dScaleAdjFactor = 1.2;
        m_bIncludePrimitives = false;
        m_bKeepCenter = false;
        m_bSnapToZoomLevel = false;
    } // --- initObject()

    /**
     * This method reinitializes the BestFit object.  Essentially, this rebuilds the object
     * back to its initial state.
     */
    public void init() {
        super.init();
        initObject();
    } // --- init()

    /**
     * This method retrieves the class ID for a BestFit object.
     * <p>
     * @return An integer value, corresponding to the constant, CLASS_ID, in this
     * class, that indicates the class ID for a BestFit object.
     *
     */
    public int getClassId() {
        return BestFit.CLASS_ID;
    } // --- getClassId()

    /**
     * This method retrieves the class name for a BestFit object.
     *
     * @return A string value, corresponding to the constant, CLASS_NAME, in this
     * class, that denotes the class name for a BestFit object.
     *
     */
    public String getClassName() {
        return BestFit.CLASS_NAME;
    } // --- getClassName()

    /**
     * This method sets the display type on the designated BestFit object.  Narrowing the display
     * types becomes a factor in creating the best fit in some cases.
     * <br>
     * Example. Adding a set of lines as display types
     * <pre>
     *    // ...
     *    DTCollection dts = new DTCollection();
     *    dts.add(Constants.NVTECH_SURFACE_STREET_TOP);
     *    dts.add(Constants.NVTECH_SURFACE_STREET_1);
     *    dts.add(Constants.NVTECH_SURFACE_STREET_2);
     *    bf.setDTs(dts);
     *    // ...
     * </pre>
     *
     * @param dts A DTCollection corresponding to the new display type for the BestFit object.
     *
     * @see DTCollection
     * @see #getDTs()
     */
    public void setDTs(DTCollection dts) {
        // Stores the caller's collection itself, not a copy, so later changes to it affect this
        // object. It must be non-null, because saveMe, equals and hashCode call methods on it.
        m_DisplayTypes = dts;
    } // --- setDTs(DTCollection)

    /**
     * This method retrieves the display type from the designated BestFit object.
     * <br>
     * Example. Get the display types.
     * <pre>
     *    // ...
     *    DTCollection dts = bf.getDTs();
     *    // ...
     * </pre>
     *
     * @return A DTCollection value containing the display types for the BestFit object.
     *
     * @see DTCollection
     * @see #setDTs(DTCollection)
     */
    public DTCollection getDTs() {
        // Returns the live collection, not a copy.
        return m_DisplayTypes;
    } // --- getDTs()

    /**
     * This method sets the scale adjustment factor, a value used to determine the size of the
     * viewable area.
     * <br>
     * Example. Set the scale adjustment factor
     * <pre>
     *    // ...
     *    bf.setScaleAdjustmentFactor(4.4);
     *    // ...
     * </pre>
     *
     * @param dScaleAdjFactor A double value corresponding to the new scale adjustment factor for
     * BestFit objects.
     *
     * @see #getScaleAdjustmentFactor()
     */
    public void setScaleAdjustmentFactor(double dScaleAdjFactor) {
        m_dScaleAdjFactor = dScaleAdjFactor;
    } // --- setScaleAdjustmentFactor(double)

    /**
     * This method retrieves the scale adjustment factor, a value used to determine the size of
     * the viewable area.
     * <br>
     * Example. Get the current scale factor.
     * <pre>
     *    // ...
     *    double currentScale = bftest.getScaleAdjustmentFactor();
     *    // ...
     * </pre>
     *
     * @return A double value corresponding to the current scale adjustment factor for BestFit objects.
     *
     * @see #setScaleAdjustmentFactor(double)
     */
    public double getScaleAdjustmentFactor() {
        return m_dScaleAdjFactor;
    } // --- getScaleAdjustmentFactor()

    /**
     * This method determines whether to recenter the
     * object's endpoints, or to instead recenter each object individually, including their primitives.
     * Doing the latter will cause each object perfectly centered in its own viewable area.  The
     * primitives are items used to create the base object such as points and lines.
     * <br>
     * Example. Recenter and include the primitives in the best fit.
     * <pre>
     *    // ...
     *    bftest.setIncludePrimitives(true);
     *    // ...
     * </pre>
     *
     * @param bIncludePrimitives A boolean value corresponding to the new setting.
     *
     * @see #getIncludePrimitives()
     */

    public void setIncludePrimitives(boolean bIncludePrimitives) {
        m_bIncludePrimitives = bIncludePrimitives;
    } // --- setIncludePrimitives(boolean)

    /**
     * This method determines whether to recenter the object's end points, or to instead recenter
     * each object individually, including their primitives.
     * <br>
     * Example. Get the include primitives setting.
     * <pre>
     *    // ...
     *    boolean includePrim = bftest.getIncludePrimitives();
     *    // ...
     * </pre>
     *
     * @return A boolean value corresponding to the current setting.
     *
     * @see #setIncludePrimitives(boolean)
     */
    public boolean getIncludePrimitives() {
        return m_bIncludePrimitives;
    } // --- getIncludePrimitives()

    /**
     * This method determines whether the center point of the designated BestFit object is
     * maintained during the operation.
     * <br>
     * Example. Keeping the center point
     * <pre>
     *    // ...
     * boolean keepCenter = bf.getKeepCenter();
     *    // ...
     * </pre>
     *
     * @return A boolean value corresponding to the current value of the keep center setting.
     *
     * @see #setKeepCenter(boolean)
     */
    public boolean getKeepCenter() {
        return m_bKeepCenter;
    }

    /**

     * This method determines whether the center point of the designated BestFit object is
     * maintained during the operation.
     * <br>
     * Example. Keeping the center point
     * <pre>
     *    // ...
     *    bf.setKeepCenter(true);
     *    // ...
     * </pre>
     *
     * @param keepCenter A boolean value corresponding to new keep center setting.
     *
     * @see #getKeepCenter()
     */
    public void setKeepCenter(boolean keepCenter) {
        m_bKeepCenter = keepCenter;
    }

    /**
     * This method determines whether the min zoom level of the designated BestFit object is
     * snapped to on the server side
     * <br>
     * Example. Snaps to zoom level.
     * <pre>
     *    // ...
     *    bf.getSnapToZoomLevel();
     *    // ...
     * </pre>
     *
     * @return A boolean value corresponding to the current value of the snap to zoom level setting.
     *
     * @see #setSnapToZoomLevel(boolean)
     */
    public boolean getSnapToZoomLevel() {
        return m_bSnapToZoomLevel;
    } // --- getSnapToZoomLevel()

    /**
     * This method determines whether the min zoom level of the designated BestFit object is
     * snapped to on the server side.
     * <br>
     * Example. Snap to zoom level.
     * <pre>
     *    // ...
     *    bf.setSnapToZoomLevel(true);
     *    // ...
     * </pre>
     *
     * @param bSnapToZoomLevel A boolean value corresponding to the new snap to zoom level setting.
     *
     * @see #getSnapToZoomLevel()
     */
    public void setSnapToZoomLevel(boolean bSnapToZoomLevel) {
        m_bSnapToZoomLevel = bSnapToZoomLevel;
    } // --- setSnapToZoomLevel(boolean)

    /**
     * This method loads this class with the tokens found in the EscapedNameValuePairs StringTokenizer
     * class.
     * <p>
     * @param parser The URLStringTokenizer that contains all of the information necessary for this
     * object to completely reconstitute itself.
     * @param lVersion A long integer corresponding to the version of the class that was saved.
     * The version is used to determine what pieces of the class need to be loaded.
     * @exception MQException This exception indicates a problem with the contents of the
     * URLStringTokenizer class.  In all likelihood, the session ID contained in the
     * URLStringTokenizer class is invalid.
     * <p>
     * @unsupported
     */
    protected void loadMe(URLStringTokenizer parser, long lVersion) throws MQException {
        // Token order must mirror saveMe: scale factor, include-primitives, display types, then
        // the version-gated flags.
        super.loadMe(parser, lVersion);
        m_dScaleAdjFactor = parser.nextAsDouble();
        m_bIncludePrimitives = parser.nextAsBool();
        // Loads into whichever collection is currently held, including one supplied through
        // setDTs.
        m_DisplayTypes.loadMe(parser);
        // Below version 1 keep-center is not read and keeps its current value.
        if (getObjectVersion() >= 1) {
            m_bKeepCenter = parser.nextAsBool();
        }
        // Below version 2 snap-to-zoom-level is not read and keeps its current value.
        if (getObjectVersion() >= 2) {
            m_bSnapToZoomLevel = parser.nextAsBool();
        }
    } // --- loadMe(URLStringTokenizer)

    /**
     * This method saves the class data to an MQStringBuffer class.
     *
     * @param sb The destination MQStringBuffer.
     * @param bSaveClassName True or False, indicating of the name of this class should be
     * saved as well.
     * <p>
     * @unsupported
     */
    protected void saveMe(MQStringBuffer sb, boolean bSaveClassName) {
        super.saveMe(sb, bSaveClassName);
        sb.append(m_dScaleAdjFactor);
        sb.append(m_bIncludePrimitives);
        // Display types sit between the two original values and the gated flags, so the gated
        // flags always come last in the stream.
        m_DisplayTypes.saveMe(sb, true);

        // These gates match loadMe exactly. Writing a flag that loadMe does not read would
        // misalign every following token.
        if (getObjectVersion() >= 1) {
            sb.append(m_bKeepCenter);
        }

        if (getObjectVersion() >= 2) {
            sb.append(m_bSnapToZoomLevel);
        }
    } // --- saveMe(MQStringBuffer, boolean)

    /**
     * This method determines if the other object is semantically the same as this object.
     * This is different from val's equals comparison.  e.g. If obj1.equals(obj2), then we are
     * guaranteed that class and member variables are all the same values.
     *
     * @param otherObject An object that represents the other
     * object in the comparison.
     * @return A boolean value indicating if the two objects are equivalent.
     * <p>
     * @unsupported
     */

    public boolean equals(Object otherObject) {
        if (super.equals(otherObject) == false) {
            return false;
        }
        BestFit other = (BestFit) otherObject;

        // Compares every field saveMe writes, with the scale factor compared exactly by ==.
        return (m_DisplayTypes.equals(other.m_DisplayTypes) &&
                m_dScaleAdjFactor == other.m_dScaleAdjFactor &&
                m_bIncludePrimitives == other.m_bIncludePrimitives &&
                m_bKeepCenter == other.m_bKeepCenter &&
                m_bSnapToZoomLevel == other.m_bSnapToZoomLevel);
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 37 * result + m_DisplayTypes.hashCode();
        // The double is hashed by its bit pattern, then folded to 32 bits like the long fields.
        long temp = Double.doubleToLongBits(m_dScaleAdjFactor);
        result = 37 * result + ((int) (temp ^ (temp >>> 32)));
        // true contributes 0 and false contributes 1. Only agreement with equals matters, not
        // which value maps to which.
        result = 37 * result + (m_bIncludePrimitives ? 0 : 1);
        result = 37 * result + (m_bKeepCenter ? 0 : 1);
        result = 37 * result + (m_bSnapToZoomLevel ? 0 : 1);
        return result;
    }
}
