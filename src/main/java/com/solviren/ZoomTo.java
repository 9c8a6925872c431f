package com.solviren;

/***********************************************************************************************
 *	@class	ZoomTo
 *	
 ***********************************************************************************************/
public class ZoomTo extends MapCommand
{
/*** STATIC CONSTANTS ***/
	public static final int CLASS_ID = 1342;
	public static final String CLASS_NAME = "ZoomTo";

/*** MEMBER VARIABLES ***/
	private Point m_ptCenter;
	private long m_lZoomLevel;
	

/*** CONSTRUCTORS ***/
	public ZoomTo() {
		initObject();
	}
	
	// Copy Constructor
	public ZoomTo(ZoomTo copy) {
		initObject();
		// The center's coordinates are copied rather than its reference, so the copy's Point is
		// independent.
		m_ptCenter.setXY( copy.m_ptCenter.getX(), copy.m_ptCenter.getY() );
		m_lZoomLevel = copy.m_lZoomLevel;
	}
	
	private void initObject() {
		m_ptCenter = new Point();
		// A new or re-initialized command has a zoom level of -1 until one is set or loaded.
		m_lZoomLevel = -1;
	}
		
	
/*** PUBLIC METHODS ***/
	public void init()
	{
		super.init();
		initObject();
	}
	
	public int getClassId()
	{
		return CLASS_ID;
	}
	
	public String getClassName()
	{
		return CLASS_NAME;
	}
	
	public Point getCenter()
	{
		return m_ptCenter;
	}
	
	/**
	 * This stores the given Point itself, so later changes to it by the caller show through.
	 */
	public void setCenter(Point c)
	{
		m_ptCenter = c;
	}
	
	public long getZoomLevel()
	{
		return m_lZoomLevel;
	}

	public void setZoomLevel(long lZoomLevel)
	{
		m_lZoomLevel = lZoomLevel;
	}

	/** loadMe
	*	@method	loadMe					[protected]
	*  @param	parser         	[URLStringTokenizer] -- the tokenizer to use to load data
	*  @param	classVersion   	[long]	            -- the class version id of the data
	*  @return	void 
	*  @exception 						the MQException
	*/
	protected void loadMe(URLStringTokenizer parser, long classVersion)
		throws MQException
	{	super.loadMe(parser, classVersion);
		// The point is read before the zoom level, matching the order saveMe writes them.
		m_ptCenter = parser.nextAsPoint();
		m_lZoomLevel = parser.nextAsLong();
	}

	/** 	saveMe()
	*	@method	saveMe				[protected]
	*  @param	sb					[MQStringBuffer]  -- the buffer to save in
	*  @param	saveClassType	[boolean]         -- if saving the Class Type or not
	*  @return 	void
	*/
	protected void saveMe(MQStringBuffer sb, boolean saveClassType)			
	{	super.saveMe(sb, saveClassType);
		sb.append( m_ptCenter );
		sb.append( m_lZoomLevel );
	}
	
	
	/** Public class methods inherited from object */
	public boolean equals(Object otherObject)
	{	if(!super.equals(otherObject) )
			return false;
		//cast the original object to the correct type
		ZoomTo other = (ZoomTo) otherObject;
		return (m_ptCenter.equals(other.m_ptCenter) &&
				m_lZoomLevel == other.m_lZoomLevel );
	}
	
	public int hashCode()
	{	int result = super.hashCode();
		result = 37*result + m_ptCenter.hashCode();
		// This folds the 64-bit zoom level into 32 bits. For -1 both halves are all ones, so the
		// XOR gives 0.
		result = 37*result + (int)(m_lZoomLevel^(m_lZoomLevel>>>32));
		return result;
	}

}
// end of file.
