package com.solviren;

/**
* The base class for a location
* <p> Provides a baseline to build shapes and locations from.
* This is base class for all typical map locations (such as MapPoint, 
* LineShape, PolygonShape).
* @see MapPoint 
* @see LineShape
* @see PolygonShape
* @see MapRequest
* @see MapJob
*/
public abstract class Location extends MQObject
{
    /**
    * Constructor.
    */
    public Location()
    {
        initObject();
    }

    /**
    * Special copy constructor.
    * @param pSource the Location object to copy
    */
    public Location(Location pSource)
    {
        // pSource is not read; the new object gets the same state as from the default constructor.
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
        // initObject holds no state, so init only resets the base class.
        super.init();

        // let our helper do the work ...
        initObject();
    }

    //
    // Required database helper virtuals implemented by MQObject
    //

    /**
    * Loads this object's data from the string tokenizer.
    * Protected member for internal object use only.
    * This method is called from MQObject.loadMe() only.
    */
    protected void loadMe(URLStringTokenizer pParser, long lVersion) throws MQException
    {
        // First let the base class load
        super.loadMe(pParser, lVersion);
    }

    /**
    * Appends this object's data to the string buffer.
    * Protected member for internal object use only.
    * This method is called from MQObject.saveMe() only.
    */
    protected void saveMe(MQStringBuffer pBuffer, boolean saveClassType)
    {
        // First let the base class save
        super.saveMe(pBuffer, saveClassType);

    }

    //
    // Operations on the object
    //

    /**
    * Determines if two objects are equal.
    *
    * @param otherObject The other object to test for equality with this object.
    * @return True if the two objects are equivalent, false otherwise.
    */
    public boolean equals(Object otherObject)
    {
        // Location has no fields of its own, so equality is exactly that of MQObject.
        if (!super.equals(otherObject)) {
            return (false);
        }

        return (true);
    }

    /**
    * According to the java lang documentation:
    * It is not required that if two objects are unequal according to the 
    * java.lang.Object.equals(java.lang.Object) method, then calling the hashCode
    * method on each of the two objects must produce distinct integer results.  
    * However, the programmer should be aware that producing distinct integer results 
    * for unequal objects may improve the performance of hashtables.
    */
    public int hashCode() {
        int result = super.hashCode();

        // No fields are folded in, so the hash depends only on base state, consistent with equals.
        result = 37 * result ;

        return result;
    }
}
