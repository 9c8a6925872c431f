package com.solviren;

/***********************************************************************************************
 *	@class	ZoomOut
 *	
 ***********************************************************************************************/
public class ZoomOut extends MapCommand
{
	// static constants
	public static final int CLASS_ID = 1350;
	public static final String CLASS_NAME = "ZoomOut";

	// member variables
	private Point m_ptCenter;

	// Standard Constructor
	public ZoomOut()
	{	initObject();
	}
	
	// Copy Constructor
	public ZoomOut(ZoomOut copy)
	{	initObject();
		// The coordinates are copied, so the new command does not share the source's Point.
		m_ptCenter.setXY(copy.getCenter().getX(), copy.getCenter().getY());
	}

	// Local Member Methods:
	/** initObject()
	 */
	private void initObject()
	{	// Local Member Data Members:
		m_ptCenter = new Point();
	}

	// Public Methods:
	/** init()
	*  @return	none
	*/
	public void init()
	{	super.init();
		initObject();
	}
	
	/** getClassId()
	*  @return	int	
	*/
	public int getClassId()
	{	return CLASS_ID;
	}

	/** getClassName()
	*  @return	String	
	*/
	public String getClassName()
	{	return CLASS_NAME;
	}
	
	public Point getCenter()
	{	return m_ptCenter;
	}

	/**
	 * This stores the given Point itself, so later changes to it by the caller show through.
	 */
	public void setCenter(Point c)
	{	m_ptCenter = c;
	}

	/** loadMe
	*	@method	loadMe					[protected]
	*   @param	parser         	[URLStringTokenizer] -- the tokenizer to use to load data
	*   @param	classVersion   	[long]	            -- the class version id of the data
	*   @return	void
	*   @exception 					the MQException
	*/
	protected void loadMe(URLStringTokenizer parser, long classVersion)
		throws MQException
	{	super.loadMe(parser, classVersion);
		// Loading replaces the center with a new Point and does not modify the previous one.
		m_ptCenter = parser.nextAsPoint();
	}

	/** 	saveMe()
	*	@method	saveMe				[protected]
	*  @param	sb					[MQStringBuffer]  -- the buffer to save in
	*  @param	saveClassType	[boolean]         -- if saving the Class Type or not
	*  @return 	void
	*/
	protected void saveMe(MQStringBuffer sb, boolean saveClassType)			
	{	super.saveMe(sb, saveClassType);
		// This writes the one field loadMe reads back, the center point.
		sb.append( m_ptCenter );
	}


	/** Public class methods inherited from object */
	public boolean equals(Object otherObject)
	{	if(!super.equals(otherObject) )
			return false;
		//cast the original object to the correct type
		ZoomOut other = (ZoomOut) otherObject;
		return (m_ptCenter.equals(other.m_ptCenter) );
	}

	public int hashCode()
	{	int result = super.hashCode();
		result = 37*result + m_ptCenter.hashCode();
		return result;
	}
}
// end of file.
