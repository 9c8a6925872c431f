/*
 * PolygonFeature is a feature with a closest lat/lng and closest screen point, plus a collection
 * of lat/lngs and a collection of points. The setters store copies of their arguments, but every
 * getter returns the stored object itself, so callers can change the feature through them.
 * Serialization writes the base data, the closest lat/lng, the closest point, and then the two
 * collections; loadMe reads them in the same order. equals and hashCode cover all four fields.
 */
package com.solviren;

public class PolygonFeature extends Feature
{
    public static final int CLASS_ID = 1530;
    public static final java.lang.String CLASS_NAME = "PolygonFeature";
    private PointCollection m_XYCollection;
    private LatLngCollection m_LLCollection;
    private LatLng m_LL;
    private Point m_XY;

    public PolygonFeature()
    {
        initObject();
    }

    private void initObject()
    {
        m_LLCollection = new LatLngCollection();
        m_XYCollection = new PointCollection();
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

    protected void loadMe(URLStringTokenizer parser, long classVersion) throws MQException
    {
        super.loadMe(parser, classVersion);

        // The order here is lat/lng, x, y, lat/lng collection, point collection, matching saveMe.
        m_LL = parser.nextAsLatLng();
        m_XY.setX(parser.nextAsInt());
        m_XY.setY(parser.nextAsInt());
        // Each collection loads into its existing object rather than being replaced.
        m_LLCollection.loadMe(parser);
        m_XYCollection.loadMe(parser);
    }

    protected void saveMe(MQStringBuffer sb, boolean saveClassType)
    {
        super.saveMe(sb, saveClassType);

        sb.append(m_LL);
        sb.append(m_XY);
        // true is passed, so each collection is written with its class type.
        m_LLCollection.saveMe(sb, true);
        m_XYCollection.saveMe(sb, true);
    }

    public void setClosestLatLng(LatLng ll)
    {
        m_LL = new LatLng(ll);
        return;
    }

    public LatLng getClosestLatLng()
    {
        // Returns the stored reference, not a copy as PointFeature does.
        return m_LL;
    }

    public void setClosestPoint(Point pt)
    {
        m_XY = new Point(pt);
        return;
    }

    public Point getClosestPoint()
    {
        return m_XY;
    }

    public LatLngCollection getLatLngs()
    {
        // Both collection getters hand out the live collections, so adds and removes made through
        // them alter the feature.
        return m_LLCollection;
    }

    public PointCollection getPoints()
    {
        return m_XYCollection;
    }

    public boolean equals(java.lang.Object otherObject)
    {
        if (!super.equals(otherObject))
        {
            return false;
        }
        PolygonFeature other = (PolygonFeature)otherObject;
        // All four fields must match, in addition to base-class equality.
        return (m_LLCollection.equals(other.m_LLCollection) &&
                m_XYCollection.equals(other.m_XYCollection) &&
                m_LL.equals(other.m_LL) && m_XY.equals(other.m_XY));
    }

    public int hashCode()
    {
        int result = super.hashCode();
        result = 37*result + m_LLCollection.hashCode();
        result = 37*result + m_XYCollection.hashCode();
        result = 37*result + m_LL.hashCode();
        result = 37*result + m_XY.hashCode();
        return result;
    }
}
