/*
 * Gives every feature kind three shared fields, 0, an empty key and 0 until set or loaded. saveMe
 * writes them after MQObject's own fields, and loadMe reads them back in the same order.
 * Subclasses add their own fields on top. equals and hashCode compare these three only after the
 * base class agrees.
 */
package com.solviren;

/**
 * The base of the features a search or identify returns: the feature's GEFID, its key (for a
 * database record, the record id) and its display type.
 */
public abstract class Feature extends MQObject
{
    private long m_lGEFID;
    private String m_strKey;
    private int m_nDT;

    public Feature()
    {
        initObject();
    }

    private void initObject()
    {
        m_lGEFID = 0;
        m_strKey = "";
        m_nDT = 0;
    }

    public void init()
    {
        // Resets the base fields first, then this class's, so a reused feature looks freshly made.
        super.init();
        initObject();
    }

    public void setGEFID(long lGEFID)
    {
        m_lGEFID = lGEFID;
    }

    public long getGEFID()
    {
        return m_lGEFID;
    }

    public void setKey(String strKey)
    {
        m_strKey = strKey;
    }

    public String getKey()
    {
        return m_strKey;
    }

    public void setDT(int nDT)
    {
        m_nDT = nDT;
    }

    public int getDT()
    {
        return m_nDT;
    }

    protected void loadMe(URLStringTokenizer parser, long classVersion) throws MQException
    {
        super.loadMe(parser, classVersion);

        // Reads GEFID, key, display type: the order saveMe writes them.
        m_lGEFID = parser.nextAsLong();
        m_strKey = parser.nextToken();
        m_nDT = parser.nextAsInt();
    }

    protected void saveMe(MQStringBuffer sb, boolean saveClassType)
    {
        super.saveMe(sb, saveClassType);

        sb.append(m_lGEFID);
        sb.append(m_strKey);
        sb.append(m_nDT);
    }

    public boolean equals(java.lang.Object otherObject)
    {
        if (!super.equals(otherObject))
        {
            return false;
        }
        Feature other = (Feature)otherObject;
        // The key is compared by value, so two features with equal text keys match even when they
        // hold different String objects.
        return (m_lGEFID == other.m_lGEFID && m_strKey.equals(other.m_strKey) && m_nDT == other.m_nDT);
    }

    public int hashCode()
    {
        int result = super.hashCode();
        // XOR of the high and low 32 bits lets the whole GEFID affect the hash.
        result = 37*result + (int)(m_lGEFID ^ (m_lGEFID >>> 32));
        result = 37*result + m_strKey.hashCode();
        result = 37*result + m_nDT;
        return result;
    }
}
