package com.solviren;

/**
 * Keeps at most one object per class id, and at most one map command object in total. The map
 * command object may be of any of several class ids.
 */
public class Session extends MQObjectCollection
{

    // %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%
    //
    // Static members
    //
    // %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%
    // Class information
    public static final int CLASS_ID = 1270;
    public static final String CLASS_NAME = "Session";

    // %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%
    //
    // CONSTRUCTION / DESTRUCTION
    //
    // %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%

    // Construction
    public Session()
    {
        initObject();
    }

    // Private helper routine for intializing the object
    private void initObject()
    {
    }

    // Called internally on construction and retrieval
    public void init()
    {
        super.init();
        initObject();
    }

    // %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%
    //
    // Overriding methods
    //
    // %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%
    // MQObject Methods
    public int getClassId()
    {
        return CLASS_ID;
    }

    public String getClassName()
    {
        return CLASS_NAME;
    }

    //
    // Typed access by index
    //
    // this hides the MQObjectCollection method and gives a typed result
    public MQObject getAt(int index)
    {
        return get(index);
    }

    //
    // returns the first object with the given class name
    // 
    public MQObject getObject(String name)
    {
        for (int i = 0; i < this.getSize(); i++)
        {
            if (getAt(i).getClassName().equals(name))
                return getAt(i);
        }

        return null;
    }

    //
    // Verification method
    //
    protected boolean isValidObject(MQObject obj)
    {
        switch ( obj.getClassId() )
        {
            case CoverageStyle.CLASS_ID:
            case FeatureCollection.CLASS_ID:
            case MapState.CLASS_ID:
            case Center.CLASS_ID:
            case CenterLatLng.CLASS_ID:
            case ZoomIn.CLASS_ID:
            case ZoomTo.CLASS_ID:
            case ZoomOut.CLASS_ID:
            case ZoomToRect.CLASS_ID:
            case ZoomToRectLatLng.CLASS_ID:
            case Pan.CLASS_ID:
            case BestFit.CLASS_ID:
            case BestFitLL.CLASS_ID:
            case DBLayerQueryCollection.CLASS_ID:
            case PrimitiveCollection.CLASS_ID:
            case AutoMapCovSwitch.CLASS_ID:
                return true;
            default:
                return false;
        }
    }

    //
    // Verification method indicating that this object is a map command object
    //
    protected boolean isMapCommandObject(MQObject obj)
    {
        switch ( obj.getClassId() )
        {
            case Center.CLASS_ID:
            case CenterLatLng.CLASS_ID:
            case ZoomIn.CLASS_ID:
            case ZoomTo.CLASS_ID:
            case ZoomOut.CLASS_ID:
            case ZoomToRect.CLASS_ID:
            case ZoomToRectLatLng.CLASS_ID:
            case Pan.CLASS_ID:
            case BestFit.CLASS_ID:
            case BestFitLL.CLASS_ID:
                return true;
            default:
                return false;
        }
    }

    //
    // Ensures that only one object of each class, and only one map command
    //  object, is kept in the Session; an existing one is replaced.
    //
    public int addOne(MQObject newElement, MQObject replacedElement)
    {
        int i;
        int collectionSize = getSize(); // gets number of elements in the set
        int newTypeId = newElement.getClassId(); // type of new object
        int newIndex = 0; // index of element to be added

        // validate the new element
        if (isValidObject(newElement) != true)
        {
            throw new IllegalArgumentException(
                    "Invalid object for this collection.");
        }

        // A new map command object replaces whichever map command object is present, even one with
        // a different class id.
        if (isMapCommandObject(newElement) == true)
        {
            // find the existing map command object, if any
            for (i = 0; (i < collectionSize)
                    && (isMapCommandObject(get(i)) != true); i++)
                ;
            newIndex = i;
        }
        else
        {
            // find the matching index of that type
            for (i = 0; (i < collectionSize)
                    && (get(i).getClassId() != newTypeId); i++)
                ;
            // set newIndex to be where it is located
            newIndex = i;
        }

        // there is a replacement item already in the array
        if (newIndex < collectionSize)
        {
            replacedElement = (MQObject) m_collection.set(newIndex, newElement);
        }
        // no matching item, so append it
        else
        {
            m_collection.add(newElement);
        }

        return newIndex;
    }

    public int addOne(MQObject newElement)
    {
        return addOne(newElement, null);
    }

    // adds the object, replacing an existing one of the same kind
    public void add(MQObject obj)
    {
        addOne(obj, null);
    }
}
