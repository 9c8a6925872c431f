package com.solviren;

/**
 * A collection of features: PointFeature, LineFeature and PolygonFeature objects.
 */
public class FeatureCollection extends MQObjectCollection
{
    /** FeatureCollection id */
    public static final int CLASS_ID = 1180;

    /** FeatureCollection name */
    public static final String CLASS_NAME = "FeatureCollection";

    public FeatureCollection()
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

    public int getClassId()
    {
        return CLASS_ID;
    }

    public String getClassName()
    {
        return CLASS_NAME;
    }

    /**
    * Retrieves the <CODE>Feature</CODE> at the given index position.
    */
    public Feature getAt(int nIndex)
    {
        return ((Feature) get(nIndex));
    }

    /**
    * Accepts the feature class ids 1000, 1520 and 1530.
    */
    protected boolean isValidObject(MQObject pObject)
    {
        switch (pObject.getClassId()) {
            case PointFeature.CLASS_ID:
            case LineFeature.CLASS_ID:
            case PolygonFeature.CLASS_ID:
                return (true);
            default:
                return (false);
        }
    }
}
