/*
 * Holds one session identifier string that travels through the MQObject serialization hooks:
 * saveMe writes the base fields and then the identifier, and loadMe must read tokens in that same
 * order. equals and hashCode both build on the base class result and then the identifier, so
 * objects with equal identifiers compare equal and hash alike.
 */
package com.solviren;

class SessionID extends MQObject
{

    public static final int CLASS_ID = 1280;
    public static final String CLASS_NAME = "SessionID";

    public SessionID()
    {
        initObject();
    }

    /**
     * initObject runs first so the field always has a value, then the identifier string is taken
     * from copy.
     */
    public SessionID(SessionID copy)
    {
        initObject();
        m_strSessionId = copy.getSessionID();
    }

    private void initObject()
    {
        m_strSessionId = "";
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

    public String getClassName()
    {
        return CLASS_NAME;
    }

    protected void loadMe(URLStringTokenizer parser, long classVersion)
            throws MQException
    {
        super.loadMe(parser, classVersion);
        m_strSessionId = parser.nextToken();
    }

    public void setSessionID(String sessid)
    {
        m_strSessionId = sessid;
    }

    public String getSessionID()
    {
        return m_strSessionId;
    }

    protected void saveMe(MQStringBuffer sb, boolean saveClassType)
    {
        super.saveMe(sb, saveClassType);
        sb.append(m_strSessionId);
    }

    public boolean equals(Object otherObject)
    {
        // the super check for the class type
        if (!super.equals(otherObject))
            return false;

        // the instance variables can only be found in SessionID
        SessionID other = (SessionID) otherObject;
        // The identifier is compared by content and must not be null here, which initObject
        // ensures for a new object.
        return m_strSessionId.equals(other.m_strSessionId);
    }

    public int hashCode()
    {
        int result = super.hashCode(); // a call to the superclass must be made
        result = 37 * result + m_strSessionId.hashCode();
        return result;
    }

    // %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%
    // Private data
    // %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%
    private String m_strSessionId; // session ID
}
