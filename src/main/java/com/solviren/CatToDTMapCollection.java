/*
 * Typed collection of CatToDTMap entries, where getAt and item cast the stored elements to that
 * type.
 */
package com.solviren;

public class CatToDTMapCollection extends MQObjectCollection
{
	public final static int CLASS_ID 				= 1421;
	public final static String CLASS_NAME 			= "CatToDTMapCollection";
	    
	public CatToDTMapCollection()
	{				
		super();
		initObject();
	}
	
	private void initObject()
	{
	}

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
	
	public CatToDTMap getAt(int index)
	{
		return (CatToDTMap) get(index);
	}	
	
	public CatToDTMap item(int nIndex)
	{
		return getAt(nIndex);
	}

	/**
	 * Returns true only for the CatToDTMap class id and rejects any other MQObject.
	 */
	protected boolean isValidObject(MQObject obj) 
	{
		switch (obj.getClassId()) 
		{
			case CatToDTMap.CLASS_ID:
				return true;
			default:
				return false;
		}
	}
}
