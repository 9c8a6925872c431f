package com.solviren;

/**
 * Accepts only objects whose class id is Sign.CLASS_ID.
 */
public class SignCollection extends MQObjectCollection {
    public static final int CLASS_ID = 1680;
    public static final String CLASS_NAME = "SignCollection";
    
    // Construction
    public SignCollection(){
        initObject();
    }
    
    // Private helper routine for intializing the object
    private void initObject(){
    }
    
    // Called internally on construction and retrieval
    public void init(){
        super.init();
        initObject();
    }
    
    public int getClassId(){
        return CLASS_ID;
    }
    
    public String getClassName(){
        return CLASS_NAME;
    }
    
    // this hides the MQObjectCollection method and gives a typed result
    public Sign getAt(int index){
        return (Sign)get(index);
    }

    
    //Validates an MQObject - only Sign objects are ok
   
    protected boolean isValidObject( MQObject obj )
    {
        switch ( obj.getClassId() )
        {
            case Sign.CLASS_ID:
                return true;
            default:
                return false;
        }
    }
    
    /**
     * Same as getAt, kept as a second name.
     */
    public Sign item(int n)
    {
    	return getAt(n);
    }
}
