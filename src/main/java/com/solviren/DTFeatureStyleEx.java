/*
 * Extends BaseDTStyle with a style string and a collection of feature specifiers, both written
 * after the base fields by saveMe and read back in the same order by loadMe. The collection object
 * is created by initObject and handed out by reference from getFeatureSpecifiers;
 * setFeatureSpecifiers refills it rather than replacing it.
 */
package com.solviren;

public class DTFeatureStyleEx extends BaseDTStyle
{
    public final static int CLASS_ID = 1063;
    public final static String CLASS_NAME = "DTFeatureStyleEx";

    private String m_szGLStyle;
    private FeatureSpecifierCollection m_fsColl;

    public DTFeatureStyleEx()
    {
        initObject();
    }

    private void initObject()
    {
        m_szGLStyle = "";
        m_fsColl    = new FeatureSpecifierCollection();
    }

    public void init()
    {
        super.init();
        initObject();
    }

    public int  getClassId()        { return CLASS_ID;      };
    public String getClassName()    { return CLASS_NAME;    };

    public String getStyleString()
    {
        return(m_szGLStyle);
    }

    public void setStyleString(String newString)
    {
        m_szGLStyle = newString;
    }

    public FeatureSpecifierCollection getFeatureSpecifiers()
    {
        return(m_fsColl);
    }

    /**
     * Clears first, then appends; any exception from append is swallowed, leaving the collection
     * empty or partly filled with no signal to the caller.
     */
    public void setFeatureSpecifiers(FeatureSpecifierCollection newColl)
    {
        m_fsColl.removeAll();
        try
        {
            m_fsColl.append(newColl);
        }
        catch (Exception e)
        {
        }
    }

    protected void saveMe(MQStringBuffer sb, boolean saveClassType)
    {
        super.saveMe(sb, saveClassType);
        sb.append(m_szGLStyle);
        // The collection is written with saveClassType set to true, whatever flag the caller
        // passed.
        m_fsColl.saveMe(sb, true);
    }

    protected void loadMe(URLStringTokenizer parser, long classVersion)
        throws MQException
    {
        super.loadMe(parser, classVersion);
        m_szGLStyle = parser.nextToken();
        m_fsColl.loadMe(parser);
    }

    public boolean equals(Object otherObject)
    {
        if(!super.equals(otherObject))
            return false;

        DTFeatureStyleEx other = (DTFeatureStyleEx) otherObject;

        return(m_szGLStyle.equals(other.m_szGLStyle)
            && m_fsColl.equals(other.m_fsColl));
    }

    public int hashCode()
    {
        int result = super.hashCode();
        result = 37*result + m_szGLStyle.hashCode();
        result = 37*result + m_fsColl.hashCode();
        return result;
    }
}
