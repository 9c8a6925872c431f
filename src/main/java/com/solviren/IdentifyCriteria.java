package com.solviren;

/**
 * <i>IdentifyCriteria</i> Used as an input to the MapManager to identify
 * geographic locations and attributes of a map.
 *
 * <i>IdentifyCriteria</i> is used to in the context of looking up 
 * attributes of a map.
 *
 * @see        MapManager
 * @see        MapManagerRequest#setIdentifyCriteria
 */
public class IdentifyCriteria extends MQObject
{
    
	/**
     * CLASS_ID = 1300
     * Class ID for the IdentifyCriteria MQObject
     */
    public static final int CLASS_ID = 1300;
    
    /**
     * CLASS_NAME = "IdentifyCriteria"
     * Class name for the IdentifyCriteria MQObject
     */
    public static final String CLASS_NAME = "IdentifyCriteria";

    /**
     * Construct an IdentifyCriteria object
     */
	public IdentifyCriteria()
	{
		initObject();
	}

	private void initObject()
	{
        // The defaults are a new Point, a radius of 0 and one match.
        m_MouseClick = new Point();
        m_nPixels = 0;
        m_nMaxMatches = 1;
    }
    
    
    /**
     * Initialize the IdentifyCriteria object
     */
    public void init()
    {
    	super.init();
        initObject();
    }

    /**
     * Returns the class ID for this class IdentifyCriteria 1300
     *
     * @return 1300
     */
	public int getClassId() 
	{ 
		return CLASS_ID; 
	}

    /**
     * Returns the class name for this class IdentifyCriteria "IdentifyCriteria"
     *
     * @return "IdentifyCriteria"
     */
	public String getClassName() 
	{ 
		return CLASS_NAME; 
	}

	
    /**
     * Deserializes (and initializes) an IdentifyCriteria from 
     * the input parser. Reads the maximum matches, the radius and
     * the x and y of the mouse click, in that order.
     *
     * @param  parser    - Server request to be parsed and loaded
     * @param  classVersion - Version number for the class
     * @throws MQException
     */
    protected void loadMe( final URLStringTokenizer parser, long classVersion ) 
    	throws MQException 
	{
        super.loadMe(parser, classVersion);

        // Load object here
        m_nMaxMatches = parser.nextAsInt();
        // Fields are read as max matches, radius, x, y, the order saveMe writes them. x and y are
        // written into the existing Point, so a Point passed in through setCenter is changed in
        // place by a load.
        m_nPixels = parser.nextAsInt();
        m_MouseClick.setX( parser.nextAsInt() );
        m_MouseClick.setY( parser.nextAsInt() );
	}
    
    
    /**
     * The center specifies a pixel offset from the top-left corner
     * of the map image. This is typically where you wish the center 
     * of a new map to be once the request is fulfilled. The valid 
     * range for this value depends on the width and height of the map image.
     *
     * @param mouseClickPoint is a point to the center of the mouse event
     */
    public void setCenter(Point mouseClickPoint) 
    {
        // The caller's Point itself is stored. Later changes to that Point, including a later
        // loadMe, show through both.
        m_MouseClick = mouseClickPoint;
    }

    /**
     * The radius value determines the number of pixels around the specified 
     * mouse position that should be used to create the search bounding box.
     *
     * @param  nPixels is the bounding box in pixels around the mouse position.
     */
    public void setRadius(int nPixels) 
    {
    	m_nPixels = nPixels;
    }

    /**
     * A number specifying the maximum number of items to return at the client
     *
     * @param  nMaxMatches is a maximum number of IdentifyItems to return to the client
     *
     */
    public void setMaxMatches(int nMaxMatches) 
    {
    	m_nMaxMatches = nMaxMatches;
    }


    /**
     * Get the mouse click position
     * @return the position of the mouse click
     */
    public Point getCenter()
    {
        return m_MouseClick;
    }
    
    /**
     * Get the search radius in pixels from the mouse click
     * @return the search radius
     */
    public int getRadius()
    {
        return m_nPixels;
    }
    
    /**
     * Get the maximum number of matches to return
     * @return the maximum number to match
     */
    public int getMaxMatches()
    {
        return m_nMaxMatches;
    }
    
    protected void saveMe( MQStringBuffer sb, boolean fSaveClassType ) 
    {
    	super.saveMe( sb, fSaveClassType );

        //  m_nMaxMatches + m_nPixels + m_MouseClick
        sb.append( m_nMaxMatches );
        sb.append( m_nPixels );
        // The Point must append x before y, since loadMe reads them back as two ints in that
        // order.
        sb.append( m_MouseClick );
    }
    
    public boolean equals( Object otherObject )
    {
        if( !super.equals( otherObject ) )
            return false;
        else
        {
            // The cast assumes super.equals rejects other classes. m_MouseClick must be non-null
            // here and in hashCode.
            IdentifyCriteria other = (IdentifyCriteria)otherObject;
            if( !m_MouseClick.equals( other.m_MouseClick ) )
                return false;
            if( m_nPixels != other.m_nPixels )
                return false;
            if( m_nMaxMatches != other.m_nMaxMatches )
                return false;
        }
        return true;
    }
    
    public int hashCode()
    {
        int result = super.hashCode();
        result = 37 * result + m_MouseClick.hashCode();
        result = 37 * result + m_nPixels;
        result = 37 * result + m_nMaxMatches;
        return result;
    }
    
    
    // Class members
    
    private Point m_MouseClick; // Specifies an offset from the top-left
                                // corner of the map image
    private int m_nPixels;      // Radius in pixels around mouse position
    private int m_nMaxMatches;  // Maximum items to return to the client
}
