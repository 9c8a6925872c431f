package com.solviren;

public class Center extends MapCommand
{
	public final static int CLASS_ID 					= 1320;
	public final static String CLASS_NAME 				= "Center";
	
	private Point m_ptCenter;
	
	public Center()
	{
		super();
		initObject();
	}
	
	/**
	 * Copy Constructor
	 * 
	 * @param copy
	 *            Center object to copy
	 */
	public Center(Center copy)
	{
		super();
		initObject();
		// Copies the coordinates into this object's own Point, so the two objects never share a
		// point.
		m_ptCenter.setXY(copy.getCenter().getX(), copy.getCenter().getY());
	}

	private void initObject()
	{
		m_ptCenter = new Point();
		m_ptCenter.init();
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
	 * Returns the internal point itself, so mutating the result moves this object's center.
	 */
	public Point getCenter()
	{
		return m_ptCenter;
	}
	
	/**
	 * Sets the center property value.  The Point specified is deep copied
	 * into this object so later changes to it outside of this object
	 * do not affect the center.
	 */
	public void setCenter(Point c)
	{				
		m_ptCenter = new Point(c);			
	}	
	
	protected void loadMe(URLStringTokenizer parser, long classVersion) throws com.solviren.MQException {
		super.loadMe(parser, classVersion);
		// Replaces the point with the parsed one instead of updating the existing instance.
		m_ptCenter  = parser.nextAsPoint();
	}

	protected void saveMe(MQStringBuffer sb, boolean saveClassType) {
		super.saveMe(sb, saveClassType);
		sb.append(m_ptCenter);
	}

	public boolean equals(Object otherObject) {
		if (!super.equals(otherObject)) {
			return false;
		}
		Center other = (Center)otherObject;
		return m_ptCenter.equals(other.m_ptCenter);
	}

	public int hashCode() {
		int result = super.hashCode();
		result = 37 * result + m_ptCenter.hashCode();
		return result;
	}
}
