/*
 * Holds a map command that carries a set of latitude/longitude points, a scale adjustment factor
 * and two flags (keep-center and snap-to-zoom-level), and writes and reads them as a token stream.
 * saveMe and loadMe must handle the fields in the same order: the parent's fields, the scale
 * factor, the point collection, then each flag only when the object version reaches 1 or 2. equals
 * and hashCode cover the same four fields on top of the parent's.
 */
package com.solviren;

public class BestFitLL extends MapCommand
{
	public final static int CLASS_ID 				= 1391;
	public final static String CLASS_NAME 			= "BestFitLL";

	protected LatLngCollection m_LatLngs;
	protected double m_dScaleAdjFactor;
	protected boolean m_bKeepCenter;				
	protected boolean m_bSnapToZoomLevel;           
	
	public BestFitLL()
	{
		super();
		initObject();
	}
	
	private void initObject()
	{
		// Sets the format version to 2, the highest version at which loadMe and saveMe add a
		// field.
		m_lVersion = 2;
		
		m_LatLngs = new LatLngCollection();
		// init() reruns initObject, so it also resets these defaults, a factor of 1.2 and both
		// flags off.
		m_dScaleAdjFactor = 1.2;
		m_bKeepCenter = false;
		m_bSnapToZoomLevel = false;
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
	
	public void	setLatLngs(LatLngCollection lls)
	{		    
		// Keeps the caller's collection itself, so later edits to it change this command's points.
		m_LatLngs = lls;				
	}
	
	public LatLngCollection getLatLngs()
	{
		return m_LatLngs;
	}
	
	public void setScaleAdjustmentFactor(double dScaleAdjFactor)
	{		   
		m_dScaleAdjFactor = dScaleAdjFactor;	
	}
	
	public double getScaleAdjustmentFactor()
	{
		return m_dScaleAdjFactor;
	}
		
	public boolean getKeepCenter()	
	{
		return m_bKeepCenter;				
	}
	
	public void setKeepCenter(boolean keepCenter)
	{			
		m_bKeepCenter = keepCenter;							
	}
	
	public boolean getSnapToZoomLevel()
	{
		return m_bSnapToZoomLevel;
	}
	
	public void setSnapToZoomLevel(boolean bSnapToZoomLevel)
	{		
		m_bSnapToZoomLevel = bSnapToZoomLevel;	
	}

	protected void loadMe(URLStringTokenizer parser, long classVersion) throws com.solviren.MQException {
		super.loadMe(parser, classVersion);
		m_dScaleAdjFactor = parser.nextAsDouble();
		m_LatLngs.loadMe(parser);
		// Each flag is read only for object versions that wrote it; on a version-0 stream the
		// flags keep whatever values they already had.
		if(getObjectVersion() >= 1) { m_bKeepCenter = parser.nextAsBool(); }
		if(getObjectVersion() >= 2) { m_bSnapToZoomLevel = parser.nextAsBool(); }
	}
		protected void saveMe(MQStringBuffer sb, boolean saveClassType) {
		super.saveMe(sb, saveClassType);
		sb.append(m_dScaleAdjFactor);
		// Written with saveClassType true and read back by m_LatLngs.loadMe, so the two calls must
		// stay in step.
		m_LatLngs.saveMe(sb, true);
		if(getObjectVersion() >= 1) { sb.append(m_bKeepCenter); }
		if(getObjectVersion() >= 2) { sb.append(m_bSnapToZoomLevel); }
	}

		public boolean equals(Object otherObject) {
		if (!super.equals(otherObject)) {
			return false;
		}
		BestFitLL other = (BestFitLL)otherObject;
		return m_LatLngs.equals(other.m_LatLngs) && 		   
					m_dScaleAdjFactor == other.m_dScaleAdjFactor &&
					m_bKeepCenter == other.m_bKeepCenter && m_bSnapToZoomLevel == other.m_bSnapToZoomLevel;
	}
	public int hashCode() {
		int result = super.hashCode();
		result = 37 * result + m_LatLngs.hashCode(); 		   			long fieldAsLong1  = Double.doubleToLongBits(m_dScaleAdjFactor);
		result = 37 * result + (int) (fieldAsLong1 ^ (fieldAsLong1 >>> 32));
		// Each flag adds 0 when true and 1 when false, which only has to stay consistent with
		// equals.
		result = 37 * result + (m_bKeepCenter?0:1); result = 37 * result + (m_bSnapToZoomLevel?0:1);

		return result;
	}
}
