package com.solviren;

/**
 * Rectangle primitive class.
 */
public class RectanglePrimitive extends Primitive {
    // ........... Class Information
    public final static int CLASS_ID = 1572;
    public final static String CLASS_NAME = "RectanglePrimitive";

    // -------------------------------------------------------------------------
    // -------------- Protected/private Class Attributes  ----------------------
    // -------------------------------------------------------------------------
    private ColorStyle m_color;
    private int m_width; // pixel width
    private PenStyle m_nStyle;
    private Point m_UL; // Point
    private Point m_LR; // Point
    private LatLng m_ULLL; // Latlon, Geographic coordinate type
    private LatLng m_LRLL; // Latlon

    private ColorStyle m_FillColor;
    private FillStyle m_FillStyle;


    /**
     * Constructor
     */
    public RectanglePrimitive()
    {
        initObject();
    }

    /**
     * Initialize object attributes
     */
    private void initObject()
    {
        // Defaults are a black solid outline 10 wide and a red fill color with fill style NONE,
        // whereas PolygonPrimitive defaults to a SOLID fill.
        m_color = ColorStyle.BLACK;
        m_nStyle = PenStyle.SOLID;
        m_width = 10;
        // Both pixel corners and geographic corners are kept. All four are serialized, printed and
        // compared regardless of the coordinate type set in Primitive.
        m_UL = new Point();
        m_LR = new Point();
        m_ULLL = new LatLng();
        m_LRLL = new LatLng();
        m_FillColor = ColorStyle.RED;
        m_FillStyle = FillStyle.NONE;
    }

    /**
     * Returns the object to its default state
     */
    public void init()
    {
        // Primitive resets its fields first, then the rectangle defaults are applied.
        super.init();
        initObject();
    }

    /**
     * Get the class identifier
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

    // -------------------------------------------------------------------------
    // ------------------ Public Class Methods ---------------------------------
    // -------------------------------------------------------------------------
    /**
     *  Set outline color
     */
    public void setColor( ColorStyle lColor )
    {
        m_color = lColor;
    }

    /**
     *  Get outline color
     */
    public ColorStyle getColor()
    {
        return ( m_color );
    }

    /**
     * Set outline pen style
     */
    public void setStyle( PenStyle nStyle )
    {
        m_nStyle = nStyle;
    }

    /**
     *  Get outline pen style
     */
    public PenStyle getStyle()
    {
        return ( m_nStyle );
    }

    /**
     *  Set outline width
     */
    public void setWidth( int sWidth )
    {
        m_width = sWidth;
    }

    /**
     *  Get outline width
     */
    public int getWidth()
    {
        return ( m_width );
    }

    /**
     *  Set Upper/left point
     */
    public void setUpperLeftPoint( Point pnt )
    {
        // Stores the given reference without copying, unlike RectSearchCriteria, so later changes
        // the caller makes to pnt show up here. The pixel-corner getters likewise return the
        // stored instances.
        m_UL = pnt;
    }

    /**
     *  Set Lower/right Point
     */
    public void setLowerRightPoint( Point pnt )
    {
        m_LR = pnt;
    }

    /**
     *  Get Upper/left point
     */
    public Point getUpperLeftPoint()
    {
        return ( m_UL );
    }

    /**
     *  Get Lower/right Point
     */
    public Point getLowerRightPoint()
    {
        return ( m_LR );
    }

    /**
     *  Set Upper/left coordinate
     */
    public void setUpperLeftLatLng( LatLng ll )
    {
        // Also stored by reference, so the caller shares this LatLng with the rectangle.
        m_ULLL = ll;
    }

    /**
     *  Set Lower/right coordinate
     */
    public void setLowerRightLatLng( LatLng ll )
    {
        m_LRLL = ll;
    }

    /**
     *  Get Upper/left coordinate
     */
    public LatLng getUpperLeftLatLng()
    {
        return ( m_ULLL );
    }

    /**
     *  Get Lower/right coordinate
     */
    public LatLng getLowerRightLatLng()
    {
        return ( m_LRLL );
    }

    /**
     *  Set fill color
     */
    public void setFillColor( ColorStyle lColor )
    {
        m_FillColor = lColor;
    }

    /**
     *  Get fill color
     */
    public ColorStyle getFillColor()
    {
        return ( m_FillColor );
    }

    /**
     *  Set fill style
     */
    public void setFillStyle( FillStyle nStyle )
    {
        m_FillStyle = nStyle;
    }

    /**
     *  Get fill style
     */
    public FillStyle getFillStyle()
    {
        return ( m_FillStyle );
    }


    /**
     * Save Me Utility Method
     */
    protected void saveMe( MQStringBuffer sb, boolean saveClassType )
    {
        super.saveMe( sb, saveClassType );

        // Styles and colors go out as their integer codes and come back through fromInt in loadMe.
        // The nine fields must stay in this order on both sides.
        sb.append( m_color.intValue() );
        sb.append( m_width );
        sb.append( m_nStyle.intValue() );
        sb.append( m_UL );
        sb.append( m_LR );
        sb.append( m_ULLL);
        sb.append( m_LRLL );
        sb.append( m_FillColor.intValue() );
        sb.append( m_FillStyle.intValue() );
    }

    /**
     *  LoadMe Utility Method
     */
    protected void loadMe( URLStringTokenizer parser, long classVersion ) throws MQException
    {
        super.loadMe( parser, classVersion );

        m_color = ColorStyle.fromInt( parser.nextAsInt() );
        m_width = parser.nextAsInt();
        m_nStyle = PenStyle.fromInt( parser.nextAsInt() );
        // Corners are replaced by the parsed instances rather than copied into the existing ones.
        m_UL = parser.nextAsPoint();
        m_LR = parser.nextAsPoint();
        m_ULLL = parser.nextAsLatLng();
        m_LRLL = parser.nextAsLatLng();
        m_FillColor = ColorStyle.fromInt( parser.nextAsInt() );
        m_FillStyle = FillStyle.fromInt( parser.nextAsInt() );
    }

    /**
     * Returns a summary of all attributes of this rectangle
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        // Output starts with the class name and version, then Primitive's text. The numeric fields
        // end with a comma, while points and coordinates are appended by their own toString with
        // no separator added here.
        sb.append(getNameWithVersion()).append(":");

        sb.append( super.toString() );
        sb.append( m_color.intValue() ).append( "," );
        sb.append( m_width ).append( "," );
        sb.append( m_nStyle.intValue() ).append( "," );
        sb.append( m_UL.toString() );
        sb.append( m_LR.toString() );
        sb.append( m_ULLL.toString() );
        sb.append( m_LRLL.toString() );
        sb.append( m_FillColor.intValue() ).append( "," );
        sb.append( m_FillStyle.intValue() ).append( "," );

        return ( sb.toString() );
    } // toString()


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
        // The cast assumes Primitive's equals has already rejected objects of another class.
        final RectanglePrimitive other = (RectanglePrimitive) otherObject;

        return(m_color.equals(other.m_color) &&
                m_nStyle.equals(other.m_nStyle) &&
                m_width == other.m_width &&
                m_UL.equals(other.m_UL) &&
                m_LR.equals(other.m_LR) &&
                m_ULLL.equals(other.m_ULLL) &&
                m_LRLL.equals(other.m_LRLL) &&
                m_FillColor.equals(other.m_FillColor) &&
                m_FillStyle.equals(other.m_FillStyle));
    }

    /**
     * Java method to return an integer hash code for this object for use in hash structures. A valid hash method
     * must ensure that calls to equals(Object otherObject) return true if the hash values are equal and vice
     * versa.
     * @return the integer hash code for this object
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 37 * result + m_color.hashCode();
        result = 37 * result + m_nStyle.hashCode();
        // Width enters the hash as its raw int. Every field that equals compares is hashed, in the
        // same order.
        result = 37 * result + m_width;
        result = 37 * result + m_UL.hashCode();
        result = 37 * result + m_LR.hashCode();
        result = 37 * result + m_ULLL.hashCode();
        result = 37 * result + m_LRLL.hashCode();
        result = 37 * result + m_FillColor.hashCode();
        result = 37 * result + m_FillStyle.hashCode();
        return(result);
    }
} // class RectanglePrimitive
