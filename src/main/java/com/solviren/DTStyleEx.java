/*
 * Extends BaseDTStyle with a single style string, empty by default, that saveMe writes after the
 * base fields and loadMe reads back from the same position. Equality and the hash code add that
 * string to the base comparison.
 */
package com.solviren;

public class DTStyleEx extends BaseDTStyle
{
    public final static int CLASS_ID = 1062;
    public final static String CLASS_NAME = "DTStyleEx";

    private String m_szGLStyle;

    public DTStyleEx()
    {
        initObject();
    }

    private void initObject()
    {
        m_szGLStyle = "";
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

    protected void saveMe(MQStringBuffer sb, boolean saveClassType)
    {
        super.saveMe(sb, saveClassType);
        sb.append(m_szGLStyle);
    }

    protected void loadMe(URLStringTokenizer parser, long classVersion)
        throws MQException
    {
        super.loadMe(parser, classVersion);
        m_szGLStyle = parser.nextToken();
    }

    public boolean equals(Object otherObject)
    {
        if(!super.equals(otherObject))
            return false;

        // The cast is reached only when super.equals succeeds; a null string passed to
        // setStyleString would throw here and in hashCode.
        DTStyleEx other = (DTStyleEx) otherObject;

        return(m_szGLStyle.equals(other.m_szGLStyle));
    }

    public int hashCode()
    {
        int result = super.hashCode();
        result = 37*result + m_szGLStyle.hashCode();
        return result;
    }
}
