/*
 * PointFeature is a feature located by a geographic center (LatLng) and a screen center (Point).
 * Setters store copies and getters return copies, so callers never share its internal objects. The
 * lat/lng is serialized before the point, after the base feature data, and loadMe reads them in
 * that order. equals and hashCode add both centers to the base result.
 */
package com.solviren;

public class PointFeature extends Feature
{
    public static final int CLASS_ID = 1000;
    public static final java.lang.String CLASS_NAME = "PointFeature";

    private LatLng m_LL;
    private Point m_XY;

    public PointFeature()
    {
        initObject();
    }

    private void initObject()
    {
        m_LL = new LatLng();
        m_XY = new Point();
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

    public void setCenterLatLng(LatLng ll)
    {
        // Copies the argument so that later changes made by the caller are not seen here.
        m_LL = new LatLng(ll);
        return;
    }

    public LatLng getCenterLatLng()
    {
        // Returns a copy; changing it leaves the feature untouched.
        return new LatLng(m_LL);
    }

    public void setCenterPoint(Point pt)
    {
        m_XY = new Point(pt);
        return;
    }

    public Point getCenterPoint()
    {
        return new Point(m_XY);
    }

    protected void loadMe(URLStringTokenizer parser, long classVersion) throws MQException
    {
        super.loadMe(parser, classVersion);

        // Reads latitude, longitude (unclamped, as LatLng.loadMe does), x, y. saveMe writes m_LL
        // before m_XY.
        m_LL = parser.nextAsLatLng();
        // Unlike m_LL, the existing Point is updated in place. That is safe to do because every
        // getter returns a copy of it.
        m_XY.setX(parser.nextAsInt());
        m_XY.setY(parser.nextAsInt());
    }

    protected void saveMe(MQStringBuffer sb, boolean saveClassType)
    {
        super.saveMe(sb, saveClassType);

        sb.append(m_LL);
        sb.append(m_XY);
    }

    public boolean equals(java.lang.Object otherObject)
    {
        if (!super.equals(otherObject))
        {
            return false;
        }
        PointFeature other = (PointFeature)otherObject;
        // Both centers must match, in addition to the base-class equality.
        return (m_LL.equals(other.m_LL) && m_XY.equals(other.m_XY));
    }

    public int hashCode()
    {
        int result = super.hashCode();
        result = 37*result + m_LL.hashCode();
        result = 37*result + m_XY.hashCode();
        return result;
    }
}
