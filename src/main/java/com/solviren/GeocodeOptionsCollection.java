package com.solviren;

/** 
 * Thin wrapper around Java Collection object to support casting to GeocodeOptions
 *
 * @see        GeocodeOptions
 * @see        ObjectCollection
 */
public class GeocodeOptionsCollection extends MQObjectCollection
{
    
	/**
     * CLASS_ID = 1200
     * Class ID for the GeocodeOptionsCollection object
     */
    public static final int CLASS_ID = 1200;
    
    /**
     * CLASS_NAME = "GeocodeOptionsCollection"
     * Class name for the GeocodeOptionsCollection object
     */
    public static final String CLASS_NAME = "GeocodeOptionsCollection";

    /**
     * Construct an GeocodeOptionsCollection
     */
	public GeocodeOptionsCollection()
	{
		initObject();
	}
    
    /**
     * This method is empty but is still called from the constructor and init, as in the other
     * classes.
     */
    private void initObject()
    {
    }

	/**
     * Initialize an GeocodeOptionsCollection
     */
	public void init()
	{
		super.init();
		initObject();
	}

    /**
     * Returns the class ID for this class 1200
     *
     * @return 1200
     */
	public int getClassId() 
	{ 
		return CLASS_ID; 
	}

    /**
     * Returns the class name for this class
     *
     * @return "GeocodeOptionsCollection"
     */
	public String getClassName() 
	{ 
		return CLASS_NAME; 
	}

	/**
	 * Return a GeocodeOptions at index position in collection
	 *
     * @param index position (starting from 0) in collection
	 * 
     * @return GeocodeOptions at the requested location.
     */
	public GeocodeOptions getAt(int index)
	{
        // The cast holds because isValidObject admits only objects whose class id is
        // GeocodeOptions.CLASS_ID.
        return (GeocodeOptions)get(index);
	}

    /**
     * Rejects any objects that don't match the type for this class.
     *
     * @param obj The object being added. After this routine is called
     *        it is owned and controlled by the MQObjectCollection.
     *
     * @return Is the object the correct class for this collection.
     */
    protected boolean isValidObject( MQObject obj )
    {
        // Objects are matched on class id rather than on their Java type. A subclass that reports
        // a different id is rejected, and any object reporting 1130 is accepted. obj must not be
        // null.
        switch( obj.getClassId() )
		{
	        case GeocodeOptions.CLASS_ID:
	            return true;
        }
        return false;
    }
}
