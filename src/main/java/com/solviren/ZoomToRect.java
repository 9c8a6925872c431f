package com.solviren;

/***********************************************************************************************
 *	@class	ZoomToRect
 *	
 ***********************************************************************************************/
public class ZoomToRect extends MapCommand
{
	// static constants
	public static final int CLASS_ID = 1360;
	public static final String CLASS_NAME = "ZoomToRect";

	// member variables
	private Point m_ULpix;
	private Point m_LRpix;

	// Standard Constructor
	public ZoomToRect()
	{	initObject();
	}
	
	// Copy Constructor
	public ZoomToRect(ZoomToRect copy)
	{	initObject();
		// getRect writes the source's corners into this object's own fresh Points, so nothing is
		// shared.
		copy.getRect(m_ULpix, m_LRpix);
	}

	// Local Member Methods:
	/** initObject()
	 */
	private void initObject()
	{	// Local Member Data Members:
		m_ULpix = new Point();
		m_LRpix = new Point();
		// Both corners start at (0,0).
		m_ULpix.setXY(0,0);
		m_LRpix.setXY(0,0);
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
	
	/**
	 * sets the upper left and lower right corners of the map rectangle
	 * in pixel coordinates
	 *  
	 * @param UpperLeft
	 * @param LowerRight
	 */
	public void setRect(Point UpperLeft, Point LowerRight)
	{	m_ULpix.setXY(UpperLeft.getX(), UpperLeft.getY());
		m_LRpix.setXY(LowerRight.getX(), LowerRight.getY());
	}
	
	/**
	 * gets the upper left and lower right corners of the map rectangle
	 * in pixel coordinates
	 * 
	 * @param UL
	 * @param LR
	 */
	public void getRect(Point UL, Point LR)
	{	if (UL != null)
			UL.setXY(m_ULpix.getX(), m_ULpix.getY() );
		if (LR != null)
			LR.setXY(m_LRpix.getX(), m_LRpix.getY() );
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
		// Loading replaces both corner Points with new ones, upper left first and then lower
		// right.
		m_ULpix = parser.nextAsPoint();
		m_LRpix = parser.nextAsPoint();
	}

	/** 	saveMe()
	*	@method	saveMe				[protected]
	*  @param	sb					[MQStringBuffer]  -- the buffer to save in
	*  @param	saveClassType	[boolean]         -- if saving the Class Type or not
	*  @return 	void
	*/
	protected void saveMe(MQStringBuffer sb, boolean saveClassType)			
	{	super.saveMe(sb, saveClassType);
		// Upper left is written before lower right, matching the order loadMe reads them.
		sb.append( m_ULpix );
		sb.append( m_LRpix );
	}


	/** Public class methods inherited from object */
	public boolean equals(Object otherObject)
	{	if(!super.equals(otherObject) )
			return false;
		//cast the original object to the correct type
		ZoomToRect other = (ZoomToRect) otherObject;
		return (m_ULpix.equals(other.m_ULpix) &&
				m_LRpix.equals(other.m_LRpix) );
	}

	public int hashCode()
	{	int result = super.hashCode();
		result = 37*result + m_ULpix.hashCode();
		result = 37*result + m_LRpix.hashCode();
		return result;
	}

}
// end of ZoomToRect.java
