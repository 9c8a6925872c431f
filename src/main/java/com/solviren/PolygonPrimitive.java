package com.solviren;

/**
 * PolygonPrimitive MQ object.
 */
public class PolygonPrimitive  extends LinePrimitive
{

    /**
     * Class Information
     */
    public final static int CLASS_ID = 1575;
    public final static String CLASS_NAME = "PolygonPrimitive";

    // -------------------------------------------------------------------------
    // -------------- Protected/private Class Attributes  ----------------------
    // -------------------------------------------------------------------------
    private ColorStyle m_FillColor; // Color struct
    private FillStyle m_nFillStyle;

    /**
     * Constructor
     */
    public PolygonPrimitive()
    {
        initObject();
    }

    /**
     * Initialize object attributes
     */
    private void initObject()
    {
        // Polygons default to a solid red fill, while RectanglePrimitive starts with the same
        // color but fill style NONE.
        m_FillColor = ColorStyle.RED;
        m_nFillStyle = FillStyle.SOLID;
    }

    /**
     * Returns the object to its default state
     */
    public void init()
    {
        // The base reset runs first so the polygon defaults below are applied last and not
        // overwritten.
        super.init();
        initObject();
    }

    /**
     *  Get the class identifier
     */
    public int getClassId()
    {
        return( CLASS_ID );
    }

    /**
     *  Get the class name
     */
    public String getClassName()
    {
        return( CLASS_NAME );
    }

    // -------------------------------------------------------------------------
    // ------------------ Public Class Methods ---------------------------------
    // -------------------------------------------------------------------------
    /**
     *  Set Fill Color for Polygon
     */
    public void setFillColor( ColorStyle lColor )
    {
        m_FillColor = lColor;
    }

    /**
     * Get Fill Color for the polygon
     */
    public ColorStyle getFillColor()
    {
        return( m_FillColor );
    }

    /**
     *  Set Fill Style for Polygon
     */
    public void setFillStyle( FillStyle sStyle )
    {
        m_nFillStyle = sStyle;
    }

    /**
     *  Get Fill Style for Polygon
     */
    public FillStyle getFillStyle()
    {
        return( m_nFillStyle );
    }

    /**
     * Save Me Utility Method
     */
    protected void saveMe( MQStringBuffer sb, boolean saveClassType )
    {
        super.saveMe( sb, saveClassType );
        // The fill fields follow the LinePrimitive fields. loadMe reads them back in this same
        // order, so the two methods must change together.
        sb.append( m_FillColor.toString() );
        
        sb.append( m_nFillStyle.toString() );
    }

    /**
     *  LoadMe Utility Method
     */
    protected void loadMe( URLStringTokenizer parser, long classVersion ) throws MQException
    {
        super.loadMe( parser, classVersion );
        // Each value is read as an int, so the text toString writes in saveMe must be the integer
        // code that fromInt accepts.
        m_FillColor = ColorStyle.fromInt( parser.nextAsInt() );
        m_nFillStyle = FillStyle.fromInt( parser.nextAsInt() );
    }

    /**
     * A MapQuest object is equal to another MapQuest object if every member variable of a class
     * is equal.
     * @param otherObject - object to perform equality check with
     * @return true if this object is pointing to the same reference or if the base class
     * returns true and if every class variable for this object is equal to that of the other object.
     */
    public boolean equals(Object otherObject) {
        if (!super.equals(otherObject)) {
            return(false);
        }
        // The cast assumes super.equals has already rejected objects of another class.
        final PolygonPrimitive other = (PolygonPrimitive) otherObject;

        return(m_FillColor.equals(other.m_FillColor) &&
                m_nFillStyle.equals(other.m_nFillStyle));
    }

    /**
     * Java method to return an integer hash code for this object for use in hash structures. A valid hash method
     * must ensure that calls to equals(Object otherObject) return true if the hash values are equal and vice
     * versa.
     * @return the integer hash code for this object
     */
    public int hashCode() {
        int result = super.hashCode();
        // The hash folds in the same two fields that equals compares, so equal polygons always
        // hash alike.
        result = 37 * result + m_FillColor.hashCode();
        result = 37 * result + m_nFillStyle.hashCode();
        return(result);
    }
} // class PolygonPrimitive
