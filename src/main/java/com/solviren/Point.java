/*
 * Point is an integer x/y pair. An unset coordinate holds Short.MAX_VALUE as a marker, and valid()
 * checks for it. The constructors run initObject and then assign any given coordinates.
 * Serialization writes x then y after the base data, and loadMe reads them in that order.
 */
package com.solviren;

public class Point extends MQObject
{
    public static final int CLASS_ID = 1701;
    public static final java.lang.String CLASS_NAME = "Point";

    private int m_x;
    private int m_y;

    /**
     * Equals 32767, so a real coordinate of 32767 cannot be told apart from an unset one.
     */
    static final int INVALID = Short.MAX_VALUE;

    public Point()
    {
        initObject();
    }

    public Point(int nX,int nY)
    {
        initObject();
        m_x = nX;
        m_y = nY;
    }

    /**
     * Copies the coordinates, including marker values, directly from the source.
     */
    public Point(Point pt)
    {
        initObject();
        m_x = pt.m_x;
        m_y = pt.m_y;
    }

    private void initObject()
    {
        m_x = INVALID;
        m_y = INVALID;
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

    public void setXY(int nX, int nY)
    {
        m_x = nX;
        m_y = nY;
        return;
    }

    public void setX(int sX)
    {
        m_x = sX;
        return;
    }

    public void setY(int sY)
    {
        m_y = sY;
        return;
    }

    public int getX()
    {
        return m_x;
    }

    public int getY()
    {
        return m_y;
    }

    public boolean valid()
    {
        // The non-short-circuit & still gives the same result as &&. Point(5, 32767).valid() is
        // false.
        return ((m_x != INVALID) & (m_y != INVALID));
    }

    protected void saveMe(MQStringBuffer sb, boolean saveClassType)
    {
        super.saveMe(sb, saveClassType);
        sb.append(m_x);
        sb.append(m_y);
    }

    protected void loadMe(URLStringTokenizer parser, long classVersion) throws MQException
    {
        super.loadMe(parser, classVersion);
        m_x = parser.nextAsInt();
        m_y = parser.nextAsInt();
    }

    public boolean equals(java.lang.Object otherObject)
    {
        if (!super.equals(otherObject))
        {
            return false;
        }
        Point other = (Point)otherObject;
        return (m_x == other.m_x && m_y == other.m_y);
    }

    public int hashCode()
    {
        // Example: with a base result r, Point(1, 2) hashes to 37 * (37 * r + 1) + 2.
        int result = super.hashCode();
        result = 37*result + m_x;
        result = 37*result + m_y;
        return result;
    }
}
