/*
 * Points at one feature by GEFID alone, 0 until set. Its text form is the base object's fields
 * followed by that one number, which loadMe reads back from the same place. equals and hashCode
 * add only the GEFID to what MQObject compares.
 */
package com.solviren;

/**
 * Names one feature by its GEFID.
 */
public class FeatureSpecifier extends MQObject
{
    public final static int CLASS_ID = 1653;
    public final static String CLASS_NAME = "FeatureSpecifier";

    private long m_lGEFID;

    public FeatureSpecifier()
    {
        initObject();
    }

    private void initObject()
    {
        m_lGEFID = 0;
    }

    public void init()
    {
        super.init();
        initObject();
    }

    public int  getClassId()        { return CLASS_ID;      };
    public String getClassName()    { return CLASS_NAME;    };

    public long getGEFID()
    {
        return(m_lGEFID);
    }

    public void setGEFID(long lGEFID)
    {
        m_lGEFID = lGEFID;
    }

    protected void saveMe(MQStringBuffer sb, boolean saveClassType)
    {
        super.saveMe(sb, saveClassType);
        // saveMe and loadMe must stay in step: a field added to one has to be added to the other
        // at the same position.
        sb.append(m_lGEFID);
    }

    protected void loadMe(URLStringTokenizer parser, long classVersion)
        throws MQException
    {
        super.loadMe(parser, classVersion);
        m_lGEFID = parser.nextAsLong();
    }

    public boolean equals(Object otherObject)
    {
        if(!super.equals(otherObject))
            return false;

        FeatureSpecifier other = (FeatureSpecifier) otherObject;

        return(m_lGEFID == other.m_lGEFID);
    }

    public int hashCode()
    {
        int result = super.hashCode();
        // Folds both halves of the long GEFID into the int hash.
        result = 37*result + (int)(m_lGEFID ^ (m_lGEFID >>> 32));
        return result;
    }
}
