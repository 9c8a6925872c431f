package com.solviren;

/***********************************************************************************************
 *	@class	TrekRouteCollection
 *	
 ***********************************************************************************************/
public class TrekRouteCollection extends MQObjectCollection
{
	// static constants
	public static final int CLASS_ID = 1630;
	public static final String CLASS_NAME = "TrekRouteCollection";

	// Standard Constructor
	public TrekRouteCollection()
	{	initObject();
	}
	
	// Local Member Methods:
	/** initObject()
	*	@method	initObject		[private]
	*/
	private void initObject()
	{
	}

	// Public Methods:
	/** init()
	*	@method	init			[public]
	*  @return	none
	*/
	public void init()
	{	super.init();
		initObject();
	}
	
	/** getClassId()
	*  @method	getClassId		[public]
	*  @return	int
	*/
	public int getClassId()
	{	return CLASS_ID;
	}

	/** getClassName()
	*  @method	getClassName	[public]
	*  @return	String
	*/
	public String getClassName()
	{	return CLASS_NAME;
	}
	
	/**
	 * The cast holds because isValidObject admits only TrekRoute elements.
	 */
	public TrekRoute getAt(int n)
	{	return (TrekRoute) get(n);
	}
	
	public TrekRoute item(int n)
	{	return getAt(n);
	}
	
	/** Public class methods inherited from MQObjectCollection
	 */
	protected boolean isValidObject(MQObject obj)
	{	switch(obj.getClassId())
		{	case TrekRoute.CLASS_ID:
				return true;
	
			default:
				return false;
		}
	}
}
// end of file.
