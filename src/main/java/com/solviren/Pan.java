/*
 * Pan is a map command carrying a pixel offset held in a Point. The offset starts at (0,0) and is
 * set through setDeltaX, setDeltaY or setDeltaXY. It is serialized as the Point right after the
 * base command's data. equals and hashCode add the offset to the base result.
 */
package com.solviren;

public class Pan extends MapCommand
{
    public static final int CLASS_ID = 1380;
    public static final java.lang.String CLASS_NAME = "Pan";
	
    private Point m_ptDeltaXY;

    public Pan()
    {
        initObject();
    }

    private void initObject()
    {
        m_ptDeltaXY = new Point();
        // Point's own constructor fills in its invalid marker, so this explicit reset makes a
        // fresh Pan mean no movement.
        m_ptDeltaXY.setXY(0,0);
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

    public void setDeltaX(int x)
    {
        m_ptDeltaXY.setX(x);
        return;
    }

    public void setDeltaY(int y)
    {
        m_ptDeltaXY.setY(y);
        return;
    }

    /**
     * X is set before Y through the single-axis setters.
     */
    public void setDeltaXY(int x, int y)
    {
        setDeltaX(x);
        setDeltaY(y);
        return;
    }


    protected void loadMe(URLStringTokenizer parser, long classVersion) throws MQException
    {
        super.loadMe(parser, classVersion);
        // Replaces the Point object with the parsed one rather than updating it in place.
        m_ptDeltaXY = parser.nextAsPoint();
    }

    protected void saveMe(MQStringBuffer sb, boolean saveClassType)
    {
        super.saveMe(sb, saveClassType);
        sb.append(m_ptDeltaXY);
    }

    public boolean equals(java.lang.Object otherObject)
    {
        if (!super.equals(otherObject))
        {
            return false;
        }
        Pan other = (Pan)otherObject;
        return m_ptDeltaXY.equals(other.m_ptDeltaXY);
    }

    public int hashCode()
    {
        int result = super.hashCode();
        result = 37*result + m_ptDeltaXY.hashCode();
        return result;
    }
}
