/*
 * Carries a sign's numeric type and direction plus two text fields. saveMe writes them after the
 * base MQObject fields in the fixed order type, text, extra text, direction, and loadMe reads
 * tokens in exactly that order, so the two methods must change together. clear and init both reset
 * the fields through initObject, and init also resets the base state. equals and hashCode cover
 * all four fields, so signs that are equal in them hash alike.
 */
package com.solviren;

public class Sign extends MQObject {
    public static final int CLASS_ID = 1670;
    public static final String CLASS_NAME = "Sign";
    
    public Sign(){
        initObject();
    }
    
    private void initObject(){
        m_type = 0;
        m_text = "";
        m_extraText = "";
        m_direction = 0;
    }
    
    public void init(){
        super.init();
        initObject();
    }
    
    /**
     * Resets only the fields declared in this class, not the base state, and returns 1 in every
     * case.
     */
    public int clear(){
        initObject();
        return 1;
    }
    
    public int getClassId(){
        return CLASS_ID;
    }
    
    public String getClassName(){
        return CLASS_NAME;
    }
    
    public void setType(long type){
        m_type = type;
    }
    
    public long getType(){
        return m_type;
    }
    
    public void setText(String text){
        m_text = text;
    }
    
    public String getText(){
        return m_text;
    }
    
    public void setExtraText(String extraText){
        m_extraText = extraText;
    }
    
    public String getExtraText(){
        return m_extraText;
    }
    
    public void setDirection(long direction){
        m_direction = direction;
    }
    
    public long getDirection(){
        return m_direction;
    }

    protected void saveMe(MQStringBuffer sb, boolean saveClassType) {
        super.saveMe(sb, saveClassType);
        sb.append(m_type);
        sb.append(m_text);
        sb.append(m_extraText);
        sb.append(m_direction);
        
    }
    
    //
    // Load the data members of Sign from the string
    //
    protected void loadMe( URLStringTokenizer parser, long classVersion)
        throws MQException
    {
        super.loadMe( parser, classVersion );
        m_type = parser.nextAsLong();
        m_text = parser.nextToken();
        m_extraText = parser.nextToken();
        m_direction = parser.nextAsLong();    
    }
    
    public boolean equals(Object otherObject)
    {
        // the super check for the class type
        if (!super.equals(otherObject))
            return false;
        
        // the instance variables can only be found in Sign
        Sign other = (Sign) otherObject;
        // Both text fields must not be null here, since equals is called on them; initObject
        // starts them as empty strings.
        return m_type == other.m_type && m_text.equals(other.m_text) && m_extraText.equals(other.m_extraText) && m_direction == other.m_direction;
    }
    
    public int hashCode() {
        int result = super.hashCode();
        // Folds the 64-bit value into 32 bits by XOR-ing its high and low halves, as Long.hashCode
        // does; for example, a type of 5 has a zero high half and contributes 5.
        result = 37*result + (int)(m_type ^ (m_type >>> 32));
        result = 37*result + m_text.hashCode();
        result = 37*result + m_extraText.hashCode();
        result = 37*result + (int)(m_direction ^ (m_direction >>> 32));
        return result;
    }
    
    private long m_type;
    private String m_text;
    private String m_extraText;
    private long m_direction;
}
