/*
 * A typed list of FeatureSpecifier objects: getAt casts on the way out, and isValidObject answers
 * whether an object belongs in it.
 */
package com.solviren;

/**
 * The FeatureSpecifier objects of a DTFeatureStyleEx.
 */
public class FeatureSpecifierCollection extends MQObjectCollection
{
    public final static int CLASS_ID = 1654;
    public final static String CLASS_NAME = "FeatureSpecifierCollection";

    public FeatureSpecifierCollection()
    {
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

    public int  getClassId()        { return CLASS_ID;      };
    public String getClassName()    { return CLASS_NAME;    };

    public FeatureSpecifier getAt(int index)
    {
        return( (FeatureSpecifier)get(index) );
    }

    protected boolean isValidObject(MQObject obj)
    {
        // Only the class id is tested, so an object counts when its getClassId returns
        // FeatureSpecifier's id.
        return( obj.getClassId() == FeatureSpecifier.CLASS_ID );
    }
}
