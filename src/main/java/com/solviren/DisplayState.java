/*
 * Holds how a session's map image is rendered, its content type and DPI, and carries them to and
 * from the text form through the MQObject loadMe and saveMe chain. Each of those methods calls its
 * super first, so the base fields come before these two. equals and hashCode add the same two
 * fields to what the base class compares.
 */
package com.solviren;

/**
 * How a map image is displayed: its content type (GIF by default) and its DPI (72 by default, the
 * DPI that MapState's pixel methods assume). saveMe and loadMe handle the fields in the same order.
 */
public class DisplayState extends MQObject
{
    public static final int CLASS_ID = 1650;
    public static final java.lang.String CLASS_NAME = "DisplayState";

    private ContentType m_ContentType;
    private int m_nDPI;

    public DisplayState()
    {
        initObject();
    }

    private void initObject()
    {
        m_ContentType = ContentType.GIF;
        m_nDPI = 72;
    }

    public void init()
    {
        // Resets the base fields first, then restores GIF and 72, the same defaults the
        // constructor sets.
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

    public void setContentType(ContentType contentType)
    {
        m_ContentType = contentType;
    }

    public ContentType getContentType()
    {
        return m_ContentType;
    }

    public void setDPI(int nDPI)
    {
        m_nDPI = nDPI;
    }

    public int getDPI()
    {
        return m_nDPI;
    }

    protected void loadMe(URLStringTokenizer parser, long classVersion) throws MQException
    {
        super.loadMe(parser, classVersion);

        // The content type is read as its int code and the DPI follows it, matching the order
        // saveMe appends them.
        m_ContentType = ContentType.fromInt(parser.nextAsInt());
        m_nDPI = parser.nextAsInt();
    }

    protected void saveMe(MQStringBuffer sb, boolean saveClassType)
    {
        super.saveMe(sb, saveClassType);

        sb.append(m_ContentType.intValue());
        sb.append(m_nDPI);
    }

    public boolean equals(java.lang.Object otherObject)
    {
        if (!super.equals(otherObject))
        {
            return false;
        }
        DisplayState other = (DisplayState)otherObject;
        return (m_ContentType.equals(other.m_ContentType) && m_nDPI == other.m_nDPI);
    }

    public int hashCode()
    {
        int result = super.hashCode();
        // Mixes the same two fields equals compares, so equal states hash alike.
        result = 37*result + m_ContentType.hashCode();
        result = 37*result + m_nDPI;
        return result;
    }
}
