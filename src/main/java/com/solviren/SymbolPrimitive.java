package com.solviren;

/**
 * Defaults are an empty name, a new Point, a new LatLng and the raster type. Name and type must
 * stay non-null for equals and hashCode.
 */
public class SymbolPrimitive extends Primitive {


	/*
	 * Class Info 
	 */
	public static final int CLASS_ID = 1652;	
	public static final String CLASS_NAME = "SymbolPrimitive";

	/**
	 * Symbol Primitive empty constructor.
	 */
	public SymbolPrimitive(){

		initObject();

	}

	private void initObject(){

		m_strSymbolName = "";
		m_pt = new Point();
		m_ll = new LatLng();
		m_SymbolType = SymbolType.RASTER;
	}

	/*
	 * resets the object to its initial state
	 */
	public void init(){		
		super.init();
		initObject();

	}


	/**
	 * @return int the class ID
	 */
	public int getClassId() { 
		return CLASS_ID; 
	}


	/**
	 * @return String the class name
	 */
	public String getClassName(){ 
		return CLASS_NAME; 
	}


	/**
	 * Gets the center Point for the primitive.
	 * 
	 * @return Point Center point to apply symbol style to.
	 */
	public Point getCenterPoint(){ 
		// Returns the stored Point itself, so any change the caller makes to it changes this
		// primitive.
		return ( m_pt ); 
	}


	/**
	 * Sets the center Point for the primitive.
	 * 
	 * @param pnt Point Center point to apply symbol style to.
	 */
	public void setCenterPoint( Point pnt ){ 
		// Stores the given reference as is, without copying it. The same applies to the LatLng
		// setter.
		m_pt = pnt; 
	}


	/**
	 * Gets the Latlng for the center point
	 * 
	 * @return LatLng The center point for the primitive
	 */
	public LatLng getCenterLatLng() {
		return (m_ll);
	}

	/**
	 * Sets the Latlng for the center point
	 * 
	 * @param ll LaLng containing center point for primitive
	 */
	public void setCenterLatLng( LatLng ll) {
		m_ll = ll;
	}

	/**
	 * Sets the symbol name.
	 * 
	 * @param symbolName The symbol name to apply at the center point.
	 */
	public void setSymbolName(String symbolName){ 
		m_strSymbolName = symbolName; 
	}


	/**
	 * Gets the symbol name.
	 * 
	 * @return String The name of the symbol to apply at the center point.
	 */
	public String getSymbolName(){ 
		return ( m_strSymbolName ); 
	}

	/**
	 * Sets the symbol type.
	 * 
	 * @param symbolType The type of symbol to apply at the center point.
	 */
	public void setSymbolType(SymbolType symbolType){ 
		m_SymbolType = symbolType; 
	}


	/**
	 * Gets the symbol type.
	 * 
	 * @return SymbolType The type of symbol to apply at the center point.
	 */
	public SymbolType getSymbolType(){ 
		return ( m_SymbolType ); 
	}



	/**
	 * Saves all the symbol primitive's data to the given String buffer. 
	 * Used by the MQObject save(MQStringBuffer) method.
	 * 
	 * @param sb The string buffer to save the data to.
	 * @param saveClassType If the object type should also be saved. 
	 * @exclude from documentation.
	 */
	protected void saveMe( MQStringBuffer sb, boolean saveClassType )
	{

		// do base class functionality first
		super.saveMe( sb, saveClassType );

		// save individual data members
		sb.append( m_pt);
		sb.append(m_ll);
		sb.append(m_strSymbolName);
		// Writes the type as its integer text, for example "1" for VECTOR. loadMe reads it back
		// through nextAsInt and SymbolType.fromInt.
		sb.append(m_SymbolType.toString());
	}



	/**
	 * Allows retrieving symbol primitive data from the given url string.
	 * Used by the MQObject load method. 
	 * 
	 * @param parser The tokenizer for the url string.
	 * @param classVersion The version of this class being saved.
	 * @exclude from documentation
	 */
	protected void loadMe( URLStringTokenizer parser, long classVersion )
	throws MQException	{

		// load the base class first
		super.loadMe( parser, classVersion );

		// Fields are read in the order saveMe writes them: point, lat/lng, name, type.
		m_pt = parser.nextAsPoint ();
		m_ll = parser.nextAsLatLng ();
		m_strSymbolName = parser.nextToken();
		// fromInt returns null for any integer other than 0 or 1.
		m_SymbolType = SymbolType.fromInt(parser.nextAsInt());


	}



	/* 
	 * Predicate which determines if two objects are equal
	 * 
	 * @param Object
	 * @return boolean 
	 */
	public boolean equals(Object otherObject)
	{

		// the super test just checks the class
		if (!super.equals(otherObject))
			return false;

		SymbolPrimitive other = (SymbolPrimitive)otherObject;

		return m_pt.equals(other.m_pt) &&
		m_ll.equals(other.m_ll) &&
		m_strSymbolName.equals(other.m_strSymbolName) &&
		m_SymbolType.equals(other.m_SymbolType);

	}//equals


	/*
	 * Gets the hashcode of this object
	 * 
	 * @return int the hashcode
	 */
	public int hashCode()
	{

		// Start with the hash of the base class
		int result = super.hashCode();
		// Hashes the same four fields that equals compares, so equal primitives hash alike.
		result = 37*result + m_pt.hashCode();
		result = 37*result + m_ll.hashCode();
		result = 37*result + m_strSymbolName.hashCode();
		result = 37*result + m_SymbolType.hashCode();
		return result;
	}



	/*private members*/
	private Point m_pt;          // center point for symbol
	private LatLng m_ll;          // center point lat/lng for symbol
	private String m_strSymbolName;	// name for the symbol to display at the given point
	private SymbolType m_SymbolType;// indicates whether the symbol is vector or raster

} // end SymbolPrimitive class
