/*
 * PolySearchCriteria holds the shape points of a polygon search in a LatLngCollection. The
 * collection is serialized with its class type right after the base criteria data, and loadMe
 * reads it back. getShapePoints returns the live collection, whereas setShapePoints copies
 * elements into it. equals and hashCode include the collection.
 */
package com.solviren;

public class PolySearchCriteria extends SearchCriteria
{
    public static final int CLASS_ID = 1651;
    public static final java.lang.String CLASS_NAME = "PolySearchCriteria";

    private LatLngCollection m_llArray;

    public PolySearchCriteria()
    {
        initObject();
    }

    private void initObject()
    {
        m_llArray = new LatLngCollection();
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

        // The existing collection loads its own contents; the field object is not replaced.
        m_llArray.loadMe(parser);
    }

    protected void saveMe(MQStringBuffer sb, boolean saveClassType)
    {
        super.saveMe(sb, saveClassType);

        m_llArray.saveMe(sb, true);
    }

    public LatLngCollection getShapePoints()
    {
        // Returns the internal collection itself, so edits made through it change these criteria.
        return m_llArray;
    }

    /**
     * Clears, then appends the argument's elements. If the argument is this same collection, it
     * ends up empty. Any exception from append is discarded, which can leave the collection empty
     * or partly filled.
     */
    public void setShapePoints(LatLngCollection lla)
    {
        m_llArray.removeAll();

        try
        {
            m_llArray.append(lla);
        }
        catch (java.lang.Exception e)
        {
        }
    }

    public boolean equals(java.lang.Object otherObject)
    {
        if (!super.equals(otherObject))
        {
            return false;
        }
        PolySearchCriteria other = (PolySearchCriteria)otherObject;
        return m_llArray.equals(other.m_llArray);
    }

    public int hashCode()
    {
        int result = super.hashCode();
        result = 37*result + m_llArray.hashCode();
        return result;
    }
}
