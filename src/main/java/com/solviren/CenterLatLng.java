package com.solviren;

public class CenterLatLng extends MapCommand
{				
	public final static int CLASS_ID 				= 1330;
	/**
	 * The class name reported here is "CenterLL", not the Java class name.
	 */
	public final static String CLASS_NAME 			= "CenterLL";

	private LatLng m_llCenter;
		
	public CenterLatLng()
	{
		super();
		initObject();
	}
	
	/**
	 * Copy Constructor
	 * 
	 * @param copy
	 *            CenterLatLng object to copy
	 */
	public CenterLatLng(CenterLatLng copy)
	{
		super();
		initObject();
		// Copies the latitude and longitude values, so the copy does not share the source's
		// LatLng.
		m_llCenter.setLatLng(copy.getCenterLL().getLatitude(), copy.getCenterLL().getLongitude());
	}
	
	
	private void initObject()
	{	    
		m_llCenter = new LatLng();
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
	
	/**
	 * Sets the center property value.  The LatLng specified is stored
	 * by reference, not copied.
	 */
	public void setCenter(LatLng ll)
	{ 	    
		// Must not be null: saveMe, equals and hashCode all use the stored LatLng.
		m_llCenter = ll; 
	}
	
        /**
        * Gets a value indicating the Mapped value for the center property
        */
	public LatLng getCenterLL()				
	{			
	        return m_llCenter; 
	}
	
	protected void loadMe(URLStringTokenizer parser, long classVersion) throws com.solviren.MQException {
		super.loadMe(parser, classVersion);
		// Replaces the reference with a newly parsed LatLng, which detaches any LatLng a caller
		// passed to setCenter.
		m_llCenter  = parser.nextAsLatLng();
	}

		protected void saveMe(MQStringBuffer sb, boolean saveClassType) {
		super.saveMe(sb, saveClassType);
		sb.append(m_llCenter);
	}

		public boolean equals(Object otherObject) {
		if (!super.equals(otherObject)) {
			return false;
		}
		CenterLatLng other = (CenterLatLng)otherObject;
		return m_llCenter.equals(other.m_llCenter);
	}
	public int hashCode() {
		int result = super.hashCode();
		result = 37 * result + m_llCenter.hashCode();
		return result;
	}
}
