package com.solviren;

public class  SingleLineAddress extends Location
{
	public static final int CLASS_ID = 1091;
	public static final String CLASS_NAME = "SingleLineAddress";
	
	public SingleLineAddress()
	{
		initObject();
	}
	/**
	 * super(copy) handles the base part. Then initObject resets the two strings before they are
	 * overwritten from the copy.
	 */
	public SingleLineAddress( SingleLineAddress copy )
	{
		super( copy );
		initObject();
		m_strCountry = copy.getCountry();
		m_strAddress = copy.getAddress();
	}
	
	private void initObject()
	{
		m_strCountry = "";
		m_strAddress = "";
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
		return (CLASS_NAME); 
	}
	
	
	
	
	/**
	 * @exclude from documentation.
	 */
	protected void loadMe( URLStringTokenizer parser, long classVersion ) throws MQException
	{
		super.loadMe( parser, classVersion );
		m_strCountry = parser.nextToken();
		m_strAddress = parser.nextToken();
	}
	
	/**
	 * Sets the address.
	 * 
	 * @param strAddress The address.
	 */
	public void setAddress( String strAddress )
	{
		m_strAddress = strAddress;
	}
	
	/**
	 * Sets the country.
	 * 
	 * @param strCountry The country.
	 */
	public void setCountry( String strCountry )
	{
		m_strCountry = strCountry;
	}
	
	/**
	 * Returns the address.
	 * 
	 * @return The Address field.
	 */
	public String getAddress()
	{
		return ( m_strAddress );
	}
	
	/**
	 * Returns the country.
	 * 
	 * @return The country.
	 */
	public String getCountry()
	{
		return ( m_strCountry );
	}
	
	
	
	
	/**
	 * @exclude from documentation.
	
	 */
	protected void saveMe( MQStringBuffer sb, boolean saveClassType )
	{
		super.saveMe( sb, saveClassType );
		sb.append( m_strCountry );
		sb.append( m_strAddress );
	}
	
	
	/**
	 * Implements the Object equals( Object ) interface for SingleLineAddress class.
	 * 
	 * @param otherObject The SingleLineAddress object to test for equality
	 * @return true if the objects are equal, false otherwise
	 */
	public boolean equals( Object otherObject )
	{
		// the super test just checks the class
		if ( !super.equals( otherObject ) )
			return false;
		
		// the instance variables can only be in a SingleLineAddress
		SingleLineAddress other = (SingleLineAddress) otherObject;
		// The order of the comparisons does not matter for equality. hashCode still combines the
		// same two fields, so equal objects hash alike.
		return m_strAddress.equals( other.m_strAddress ) &&
			   m_strCountry.equals( other.m_strCountry );
	}
	
	
	/**
	 * Returns the hash code for the object
	 * 
	 * @return int The hash code
	 * @exclude from documentation
	 */
	public int hashCode()
	{
		int result = super.hashCode(); // always make this call to start with
		result = 37*result + m_strCountry.hashCode();
		result = 37*result + m_strAddress.hashCode();
		return result;
	}
	
	
	
	
	// %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%
	//
	//  PRIVATE DATA
	//
	// %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%
	private String m_strCountry;	// Country
	private String m_strAddress;	// Address

}
