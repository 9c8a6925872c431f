package com.solviren;

/***********************************************************************************************
 *	@class	ZoomToRectLatLng
 *	
 ***********************************************************************************************/
public class ZoomToRectLatLng extends MapCommand
{
	// static constants
	public static final int CLASS_ID = 1370;
	/**
	 * getClassName returns "ZoomToRectLL", not the class's own name. That string is the one tagged
	 * on the object.
	 */
	public static final String CLASS_NAME = "ZoomToRectLL";

	// member variables
	private LatLng m_UL;
	private LatLng m_LR;

	// Standard Constructor
	public ZoomToRectLatLng()
	{	initObject();
	}
	
	// Copy Constructor
	public ZoomToRectLatLng(ZoomToRectLatLng copy)
	{	initObject();
		copy.getRect(m_UL, m_LR);
	}

	// Local Member Methods:
	/** initObject()
	 */
	private void initObject()
	{	// Local Member Data Members:
		m_UL = new LatLng();
		m_LR = new LatLng();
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
	 * The given LatLng objects are stored themselves, not copied, so later changes by the caller
	 * show through.
	 */
	public void setRect(LatLng UpperLeft, LatLng LowerRight)
	{	m_UL = UpperLeft;
		m_LR = LowerRight;
	}
	
	public void getRect(LatLng UL, LatLng LR)
	{	UL.setLatLng(m_UL.getLatitude(), m_UL.getLongitude());
		LR.setLatLng(m_LR.getLatitude(), m_LR.getLongitude());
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
		// Upper left is read before lower right, each as a latitude followed by a longitude.
		m_UL = parser.nextAsLatLng();
		m_LR = parser.nextAsLatLng();
	}

	/** 	saveMe()
	*	@method	saveMe				[protected]
	*  @param	sb					[MQStringBuffer]  -- the buffer to save in
	*  @param	saveClassType	[boolean]         -- if saving the Class Type or not
	*  @return 	void
	*/
	protected void saveMe(MQStringBuffer sb, boolean saveClassType)			
	{	super.saveMe(sb, saveClassType);
		// The write order must match loadMe: upper left first, then lower right.
		sb.append( m_UL );
		sb.append( m_LR );
	}

	/** Public class methods inherited from object */
	public boolean equals(Object otherObject)
	{	if(!super.equals(otherObject) )
			return false;
		//cast the original object to the correct type
		ZoomToRectLatLng other = (ZoomToRectLatLng) otherObject;
		return (m_UL.equals(other.m_UL) && m_LR.equals(other.m_LR) );
	}

	public int hashCode()
	{	int result = super.hashCode();
		result = 37*result + m_UL.hashCode();
		result = 37*result + m_LR.hashCode();
		return result;
	}
}
// end of file.
