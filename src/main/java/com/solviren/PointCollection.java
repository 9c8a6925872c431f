/*
 * PointCollection is a collection typed to Point. isValidObject admits only objects whose class id
 * is Point.CLASS_ID. The serialized form is the base data, then an element count, then each point
 * in index order; loadMe reads back the same layout. addXY builds a new Point and adds it.
 */
package com.solviren;

public class PointCollection extends MQObjectCollection
{
    public static final int CLASS_ID = 1550;
    public static final java.lang.String CLASS_NAME = "PointCollection";

    public PointCollection()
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

    public java.lang.String getClassName()
    {
        return CLASS_NAME;
    }

    /**
     * Casts the stored element to Point.
     */
    public Point getAt(int index)
    {
        return (Point)get(index);
    }

    protected boolean isValidObject(MQObject obj)
    {
        // Calling this with a null object throws NullPointerException from getClassId.
        switch (obj.getClassId())
        {
            case Point.CLASS_ID:
                return true;
            default:
                return false;
        }
    }

    protected void loadMe(URLStringTokenizer parser, long classVersion) throws MQException
    {
        loadMeBase(parser, classVersion);
        // The count comes first and controls how many points are read; a count of 0 or less reads
        // none.
        int collectionSize = parser.nextAsInt();
        for (int i = 0; i < collectionSize; ++i)
        {
            Point obj = parser.nextAsPoint();
            add(obj);
        }
    }

    protected void saveMe(MQStringBuffer sb, boolean saveClassType)
    {
        // Mirrors loadMe: the size is written before the elements so the reader knows how many
        // follow.
        saveMeBase(sb, saveClassType);
        int collectionSize = getSize();
        sb.append(collectionSize);
        for (int i = 0; i < collectionSize; ++i)
        {
            sb.append(getAt(i));
        }
    }

    public void addXY(int nX, int nY)
    {
        add(new Point(nX, nY));
    }
}
