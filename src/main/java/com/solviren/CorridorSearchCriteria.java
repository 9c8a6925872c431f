package com.solviren;

/**
 * Widths are stored in miles. Kilometer arguments are converted on the way in and out.
 */
public class CorridorSearchCriteria extends SearchCriteria
{
	public final static int CLASS_ID 				= 1230;
	public final static String CLASS_NAME 			= "CorridorSearchCriteria";
	    
	private LatLngCollection m_llArray;
	private double m_dCorrWidth;
	private double m_dCorrBufferWidth;
	private boolean m_bCorrExactLinks;
	private double m_dMaxCorrBufferWidth;
		
	public CorridorSearchCriteria()
	{				
		super();
		initObject();
	}
	
	private void initObject()
	{
		m_llArray = new LatLngCollection();
		// Defaults are a 3.1 mile width, a 0.25 mile buffer, and a 2.0 mile buffer ceiling.
		m_dCorrWidth  = 3.1;
		m_dCorrBufferWidth  = 0.25;
		m_bCorrExactLinks  = false;
		m_dMaxCorrBufferWidth  = 2.0;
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

	protected void loadMe(URLStringTokenizer parser, long classVersion) throws com.solviren.MQException {
		super.loadMe(parser, classVersion);
		m_llArray.loadMe(parser);
		// Loaded widths pass through the setters, so negative widths become 0 and the buffer is
		// capped at the current ceiling.
		setCorridorWidth(parser.nextAsDouble()); // use property to handle range check
		setCorridorBufferWidth(parser.nextAsDouble()); // use property to handle range check
		setCorrExactLinks(parser.nextAsBool());
	}

		protected void saveMe(MQStringBuffer sb, boolean saveClassType) {
		super.saveMe(sb, saveClassType);
		// Write order must match loadMe: shape points, width, buffer width, exact-links flag.
		m_llArray.saveMe(sb, true);
		sb.append(m_dCorrWidth);
		sb.append(m_dCorrBufferWidth);
		sb.append(m_bCorrExactLinks);
	}
	
	public LatLngCollection getShapePoints()
	{			    
		return m_llArray; 
	}
	
	/**
	 * Replaces the shape points with the contents of the given collection.
	 * 
	 * @param lla The new shape point collection.
	 */
	public void setShapePoints(LatLngCollection lla)
	{				
	    // Clears the existing points first, so the result holds only the contents of lla.
	    m_llArray.removeAll();	    
	    
		try 
		{ 
			m_llArray.append(lla);    
		} 
	    catch (Exception e) { };	    
	}
	
	public void setCorridorWidth(double dCorrWidth)
	{
            setCorridorWidth(dCorrWidth, DistanceUnits.MILES);
	}
    
        public void setCorridorWidth(double dCorrWidth, DistanceUnits du)
        {
		// Any unit other than KILOMETERS is taken as miles. For example, 5 km becomes about 3.107
		// miles.
		if(du.equals(DistanceUnits.KILOMETERS))
		    dCorrWidth /= 1.609346985816955660;
	    
		// Negative widths clamp to 0. There is no upper bound on the corridor width.
		if(dCorrWidth < 0) 
		{
			m_dCorrWidth = 0.0;
		} 
		else 
		{
			m_dCorrWidth = dCorrWidth;
		}				
	}
	
	public void setCorridorBufferWidth(double dBufferWidth)
	{
            setCorridorBufferWidth(dBufferWidth, DistanceUnits.MILES);
	}
	
	public void setCorridorBufferWidth(double dBufferWidth, DistanceUnits du)
	{
		if(du.equals(DistanceUnits.KILOMETERS))
		    dBufferWidth /= 1.609346985816955660;
	    
		//check for lower and upper bounds, since the buffer width value is restricted
		if(dBufferWidth < 0) {
			m_dCorrBufferWidth = 0.0;
		} else if(dBufferWidth > m_dMaxCorrBufferWidth) {
			m_dCorrBufferWidth = m_dMaxCorrBufferWidth;
		} else {
			m_dCorrBufferWidth = dBufferWidth;
		}				
	}
	
	public void setCorrExactLinks(boolean bExactLinks)
	{		
		m_bCorrExactLinks = bExactLinks;				
	}
	
        /**
        * Gets the hidden value for the corridor width property in miles
        */
	public double getCorridorWidth()
	{
            return getCorridorWidth(DistanceUnits.MILES);
	}

        /**
        * Gets the hidden value for the corridor width property in given DistanceUnits
        * @param du.  Can be DistanceUnits.MILES or DistanceUnits.KILOMETERS
        */
        public double getCorridorWidth(DistanceUnits du)
	{
            double tmp = m_dCorrWidth;
	    
            // Converting back can return less than what was set, because of clamping. For example,
            // setting 4 km reads back as about 3.219 km.
            if(du.equals(DistanceUnits.KILOMETERS)) {
                tmp*= 1.609346985816955660;
            }

            return tmp;
	}
	
        /**
        * Gets the hidden value for the corridor buffer width property in miles
        */
	public double getCorridorBufferWidth()
	{
            return getCorridorBufferWidth(DistanceUnits.MILES);
	}
	
        /**
        * Gets the hidden value for the corridor buffer width property in given DistanceUnits
        * @param du.  Can be DistanceUnits.MILES or DistanceUnits.KILOMETERS
        */
        public double getCorridorBufferWidth(DistanceUnits du)
	{
            double tmp = m_dCorrBufferWidth;
	    
            if(du.equals(DistanceUnits.KILOMETERS)) {
                tmp*= 1.609346985816955660;
            }

            return tmp;
	}
	
        /**
        * Gets the hidden value for the value to snap to exit/entrance
        * links property
        */
	public boolean getCorrExactLinks()
	{
		return m_bCorrExactLinks;
	}
	
		public boolean equals(Object otherObject) {
		if (!super.equals(otherObject)) {
			return false;
		}
		CorridorSearchCriteria other = (CorridorSearchCriteria)otherObject;
		return m_llArray.equals(other.m_llArray) && 		   
					m_dCorrWidth == other.m_dCorrWidth &&
					m_dCorrBufferWidth == other.m_dCorrBufferWidth &&
					m_bCorrExactLinks == other.m_bCorrExactLinks &&
					m_dMaxCorrBufferWidth == other.m_dMaxCorrBufferWidth;
	}

	public int hashCode() {
		int result = super.hashCode();
		result = 37 * result + m_llArray.hashCode();
		long fieldAsLong2  = Double.doubleToLongBits(m_dCorrWidth);
		result = 37 * result + (int) (fieldAsLong2 ^ (fieldAsLong2 >>> 32));
		fieldAsLong2  = Double.doubleToLongBits(m_dCorrBufferWidth);
		result = 37 * result + (int) (fieldAsLong2 ^ (fieldAsLong2 >>> 32));
		result = 37 * result + (m_bCorrExactLinks?0:1); 		   		fieldAsLong2  = Double.doubleToLongBits(m_dMaxCorrBufferWidth);
		result = 37 * result + (int) (fieldAsLong2 ^ (fieldAsLong2 >>> 32));
		return result;
	}
}
