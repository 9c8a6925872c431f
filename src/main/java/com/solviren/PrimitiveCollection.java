package com.solviren;

/**
 * PrimitiveCollection MQ object.
 */
public class PrimitiveCollection extends MQObjectCollection
{
    /**
     * Class Information
     */
    public final static int CLASS_ID = 1579;
    public final static String CLASS_NAME = "PrimitiveCollection";

    // --------------------------------------------------------------------------
    // -------------        Class Constructor Methods          ------------------
    // --------------------------------------------------------------------------
    /**
     *  Create a class instance and initialize its values
     */
    public PrimitiveCollection()
    {
        // ..... initialize object attributes
        initObject();
    }

    // --------------------------------------------------------------------------
    // -------------               Class Methods               ------------------
    // --------------------------------------------------------------------------
    /**
     *  Initialize the values of the class member attributes
     */
    private void initObject()
    {
    }

    /**
     *  Initialize the class attributes to their default values
     */
    public void init()
    {
        super.init();
        initObject();
    }

    /**
     *  Get the class identifier
     */
    public int getClassId()
    {
        return ( CLASS_ID );
    }

    /**
     *  Get the class name
     */
    public String getClassName()
    {
        return ( CLASS_NAME );
    }

    /**
     * Get the item in the collection with an index
     */
    public Primitive getAt(int index)
    {
        // Throws ClassCastException if the stored item is not a Primitive. isValidObject limits
        // which items are admitted.
        return ( (Primitive)get(index) );
    } // getAt()


    /**
     *  Only accept objects whose class id is one of the primitive types
     */
    protected boolean isValidObject( MQObject obj )
    {
        boolean bValid = false;

        // Membership is decided by class id alone. Only the listed ids are accepted, and every
        // other id is rejected, including that of any subclass reporting its own id. A null obj
        // throws here.
        switch (obj.getClassId())
        {
            case LinePrimitive.CLASS_ID:
                bValid = true;
            break;
            case EllipsePrimitive.CLASS_ID:
                bValid = true;
            break;            
            case TextPrimitive.CLASS_ID:
                bValid = true;
            break;
            case RectanglePrimitive.CLASS_ID:
                bValid = true;
            break;
            case PolygonPrimitive.CLASS_ID:
                bValid = true;
            break;
            case SymbolPrimitive.CLASS_ID:
                bValid = true;
            break;
            default:
                break;
        }
        return( bValid );
    } // isValidObject()
} // class PrimitiveCollection
