package com.solviren;

/**
* A collection of <CODE>MQObject</CODE> objects
* describing geographical locations.
* <p> Use this container to contain locations for use
* with batch geocodes.
*
* @see MapPoint 
* @see BatchGeocode
* @see MQObjectCollection
* @see LineShape
* @see BatchRoute
* @see BatchReGeocode
*/
public class LocationCollection extends MQObjectCollection
{
    // Class information variables

    /** LocationCollection id */
    public static final int CLASS_ID = 1150;

    /** LocationCollection name */
    public static final String CLASS_NAME = "LocationCollection";

    /**
    * Constructor.
    */
    public LocationCollection()
    {
        initObject();
    }

    //
    // Utility functions
    //

    private void initObject()
    {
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
    //Override this so that MQObject is more user friendly ...

    /**
    * Retrieves the <CODE>Location</CODE> at the given index position.
    * @param nIndex is a valid index to a <CODE>Location</CODE> item,
    * in the range of 0 to getSize() - 1.
    */
    public Location getAt(int nIndex)
    {
        // Assumes every element is a Location; anything else makes this cast throw
        // ClassCastException.
        return ((Location) get(nIndex));
    }

    //
    // Collection specific virtual overrides ...
    //

    /**
    * Ensures that the object being added is a class type Location
    * (class ID 1090, 1091 or 1110).
    * @param pObject is the object that needs validation before being added
    * to this collection.
    */
    protected boolean isValidObject(MQObject pObject)
    {
        // Only these three class ids are admitted. A Location subclass reporting any other id is
        // rejected, and a null object throws NullPointerException.
        switch (pObject.getClassId()) {
            case Address.CLASS_ID:
            case SingleLineAddress.CLASS_ID:
            case GeoAddress.CLASS_ID:
                return (true);
            default:
                return (false);
        }
    }
}
