/*
 * Pairs a category string with an integer DT value and carries the pair through the parent's token
 * stream. saveMe writes the category and then the value, and loadMe reads them back in that order.
 * equals and hashCode compare and mix both fields on top of the parent's.
 */
package com.solviren;

public class CatToDTMap extends MQObject
{
	public final static int CLASS_ID 				= 1412;
	public final static String CLASS_NAME 			= "CatToDTMap";
    
	private String  m_strCategory;
	private int	    m_nDT;
	
	public CatToDTMap()
	{
		super();
		initObject();
	}
	
	private void initObject()
	{
		m_strCategory = "";
		// A new or re-initialized object starts with an empty category and a DT of 0xFFFC.
		m_nDT = 0xFFFC;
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
	
	protected void loadMe(URLStringTokenizer parser, long classVersion) throws MQException 
	{
		super.loadMe(parser, classVersion);
		m_strCategory	= parser.nextToken();
		m_nDT		  	= parser.nextAsInt();
	}
		
	protected void saveMe(MQStringBuffer sb, boolean saveClassType) 
	{
		super.saveMe(sb, saveClassType);
		sb.append(m_strCategory);
		sb.append(m_nDT);
	}
	
	public String getCategory()
	{		
		return m_strCategory;		
	}
	
	public void setCategory(String strCategory)			
	{
		m_strCategory = strCategory;		
	}
	
	public int getDT()
	{		
		return m_nDT;		
	}
	
	public void setDT(int nDT)	
	{				
		m_nDT = nDT;		
	}
		
	public boolean equals(Object otherObject) 
	{
		if (!super.equals(otherObject))
			return false;

		CatToDTMap other = (CatToDTMap)otherObject;
		return m_strCategory.equals(other.m_strCategory) && 
		       m_nDT == other.m_nDT;
	}
		
	public int hashCode() 
	{
		int result = super.hashCode();
		// The category must be non-null here and in equals, or they throw NullPointerException;
		// initObject starts it as an empty string.
		result = 37 * result + m_strCategory.hashCode();
		result = 37 * result + m_nDT;
		return result;
	}
}
