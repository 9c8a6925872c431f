/*
 * PenStyle is a typed constant for pen codes 0 through 5. Each code has a CamelCase instance (Null
 * for code 5) and an uppercase one; these are distinct objects, so compare them with equals.
 * fromInt accepts any non-negative integer, and equals and hashCode use only the code.
 */
package com.solviren;

public final class PenStyle
{	
	private static final int _SOLID = 0;
	private static final int _DASH = 1;
	private static final int _DOT = 2;
	private static final int _DASH_DOT = 3;
	private static final int _DASH_DOT_DOT = 4;
	private static final int _NONE = 5;
	public static final PenStyle Solid =
        new PenStyle(_SOLID);
	public static final PenStyle Dash =
        new PenStyle(_DASH);
	public static final PenStyle Dot =
        new PenStyle(_DOT);
	public static final PenStyle DashDot =
        new PenStyle(_DASH_DOT);
	public static final PenStyle DashDotDot =
        new PenStyle(_DASH_DOT_DOT);
	/**
	 * Null and NONE both carry code 5.
	 */
	public static final PenStyle Null =
        new PenStyle(_NONE);
	public static final PenStyle SOLID =
        new PenStyle(_SOLID);
	public static final PenStyle DASH =
        new PenStyle(_DASH);
	public static final PenStyle DOT =
        new PenStyle(_DOT);
	public static final PenStyle DASH_DOT =
        new PenStyle(_DASH_DOT);
	public static final PenStyle DASH_DOT_DOT =
        new PenStyle(_DASH_DOT_DOT);
	public static final PenStyle NONE =
        new PenStyle(_NONE);
	
	private int _value;

    private PenStyle(int value) 
    {
        _value = value;
    }
    
	public java.lang.String toString()
	{
		return Integer.toString(_value);
	}
	
	public int intValue()
	{
		return _value;
	}

    /**
     * fromInt(7) returns a PenStyle whose code 7 equals no named constant. fromInt(-1) returns
     * null.
     */
    public static PenStyle fromInt(int value) 
    {
        if (value > -1)
        {
            return new PenStyle(value);
        }
        else
        {
            return null;
        }
    }
	public static PenStyle from_int(int value)
	{
		return fromInt(value);
	}

    public boolean equals(Object otherObject) 
    {
        if (this == otherObject) 
        {
            return true;
        }
        if (otherObject == null) 
        {
            return false;
        }
        if (getClass() != otherObject.getClass()) 
        {
            return false;
        }
        PenStyle other = (PenStyle)otherObject;
        return (_value == other._value);
    }

    public int hashCode() 
    {
        // Example: Dash hashes to 37 * 17 + 1 = 630.
        int result = 17;
        result = 37*result + _value;
        return result;
    }
}
