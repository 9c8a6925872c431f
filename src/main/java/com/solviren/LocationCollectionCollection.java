package com.solviren;

/**
* A collection of <CODE>LocationCollection</CODE> objects.
* <p> Each location in the LocationCollection may be a Shape, a MapPoint, etc.
*
* @see MapPoint 
* @see LocationCollection
* @see ShapeCollection
*/
public class LocationCollectionCollection extends MQObjectCollection
{
    // Class information variables

    /** LocationCollectionCollection id */
    public static final int CLASS_ID = 1155;

    /** LocationCollectionCollection name */
    public static final String CLASS_NAME = "LocationCollectionCollection";

    /**
    * Constructor.
    */
    public LocationCollectionCollection()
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
    * Retrieves the <CODE>LocationCollection</CODE> at the 
    * given index position.
    * @param nIndex is a valid index to a <CODE>LocationCollection</CODE> item,
    * in the range of 0 to getSize() - 1.
    */
    public LocationCollection getAt(int nIndex)
    {
        // Assumes every element is a LocationCollection; anything else makes this cast throw
        // ClassCastException.
        return ((LocationCollection) get(nIndex));
    }

    //
    // Collection specific virtual overrides ...
    //

    /**
    * Ensures that the object being added is an <CODE>LocationCollection</CODE>.
    * @param pObject is the object that needs validation before being added
    * to this collection.
    */
    protected boolean isValidObject(MQObject pObject)
    {
        switch (pObject.getClassId()) {
            // Matches only the exact id LocationCollection.CLASS_ID, so a subclass reporting its
            // own id is rejected. A null object throws NullPointerException at the switch.
            case LocationCollection.CLASS_ID:
                return (true);
            default:
                return false;
        }
    }
}
