/*
 * NarrativeType is a typed constant for narrative codes 0, 1 and -1. Default/DEFAULT share code 0
 * and None/NONE share code -1, as distinct objects, so compare them with equals. fromInt returns a
 * new instance for an accepted code and null for anything else. equals and hashCode use only the
 * code.
 */
package com.solviren;

public class NarrativeType
{	
	private static final int _DEFAULT = 0;
	private static final int _HTML	 = 1;
	private static final int _NONE = -1;
	public static final NarrativeType Default =
        new NarrativeType(_DEFAULT);
	public static final NarrativeType None =
        new NarrativeType(_NONE);
	public static final NarrativeType DEFAULT =
        new NarrativeType(_DEFAULT);
	public static final NarrativeType HTML =
        new NarrativeType(_HTML);
	public static final NarrativeType NONE =
        new NarrativeType(_NONE);
	
	private int _value;
    
	public java.lang.String toString()
	{
		return Integer.toString(_value);
	}
	
	public int intValue()
	{
		return _value;
	}

    private NarrativeType(int value) 
    {
        _value = value;
    }

    public static NarrativeType fromInt(int value) 
    {
        switch (value) 
        {
            case _DEFAULT:
            case _HTML:
			case _NONE:
            // These two codes have no named constant here; an instance for them can only come from
            // fromInt.
            case 32768:
            case 32767:
                return new NarrativeType(value);
            default:
                return null;
        }
    }
	public static NarrativeType from_int(int value)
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
        NarrativeType other = (NarrativeType)otherObject;
        return (_value == other._value);
    }

    /**
     * Example: HTML hashes to 37 * 17 + 1 = 630, and NONE to 628.
     */
    public int hashCode() 
    {
        int result = 17;
        result = 37*result + _value;
        return result;
    }
}
