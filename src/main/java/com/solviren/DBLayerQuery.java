/*
 * Holds the name of a database layer and an extra-criteria string, both empty by default, and
 * moves them to and from the token stream after MQObject's own fields. loadMe and saveMe both
 * handle the name first and the criteria second, so the two must change together. Equality and the
 * hash code compare both strings on top of the base comparison.
 */
package com.solviren;

public class DBLayerQuery extends MQObject
{
    public static final int CLASS_ID = 1410;
    public static final String CLASS_NAME = "DBLayerQuery";

    private String m_strQuery;  // extra criteria
    private String m_strName;   // dblayer name

    public DBLayerQuery()
    {
        initObject();
    }

    private void initObject()
    {
        m_strQuery = "";
        m_strName = "";
    }

    public void init()
    {
        super.init();
        initObject();
    }

    public int getClassId()         { return CLASS_ID; };
    public String getClassName()    { return CLASS_NAME; };

    protected void loadMe(URLStringTokenizer parser, long classVersion)
        throws MQException
    {
        super.loadMe(parser,classVersion);
        m_strName = parser.nextToken();
        m_strQuery = parser.nextToken();
    }

    public void setExtraCriteria(String strQuery)
    {
        m_strQuery = strQuery;
    }

    public void setDBLayerName(String strName)
    {
        m_strName = strName;
    }

    public String getExtraCriteria()
    {
        return m_strQuery;
    }

    public String getDBLayerName()
    {
        return m_strName;
    }

    protected void saveMe(MQStringBuffer sb, boolean saveClassType)
    {
        // save the base class
        super.saveMe(sb, saveClassType);
        // Name before criteria mirrors loadMe; swapping either side would load the criteria as the
        // name without any error.
        sb.append(m_strName);
        sb.append(m_strQuery);
    }

    public boolean equals(Object otherObject)
    {
        if(!super.equals(otherObject))
            return false;

        DBLayerQuery other = (DBLayerQuery) otherObject;

        return(m_strQuery.equals(other.m_strQuery) &&
               m_strName.equals(other.m_strName));
    }

    public int hashCode()
    {
        // A null string passed to a setter would throw here and in equals, since both dereference
        // the fields.
        int result = super.hashCode();
        result = 37*result + m_strQuery.hashCode();
        result = 37*result + m_strName.hashCode();

        return result;
    }
}
