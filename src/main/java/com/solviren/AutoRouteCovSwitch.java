package com.solviren;

/**
 * AutoRouteCovSwitch is a coverage switch used when attempting routing items
 * on the server.  The data vendors  must be specified and the server
 * will attempt to use them when routing.  Locations can't be specified so this
 * routing can't be done directly.  AutoRouteCovSwitches should be attached to 
 * locations prior to being added to a route locations object.
 *
 */

public class AutoRouteCovSwitch extends MQObject {
   /**
    * Class Ids
    */
   public static final int CLASS_ID = 1642;
   /**
    * Class Names
    */
   public static final String CLASS_NAME = "AutoRouteCovSwitch";

   /**
   * MEMBERS AND DEFINES
   */

   protected String m_strName = null;
   /**
    * Cleared in place by initObject, so a reference from getDataVendorCodes survives init.
    */
   protected IntCollection m_DataVendorCodes = new IntCollection();
   /**
    * Stored as a long although the usage constants are ints. It is sent as a long token.
    */
   protected long m_lDataVendorCodeUsage = 0;


      /**
       * Only 0 and 1 are defined here. setDataVendorCodeUsage stores any long without a check.
       */
      public final static int nDataVendorCodeUsage_Include = 0;   // Include the listed datasets when routing
      public final static int nDataVendorCodeUsage_Exclude = 1;   // Exclude the listed datasets when routing

      /** Data vendor identification codes */
      public final static int nDataVendorCode_UNKNOWN      = 0;
      /**
       * Same numbering as the vendor codes declared on AutoMapCovSwitch. The two sets are kept in
       * step by hand.
       */
      public final static int nDataVendorCode_NT           = 1;
      public final static int nDataVendorCode_GDT          = 2;
      public final static int nDataVendorCode_DMTI         = 3;
      public final static int nDataVendorCode_MQ           = 4;
      public final static int nDataVendorCode_CA           = 5;
      public final static int nDataVendorCode_TIGER        = 6;
      public final static int nDataVendorCode_ETAK         = 7;
      public final static int nDataVendorCode_TA           = 8;
      public final static int nDataVendorCode_AND          = 9;
      public final static int nDataVendorCode_VOYAGER      = 10;
      public final static int nDataVendorCode_CRITCHLOW    = 11;
      public final static int nDataVendorCode_LEADDOG      = 12;


   /**
   * Constructors
   */

   /**
    * This is the default constructor for the AutoRouteCovSwitch class.  It 
    * initializes a new instance of the AutoRouteCovSwitch class.
    */
   public AutoRouteCovSwitch(){
      initObject();
   } 

   /**
    * Resets only the name, the vendor codes and the usage, since this switch has no zoom levels or
    * style. The collection is cleared rather than replaced.
    */
   private void initObject()
   {
      m_strName = "";
      m_DataVendorCodes.removeAll();
      m_lDataVendorCodeUsage = nDataVendorCodeUsage_Include;

   } // --- initObject()

   /**
    * This method reinitializes the AutoRouteCovSwitch object.  Essentially, 
    * it rebuilds the object back to its initial state.
    */
   public void init(){
      super.init();
      initObject();
	}  // --- init()

   /**
    * Virtual Methods
    */

   /**
    * This method retrieves the class ID for an AutoRouteCovSwitch object.
    *
    * @return An integer value, corresponding to the constant, CLASS_ID, in this
    * class, that indicates the class ID for an AutoRouteCovSwitch object.
    *
    */
   public int getClassId(){
      return AutoRouteCovSwitch.CLASS_ID;
   } // --- getClassId()

   /**
    * This method retrieves the class name for an AutoRouteCovSwitch object.
    *
    * @return A string value, corresponding to the constant, CLASS_NAME, in this
    * class, that denotes the class name for an AutoRouteCovSwitch object.
    *
    */
   public String getClassName(){
      return AutoRouteCovSwitch.CLASS_NAME;
   } // --- getClassName()

   /**
    * This method sets the aggregate name for the designated 
    * AutoRouteCovSwitch object.
    *
    * @param strName A String value that denotes the new name setting.
    */
   public void setName(String strName){
      m_strName = strName;
   } // --- setName(String)

   /**
    * This method retrieves the aggregate name from an AutoRouteCovSwitch 
    * object.
    *
    * @return A string value that specifies the location's name value.
    */
   public String getName(){
      return m_strName;
   } // --- getName()


   /**
    * This method retrieves a collection of the data vendor codes for the designated
    * AutoRouteCovSwitch object. This list can be only read/written. To have the
    * list direct the server, getDataVendorCodeUsage gets the value for
    * this purpose.
    * <br>
    * Example. Set coverage switch data vendor code data for the AutoRouteCovSwitch object.
    * <pre>
    *   // ...
    *    AutoRouteCovSwitch cs = new AutoRouteCovSwitch();
    *   cs.getDataVendorCodes().add(AutoRouteCovSwitch.nDataVendorCode_DMTI);
    *   cs.setDataVendorCodeUsage(AutoRouteCovSwitch.nDataVendorCodeUsage_Include) ;
    *   // ...
    * </pre>
    *
    * @return A IntCollection value, containing data vendor codes (ints).
    * 
    */
   public IntCollection getDataVendorCodes(){
      // Returns the live collection, not a copy. Codes added through it are what saveMe sends.
      return m_DataVendorCodes;
   } // --- getDataVendorCodes()

   /**
    * This method sets the type of usage of the data vendor codes for the designated 
    * AutoRouteCovSwitch object. This setting tells the server
    * how to use the list retrieved with getDataVendorCodes.
    * <br>
    * Example. Set coverage switch data vendor code data for the AutoRouteCovSwitch object.
    * <pre>
    *   // ...
    *    AutoRouteCovSwitch cs = new AutoRouteCovSwitch();
    *   cs.getDataVendorCodes().add(AutoRouteCovSwitch.nDataVendorCode_DMTI);
    *   cs.setDataVendorCodeUsage(AutoRouteCovSwitch.nDataVendorCodeUsage_Include) ;
    *   // ...
    * </pre>
    *
    * @param lDataVendorCodeUsage A long value, containing data vendor code usage instructions.
    * The value should be either nDataVendorCodeUsage_Include or nDataVendorCodeUsage_Exclude
    */
   public void setDataVendorCodeUsage(long lDataVendorCodeUsage)
   {
      m_lDataVendorCodeUsage = lDataVendorCodeUsage;
   } // --- setDataVendorCodeUsage(long)

   /**
    * This method retrieves the type of usage of the data vendor codes for the designated 
    * AutoRouteCovSwitch object. This values tells the server
    * how to use the list retrieved with getDataVendorCodes.
    * <br>
    * Example. Get coverage switch data vendor code data for the AutoRouteCovSwitch object.
    * <pre>
    *   // ...
    *    AutoRouteCovSwitch cs = new AutoRouteCovSwitch();
    *   cs.getDataVendorCodes().add(AutoRouteCovSwitch.nDataVendorCode_DMTI);
    *   cs.setDataVendorCodeUsage(AutoRouteCovSwitch.nDataVendorCodeUsage_Include) ;
    *   if (cs.getDataVendorCodeUsage() == AutoRouteCovSwitch.nDataVendorCodeUsage_Include)
    *   {
    *       // ...
    *   }
    *   else
    *   {
    *       // ...
    *   }
    *   // ...
    * </pre>
    *
    * @return An integer value, containing data vendor code usage instructions.
    * The value will be either nDataVendorCodeUsage_Include or nDataVendorCodeUsage_Exclude
    */
    public long getDataVendorCodeUsage()
    {
        return m_lDataVendorCodeUsage;
    } // --- getDataVendorCodeUsage()


   /**
    * This method saves the class data to an MQStringBuffer class.
    *
    * @param sb The destination MQStringBuffer.
    * @param bSaveClassName True or False, indicating of the name of this class
    * should be saved as well.
    */
   protected void saveMe(MQStringBuffer sb, boolean bSaveClassName){
      super.saveMe(sb, bSaveClassName);
      // Order is name, usage, vendor codes. loadMe reads the same sequence.
      sb.append(m_strName);
      sb.append(m_lDataVendorCodeUsage);
      m_DataVendorCodes.saveMe(sb, true);
   } // --- saveMe(MQStringBuffer, boolean)

   /**
    * This method loads this class with the tokens found in the
    * EscapedNameValuePairs StringTokenizer class.
    *
    * @param parser The URLStringTokenizer that contains all of the informationnecessary for 
    * this object to completely reconstitute itself.
    * @param lVersion A long integer corresponding to the version of the class that was saved.
    * The version is used to determine what pieces of the class need to be loaded.
    * @exception MQException This exception indicates a problem with the contents of the 
    * URLStringTokenizer class.  In all likelihood, the session ID contained in the 
    * URLStringTokenizer class is invalid.
    * @unsupported
    */
   protected void loadMe(URLStringTokenizer parser, long lVersion) throws MQException{
      super.loadMe(parser, lVersion);
      m_strName = parser.nextToken();
      m_lDataVendorCodeUsage = parser.nextAsLong();
      // Loads through the existing collection instance.
      m_DataVendorCodes.loadMe(parser);
   } // --- loadMe(URLStringTokenizer)

   /**
    * This method determines if the other object is semantically the same as
    * this object.  This is different from val's equals comparison.  e.g. If
    * obj1.equals(obj2), then we are guaranteed that class and member
    * variables are all the same values.
    *
    * @param otherObject An object that represents the other object in the 
    * comparison.
    * @return A boolean value indicating if the two objects are equivalent.
    */
   public boolean equals(Object otherObject){
      if (super.equals(otherObject) == false)
      {
         return false;
      }

      AutoRouteCovSwitch other = (AutoRouteCovSwitch)otherObject;

      // Compares the same three fields that saveMe writes and hashCode folds in.
      return (    m_strName.equals(other.m_strName) &&
                  m_DataVendorCodes.equals(other.m_DataVendorCodes) &&
                  m_lDataVendorCodeUsage == other.m_lDataVendorCodeUsage);
   }

   /**
    * hashCode method for the AutoRouteCovSwitch class.  This is important because of
    * the semanatic equals comparison.
    *
    * @see java.lang.Object#hashCode()
    * @return A hash code value for this AutoRouteCovSwitch object.
    */
   public int hashCode(){

      int result = super.hashCode();

      result = 37 * result + m_strName.hashCode();
      result = 37 * result + m_DataVendorCodes.hashCode();
      // Long folded by XORing its high and low 32 bits. For example, usage 0 contributes 0 and
      // usage 1 contributes 1.
      result = 37 * result + ((int)(m_lDataVendorCodeUsage ^ (m_lDataVendorCodeUsage >>> 32)));

      return result;
   }
}
