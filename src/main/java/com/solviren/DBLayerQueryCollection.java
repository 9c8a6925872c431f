/*
 * Holds DBLayerQuery objects, with getAt and item returning elements already cast to that type.
 */
package com.solviren;

public class DBLayerQueryCollection extends MQObjectCollection
{
    public static final int CLASS_ID = 1420;
    public static final String CLASS_NAME = "DBLayerQueryCollection";

    public DBLayerQueryCollection()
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

    public int getClassId() { return CLASS_ID; };
    public String getClassName() { return CLASS_NAME; };

    public DBLayerQuery getAt(int index)
    {
        return( (DBLayerQuery)get(index) );
    }

    public DBLayerQuery item(int nIndex)
    {
        return getAt(nIndex);
    }

    /**
     * Accepts only the two listed class IDs: a DBLayerCatToDTMapQuery passes because its ID 1411
     * is listed, but any other subclass with a new ID returns false until it is added here.
     */
    protected boolean isValidObject(MQObject obj)
    {
        boolean bRC = false;

        switch (obj.getClassId())
        {
            case DBLayerQuery.CLASS_ID:
            case DBLayerCatToDTMapQuery.CLASS_ID:
                bRC = true;
                break;
        }
        return bRC;
    }
}
