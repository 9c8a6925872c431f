package com.solviren;

/**
 * Type-safe constant for a coordinate kind, geographic (code 1) or display (code 2), with two
 * equal-valued public instances per kind, so comparisons go through equals on the code.
 */
public final class CoordinateType
{    
	private CoordinateType(int value) {_value = value;}
	private static final int _GEOGRAPHIC    = 1;
	private static final int _DISPLAY       = 2;
    
	public static final CoordinateType mqGeographic  = new CoordinateType(_GEOGRAPHIC);
	public static final CoordinateType mqDisplay     = new CoordinateType(_DISPLAY);
	public static final CoordinateType GEOGRAPHIC    = new CoordinateType(_GEOGRAPHIC);
	public static final CoordinateType DISPLAY       = new CoordinateType(_DISPLAY);   

	private int _value;
  
	public String toString() {return Integer.toString(_value);}

	public int intValue() {return _value;}
  
	public static CoordinateType fromInt(int value)
	{
		switch (value) 
		{
			case _GEOGRAPHIC:
			case _DISPLAY:
				// Only codes 1 and 2 produce an instance, always a new one, while 0 and every
				// other code return null.
				return new CoordinateType(value);        
			default:
				return null;        
		}  
	}
    
    public static CoordinateType from_int(int value) { return fromInt(value);};
  
	public boolean equals(Object otherObject) {
		if (this == otherObject)
			return true;
		if (otherObject == null)
			return false;
		if (this.getClass() != otherObject.getClass())
			return false;

		CoordinateType other = (CoordinateType)otherObject;
		return _value == other._value;
	}
    
	public int hashCode() {
		int result = 17;
		// The hash follows equals, so GEOGRAPHIC gives 630 and DISPLAY gives 631.
		result = 37 * result + _value;
		return result;
	}
}
