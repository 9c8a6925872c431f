/*
 * A typed collection of route steps. isValidObject accepts only objects whose class id is
 * Maneuver.CLASS_ID, and getAt and item return entries already cast to Maneuver.
 */
package com.solviren;

public
class ManeuverCollection extends MQObjectCollection
{
	public static final int CLASS_ID	= 1610;
	public static final String CLASS_NAME = "ManeuverCollection";

	public ManeuverCollection() { initObject();}

	private void initObject()
	{	
	}

	public void  init() { super.init(); initObject(); }

	public int getClassId() 
	{return CLASS_ID;}

	public String getClassName() 
	{return CLASS_NAME;}	

	/**
	 * The cast relies on isValidObject having let only Maneuver objects into the collection.
	 */
	public Maneuver getAt(int index) { return (Maneuver)get(index);}

	public Maneuver item(int n) { return getAt(n); }

	protected boolean isValidObject(MQObject obj)
	{
		switch (obj.getClassId())
		{
			case Maneuver.CLASS_ID:			return true;
			default:						return false;
		}
	}
}
