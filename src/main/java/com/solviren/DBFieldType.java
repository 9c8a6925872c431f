package com.solviren;

/**
 * Type-safe constant for a database field type, with code 0 for variable-length text and 1 for
 * numeric values. Each code has two public constants (VarChar and VARCHAR, for example) that are
 * separate but equal instances.
 */
public final class DBFieldType
{    
	private DBFieldType(int value) {_value = value;}
	private static final int _VARCHAR   = 0;  
	private static final int _NUMERIC   = 1;  
    
	public static final DBFieldType VarChar      = new DBFieldType(_VARCHAR);    
	public static final DBFieldType Numeric      = new DBFieldType(_NUMERIC);	
	public static final DBFieldType VARCHAR      = new DBFieldType(_VARCHAR);    
	public static final DBFieldType NUMERIC      = new DBFieldType(_NUMERIC);	

	private int _value;
  
	public String toString() {return Integer.toString(_value);}

	public int intValue() {return _value;}
  
	public static DBFieldType fromInt(int value)
	{
		switch (value) 
		{				
			case _VARCHAR: 
			case _NUMERIC: 
				// Codes 0 and 1 get a new instance on each call, and any other code returns null.
				return new DBFieldType(value);
			default:
				return null;        
		}  
	}
    
    public static DBFieldType from_int(int value) { return fromInt(value);};
  
	public boolean equals(Object otherObject) {
		if (this == otherObject)
			return true;
		if (otherObject == null)
			return false;
		if (this.getClass() != otherObject.getClass())
			return false;

		DBFieldType other = (DBFieldType)otherObject;
		return _value == other._value;
	}
    
	public int hashCode() {
		int result = 17;
		// VARCHAR hashes to 629 and NUMERIC to 630, consistent with equals.
		result = 37 * result + _value;
		return result;
	}
}
