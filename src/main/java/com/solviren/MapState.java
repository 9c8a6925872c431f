/*
 * MapState describes one map view: a map name, a coverage name, a center, an integer scale, and a
 * width and height stored in inches. The pixel accessors convert through a dots-per-inch factor,
 * which defaults to 72. saveMe writes the six fields after the base class's output, and loadMe
 * reads them back in the same order, so the two methods must change together. equals and hashCode
 * fold all six fields into the base class result.
 */
package com.solviren;

public class MapState extends MQObject
{
    public static final int CLASS_ID = 1190;
    public static final java.lang.String CLASS_NAME = "MapState";

    /**
     * Zero until setMapScale, the copy constructor, copy or loadMe assigns it.
     */
    private int m_nScale;
    private LatLng m_llCenter;
    /**
     * Width and height are kept in inches; the pixel setters divide by dpi before storing, so no
     * pixel count is held.
     */
    private double m_dMapWidth;
    private double m_dMapHeight;
    private String m_strMapName;
    private String m_strCoverageName;

    public MapState()
    {
        initObject();
    }

    public MapState(MapState map)
    {
        // initObject runs first, and then all six fields are overwritten from the source. The
        // center becomes a separate LatLng built from the source's center rather than a shared
        // reference.
        initObject();

        m_nScale = map.getMapScale();
        m_llCenter = new LatLng(map.getCenter());
        m_dMapHeight = map.getHeightInches();
        m_dMapWidth = map.getWidthInches();
        m_strMapName = map.getMapName();
        m_strCoverageName = map.getCoverageName();
    }

    /**
     * Unlike the copy constructor, this does not call initObject or touch base-class state; only
     * these six fields are replaced.
     */
    public void copy(MapState map)
    {
        m_nScale = map.getMapScale();
        m_llCenter = new LatLng(map.getCenter());
        m_dMapHeight = map.getHeightInches();
        m_dMapWidth = map.getWidthInches();
        m_strMapName = map.getMapName();
        m_strCoverageName = map.getCoverageName();
    }

    // resets the fields to their initial state; -1 marks an unset size
    private void initObject()
    {
        m_nScale = 0;
        m_llCenter = new LatLng();
        m_dMapWidth = -1;
        m_dMapHeight = -1;
        m_strMapName = "";
        m_strCoverageName ="";
    }

    /**
     * Resets the base class first, then restores the defaults: scale 0, a new LatLng, empty names
     * and the -1 size markers.
     */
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

        // Tokens are read as name, coverage, center, width, height, scale, which is the order
        // saveMe appends them.
        m_strMapName = parser.nextToken();
        m_strCoverageName = parser.nextToken();
        m_llCenter = parser.nextAsLatLng();
        m_dMapWidth = parser.nextAsDouble();
        m_dMapHeight = parser.nextAsDouble();
        m_nScale = parser.nextAsInt();
    }

    public void setMapName(String strName)
    {
        m_strMapName = strName;
        return;
    }

    public void setCoverageName(String strCovId)
    {
        m_strCoverageName = strCovId;
        return;
    }

    public void setCenter(LatLng ll)
    {
        // Stores a copy of the argument, yet getCenter hands out the stored object itself, so
        // changes made through that returned LatLng alter this state.
        m_llCenter = new LatLng(ll);
        return;
    }

    public void setWidthInches(double dWidth)
    {
        m_dMapWidth = dWidth;
        return;
    }

    public void setHeightInches(double dHeight)
    {
        m_dMapHeight = dHeight;
        return;
    }

    public double getWidthInches()
    {
        return m_dMapWidth;
    }

    public double getHeightInches()
    {
        return m_dMapHeight;
    }

    /**
     * Uses the default of 72 dpi, so 144 pixels become 2.0 inches.
     */
    public void setWidthPixels(int iWidth)
    {
        setWidthPixels(iWidth, 72);
    }

    public void setHeightPixels(int iHeight)
    {
        setHeightPixels(iHeight, 72);
    }

    public void setWidthPixels(int iWidth, int dpi)
    {
        // The cast makes this floating-point division; for example, 100 pixels at 72 dpi give
        // about 1.389 inches instead of integer 1. A dpi of 0 yields Infinity, or NaN for 0
        // pixels, rather than an exception.
        m_dMapWidth = iWidth / (double)dpi;
        return;
    }

    public void setHeightPixels(int iHeight, int dpi)
    {
        m_dMapHeight = iHeight / (double)dpi;
        return;
    }

    public int getWidthPixels()
    {
        return getWidthPixels(72);
    }

    public int getHeightPixels()
    {
        return getHeightPixels(72);
    }

    public int getWidthPixels(int dpi)
    {
        // Partial pixels round up: 1.39 inches at 72 dpi is 100.08, which becomes 101. The unset
        // width of -1 gives -72.
        return (int)java.lang.Math.ceil(m_dMapWidth*dpi);
    }

    public int getHeightPixels(int dpi)
    {
        return  (int)java.lang.Math.ceil(m_dMapHeight*dpi);
    }

    public void setMapScale(int nNewScale)
    {
        m_nScale = nNewScale;
    }

    public String getMapName()
    {
        return m_strMapName;
    }

    public String getCoverageName()
    {
        return m_strCoverageName;
    }

    public LatLng getCenter()
    {
        return m_llCenter;
    }

    public int getMapScale()
    {
        return m_nScale;
    }

    /**
     * Sizes are compared with ==, so a NaN width never matches. A null name stored through
     * setMapName would make the string comparison throw NullPointerException.
     */
    public boolean equals(java.lang.Object otherObject)
    {
        if (!super.equals(otherObject))
        {
            return false;
        }
        MapState other = (MapState)otherObject;
        return (m_nScale == other.m_nScale &&
                m_strMapName.equals(other.m_strMapName) &&
                m_strCoverageName.equals(other.m_strCoverageName) &&
                m_llCenter.equals(other.m_llCenter) &&
                m_dMapWidth == other.m_dMapWidth &&
                m_dMapHeight == other.m_dMapHeight);
    }

    public int hashCode()
    {
        int result = super.hashCode();
        result = 37*result + m_nScale;
        result = 37*result + m_strMapName.hashCode();
        result = 37*result + m_strCoverageName.hashCode();
        result = 37*result + m_llCenter.hashCode();
        // The 64-bit pattern of the double is folded into an int by XORing its high and low
        // halves.
        long temp = java.lang.Double.doubleToLongBits(m_dMapWidth);
        result = 37*result + (int)(temp ^ (temp >>> 32));
        temp = java.lang.Double.doubleToLongBits(m_dMapHeight);
        result = 37*result + (int)(temp ^ (temp >>> 32));
        return result;
    }

    /**
     * The append order must match the token order read in loadMe.
     */
    protected void saveMe(MQStringBuffer sb, boolean saveClassType)
    {
        super.saveMe(sb, saveClassType);

        sb.append(m_strMapName);
        sb.append(m_strCoverageName);
        sb.append(m_llCenter);
        sb.append(m_dMapWidth);
        sb.append(m_dMapHeight);
        sb.append(m_nScale);
    }
}
