package com.solviren;

/**
 * Primitive Abstract class.
 */
abstract public class Primitive extends MQObject
{
    // -------------------------------------------------------------------------
    // -------------- Protected/private Class Attributes  ----------------------
    // -------------------------------------------------------------------------
    protected String m_strKey;  // key string
    protected DrawTrigger m_DrawTrigger; // draw trigger
    protected CoordinateType m_CoordinateType; // Coordinate Type Structure
    protected long m_lOpacity; // Opacity Long Value

    /**
     * Constructor
     */
    public Primitive()
    {
        initObject();
    }

    /**
     * Initialize object attributes
     */
    private void initObject()
    {
        // saveMe and loadMe include opacity only when getObjectVersion() is at least 2.
        m_lVersion = 2;
        m_strKey = "";
        m_DrawTrigger = DrawTrigger.AFTER_TEXT;
        m_CoordinateType = CoordinateType.GEOGRAPHIC;
        m_lOpacity = 0xFF;
    }

    /**
     * Returns the object to its default state
     */
    public void init()
    {
        super.init();
        initObject();
    }

    // -------------------------------------------------------------------------
    // ------------------ Public Class Methods ---------------------------------
    // -------------------------------------------------------------------------
    /**
     * Set Primitives Key
     */
    public void setKey( String sKey )
    {
        m_strKey = sKey;
    }

    /**
     * Get Primitive Key
     */
    public String getKey()
    {
        return( m_strKey );
    }

    
    /**
     * Set Primitives Draw Trigger should be DrawTrigger.BEFORE_TEXT or DrawTrigger.AFTER_TEXT
     */
    public void setDrawTrigger( DrawTrigger drawTrigger )
    {
        m_DrawTrigger = drawTrigger;
    }

    /**
     * Set Primitives Trigger.  Should be DefaultTrigger.BEFORE_TEXT or DefaultTrigger.AFTER_TEXT
     */
    public void setTriggerDT( DefaultTrigger lTriggerDT )
    {
        // Converts through the integer code, so DefaultTrigger and DrawTrigger must keep the same
        // numbering.
        setDrawTrigger( DrawTrigger.fromInt(lTriggerDT.intValue()) );
    }

    
    /**
     * Get Primitive Draw Trigger
     */
    public DrawTrigger getDrawTrigger()
    {
        return( m_DrawTrigger);
    }

    /**
     * Get Primitive Draw Trigger
     */
    public DefaultTrigger getTriggerDT()
    {
        // Same integer-code conversion, in the other direction.
        return( DefaultTrigger.fromInt(m_DrawTrigger.intValue()) );
    }

    /**
     *  Set the coordinate type
     */
    public void setCoordinateType( CoordinateType coordinateType )
    {
        m_CoordinateType = coordinateType;
    }

    /**
     *  Get the coordinate type
     */
    public CoordinateType getCoordinateType()
    {
        return( m_CoordinateType );
    }

    /**
     *  Set Opacity of Primitive
     */
    public void setOpacity( long lOpacity )
    {
        m_lOpacity = lOpacity;
    }

    /**
     *  Get Opacity of Primitive
     */
    public long getOpacity()
    {
        return( m_lOpacity );
    }

    /**
     * Save Me Utility Method
     */
    protected void saveMe( MQStringBuffer sb, boolean saveClassType )
    {
        super.saveMe( sb, saveClassType );
        // This field order is the wire order: draw trigger, key, coordinate type, then opacity.
        // loadMe must read in exactly this sequence.
        sb.append( m_DrawTrigger.toString() );
        
        sb.append( m_strKey );
        sb.append( m_CoordinateType.toString() );
        
        // Opacity is present only for object version 2 and later, so older data has no opacity
        // token. loadMe applies the same test so the token streams stay aligned.
        if ( getObjectVersion() >= 2 )
        {
            sb.append( m_lOpacity );
        }
    }

    /**
     *  LoadMe Utility Method
     */
    protected void loadMe( URLStringTokenizer parser, long classVersion ) throws MQException
    {
        super.loadMe( parser, classVersion );
        m_DrawTrigger = DrawTrigger.fromInt( parser.nextAsInt() );
        // The key is taken as a raw token, not converted to a number.
        m_strKey = parser.nextToken();
        m_CoordinateType = CoordinateType.fromInt( parser.nextAsInt() );
        if ( getObjectVersion() >= 2 )
        {
            m_lOpacity = parser.nextAsLong();
        }
    }

    /**
     * A MapQuest object is equal to another MapQuest object if every member variable of a class
     * is equal.
     * @param otherObject - object to perform equality check with
     * @return true if this object is pointing to the same reference or if the base class
     * returns true and if every class variable for this object is equal to that of the other object.
     */
    public boolean equals(Object otherObject) {
        if (!super.equals(otherObject)) {
            return(false);
        }

        // The cast assumes super.equals has already rejected objects of another class.
        final Primitive other = (Primitive) otherObject;
        return(m_DrawTrigger.equals(other.m_DrawTrigger) &&
                m_strKey.equals(other.m_strKey) &&
                m_CoordinateType.equals(other.m_CoordinateType) &&
                m_lOpacity == other.m_lOpacity);
    }

    /**
     * Java method to return an integer hash code for this object for use in hash structures. A valid hash method
     * must ensure that calls to equals(Object otherObject) return true if the hash values are equal and vice
     * versa.
     * @return the integer hash code for this object
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 37 * result + m_DrawTrigger.hashCode();
        result = 37 * result + m_strKey.hashCode();
        result = 37 * result + m_CoordinateType.hashCode();
        // Folds the 64-bit opacity into an int by XORing its high and low halves, the same mixing
        // Long.hashCode uses. For example, the default 0xFF gives 255.
        result = 37 * result + (int)(m_lOpacity ^ (m_lOpacity >>> 32));
        return(result);
    }
} // class Primitive
