/*
 * MatchType is a typed constant for seventeen integer codes, 0 through 16. Each code has two
 * public instances, one with an MT_ prefix and one without, and these are distinct objects, so
 * comparisons must use equals rather than ==. fromInt builds a fresh instance for a known code and
 * returns null otherwise. equals and hashCode depend only on the code.
 */
package com.solviren;

public final class MatchType
{
    /**
     * These codes are what intValue and toString expose and what fromInt accepts.
     */
    private static final int _LOC                                   = 0;
    private static final int _INTR                                  = 1;
    private static final int _NEARBLK                               = 2;
    private static final int _REPBLK                                = 3;
    private static final int _BLOCK                                 = 4;
    private static final int _AA1                                   = 5;
    private static final int _AA2                                   = 6;
    private static final int _AA3                                   = 7;
    private static final int _AA4                                   = 8;
    private static final int _AA5                                   = 9;
    private static final int _AA6                                   = 10;
    private static final int _AA7                                   = 11;
    private static final int _PC1                                   = 12;
    private static final int _PC2                                   = 13;
    private static final int _PC3                                   = 14;
    private static final int _PC4                                   = 15;
    private static final int _POI                                   = 16;
    /**
     * MT_LOC and LOC are separate objects with the same code: MT_LOC == LOC is false, but
     * MT_LOC.equals(LOC) is true.
     */
    public static final MatchType MT_LOC =
        new MatchType(_LOC);
    public static final MatchType MT_INTR =
        new MatchType(_INTR);
    public static final MatchType MT_NEARBLK =
        new MatchType(_NEARBLK);
    public static final MatchType MT_REPBLK =
        new MatchType(_REPBLK);
    public static final MatchType MT_BLOCK =
        new MatchType(_BLOCK);
    public static final MatchType MT_AA1 =
        new MatchType(_AA1);
    public static final MatchType MT_AA2 =
        new MatchType(_AA2);
    public static final MatchType MT_AA3 =
        new MatchType(_AA3);
    public static final MatchType MT_AA4 =
        new MatchType(_AA4);
    public static final MatchType MT_AA5 =
        new MatchType(_AA5);
    public static final MatchType MT_AA6 =
        new MatchType(_AA6);
    public static final MatchType MT_AA7 =
        new MatchType(_AA7);
    public static final MatchType MT_PC1 =
        new MatchType(_PC1);
    public static final MatchType MT_PC2 =
        new MatchType(_PC2);
    public static final MatchType MT_PC3 =
        new MatchType(_PC3);
    public static final MatchType MT_PC4 =
        new MatchType(_PC4);
    public static final MatchType MT_POI =
        new MatchType(_POI);
    public static final MatchType LOC =
        new MatchType(_LOC);
    public static final MatchType INTR =
        new MatchType(_INTR);
    public static final MatchType NEARBLK =
        new MatchType(_NEARBLK);
    public static final MatchType REPBLK =
        new MatchType(_REPBLK);
    public static final MatchType BLOCK =
        new MatchType(_BLOCK);
    public static final MatchType AA1 =
        new MatchType(_AA1);
    public static final MatchType AA2 =
        new MatchType(_AA2);
    public static final MatchType AA3 =
        new MatchType(_AA3);
    public static final MatchType AA4 =
        new MatchType(_AA4);
    public static final MatchType AA5 =
        new MatchType(_AA5);
    public static final MatchType AA6 =
        new MatchType(_AA6);
    public static final MatchType AA7 =
        new MatchType(_AA7);
    public static final MatchType PC1 =
        new MatchType(_PC1);
    public static final MatchType PC2 =
        new MatchType(_PC2);
    public static final MatchType PC3 =
        new MatchType(_PC3);
    public static final MatchType PC4 =
        new MatchType(_PC4);
    public static final MatchType POI =
        new MatchType(_POI);

    /**
     * Assigned only in the private constructor, so an instance's code never changes.
     */
    private int _value;
    
    private MatchType(int value) 
    {
        _value = value;
    }
    
    /**
     * Produces the decimal code, such as "16" for POI or MT_POI.
     */
    public java.lang.String toString() 
    {
        return Integer.toString(_value);
    }

    public int intValue() 
    {
        return _value;
    }

    /**
     * Each call creates a new object, so fromInt(4) == BLOCK is false while equals is true. Any
     * value outside 0–16, such as 17 or -1, returns null, which callers must check.
     */
    public static MatchType fromInt(int value) 
    {
        switch (value) 
        {
            case _LOC:
            case _INTR:
            case _NEARBLK:
            case _REPBLK:
            case _BLOCK:
            case _AA1:
            case _AA2:
            case _AA3:
            case _AA4:
            case _AA5:
            case _AA6:
            case _AA7:
            case _PC1:
            case _PC2:
            case _PC3:
            case _PC4:
            case _POI:
                return new MatchType(value);
            default:
                return null;
        }
    }
	/**
	 * Alias that forwards to fromInt.
	 */
	public static MatchType from_int(int value)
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
        // The class is final, so only another MatchType with the same code can be equal.
        if (getClass() != otherObject.getClass()) 
        {
            return false;
        }
        MatchType other = (MatchType)otherObject;
        return (_value == other._value);
    }

    public int hashCode() 
    {
        // Example: POI hashes to 37 * 17 + 16 = 645.
        int result = 17;
        result = 37*result + _value;
        return result;
    }
}
