package com.solviren;

/**
* The LinePrimitive class contains information about a line
* to be drawn on the Map in terms of Lat/Lngs and XY pixels.
* The primitive has an array of lat/lng objects, an array points,
* and style, width, and color information for the line.
*
* @see Primitive
* @see MapJob 
* @see MapRequest
* @see GenericRequest
* @see ColorStyle
* @see PenStyle
* @see Shape
* @see LatLngCollection
* @see PointCollection
*/
public class LinePrimitive extends Primitive
{
    // Class information variables

    /** LinePrimitive id */
    public static final int CLASS_ID = 1570;

    /** LinePrimitive name */
    public static final String CLASS_NAME = "LinePrimitive";

    // The line characteristics

    private ColorStyle m_color;

    private PenStyle m_nStyle;

    private int m_nWidth;

    // Line points

    private PointCollection m_XYArray;

    private LatLngCollection m_LLArray;

    /**
    * Constructor.
    */
    public LinePrimitive()
    {
        initObject();
    }

    //
    // Utility functions
    //

    private void initObject()
    {
        // Defaults are black, width 10 and solid; init restores them along with empty collections.
        m_color = ColorStyle.BLACK;
        m_nWidth = 10;
        m_nStyle = PenStyle.SOLID;

        m_XYArray = new PointCollection();
        m_LLArray = new LatLngCollection();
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

    // Setters / Getters

    /**
    * Sets the color of the line.
    * @param lColor The color to assign to the line.
    */
    public void setColor(ColorStyle lColor)
    {
        m_color = lColor;
    }

    /**
    * Retrieves the line's color.
    */
    public ColorStyle getColor()
    {
        return m_color;
    }

    /**
    * Sets the style of the line.
    * @param nStyle The style to assign to the line.
    */
    public void setStyle(PenStyle nStyle)
    {
        m_nStyle = nStyle;
    }

    /**
    * Retrieves the line's style.
    */
    public PenStyle getStyle()
    {
        return m_nStyle;
    }

    /**
    * Sets the width of the line.
    * @param nWidth The width to assign to the line.
    */
    public void setWidth(int nWidth)
    {
        m_nWidth = nWidth;
    }

    /**
    * Retrieves the line's width.
    */
    public int getWidth()
    {
        return m_nWidth;
    }

    /**
    * Retrieves the point array for the line.
    */
    public PointCollection getPoints()
    {
        return (m_XYArray);
    }

    /**
    * Retrieves the Latitude/Longitude array for the line.
    * @return A reference to a constant Latitude/Longitude collection that
    * represents the vertices that make up the line.  
    * This array will contain only those vertices needed to  
    * correctly render the line on the object assigned to the MapRequest.
    */
    public LatLngCollection getLatLngs()
    {
        return (m_LLArray);
    }

    /**
    * Sets the Latitude/Longitude array for the line.
    * @param pColl A reference to a constant Latitude/Longitude collection that
    * represents the vertices that make up the line.  This array will contain
    * only those vertices needed to correctly render the line on the object
    * assigned to the MapJob.
    */
    public void setLatLngs(LatLngCollection pColl)
    {
        m_LLArray.removeAll();
        // The held collection object is kept and refilled, so a reference obtained from getLatLngs
        // stays attached to this primitive.
        m_LLArray.append(pColl);
    }

    // Request

    /*
    * Inserts the contents of this line primitive into the string buffer.
    */
    protected void saveMe(MQStringBuffer sb, boolean saveClassType)
    {
        // Always save the base class first
        super.saveMe(sb, saveClassType);

        // Lastly save our member data
        sb.append(m_color.intValue());
        // Color and style are written as ints, and loadMe turns them back with fromInt. The order
        // color, width, style, lat/lngs, points must match loadMe.
        sb.append(m_nWidth);
        sb.append(m_nStyle.intValue());

        // Nested collections are always saved with true, whatever saveClassType this call received.
        m_LLArray.saveMe(sb, true);
        m_XYArray.saveMe(sb, true);
    }

    /*
    * Loads the contents of this line primitive from the string tokenizer.
    */
    protected void loadMe(URLStringTokenizer pParser, long lVersion)
        throws MQException
    {
        // Always load the base class first
        super.loadMe(pParser, lVersion);

        //Load the contents of this line primitive ...

        m_color = ColorStyle.fromInt(pParser.nextAsInt());
        // Reads in the same order saveMe writes.
        m_nWidth = pParser.nextAsInt();
        m_nStyle = PenStyle.fromInt(pParser.nextAsInt());

        // Load the lat/lng and points array
        m_LLArray.loadMe(pParser);
        m_XYArray.loadMe(pParser);
    }

    /**
    * Determines if two objects are equal.
    *
    * @param otherObject The other object to test for equality with this object.
    * @return True if the two objects are equivalent, false otherwise.
    */
    public boolean equals(Object otherObject)
    {
        if (!super.equals(otherObject)) {
            return (false);
        }

        // The cast relies on super.equals having returned false for any object that is not a
        // LinePrimitive.
        LinePrimitive other = (LinePrimitive) otherObject;

        // The fields compared here match those folded into hashCode.
        return (m_color.equals(other.m_color) && 
                m_nStyle.equals(other.m_nStyle) && 
                m_nWidth == other.m_nWidth && 
                m_XYArray.equals(other.m_XYArray) && 
                m_LLArray.equals(other.m_LLArray));
    }

    /**
    * According to the java lang documentation:
    * It is not required that if two objects are unequal according to the 
    * java.lang.Object.equals(java.lang.Object) method, then calling the 
    * hashCode method on each of the two objects must produce distinct
    * integer results.  However, the programmer should be aware that producing 
    * distinct integer results for unequal objects may improve the performance
    * of hashtables.
    */
    public int hashCode()
    {
        int result = super.hashCode();

        result = 37 * result + m_color.hashCode();
        result = 37 * result + m_nStyle.hashCode();

        // Width is added as its raw int value.
        result = 37 * result + m_nWidth;

        result = 37 * result + m_XYArray.hashCode();
        result = 37 * result + m_LLArray.hashCode();

        return result;
    }
}
