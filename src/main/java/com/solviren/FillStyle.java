/*
 * Two fill codes kept as a small value class, with an int view, a numeric text form and a lookup
 * from the code that refuses anything else.
 */
package com.solviren;

/**
 * How a closed primitive is filled: SOLID (0) or NONE (1).
 */
public final class FillStyle
{
    private static final int _SOLID = 0;
    private static final int _NONE  = 1;

    public static final FillStyle SOLID = new FillStyle(_SOLID);
    public static final FillStyle NONE  = new FillStyle(_NONE);

    private int _value;
    private FillStyle(int value) { _value = value; }
    public String toString() { return Integer.toString(_value); }
    public int intValue() { return _value; }

    /**
     * Returns null for codes other than 0 and 1.
     */
    public static FillStyle fromInt(int value)
    {
        if (value != _SOLID && value != _NONE)
            return null;
        // A new instance is built each time, so a looked-up style equals SOLID or NONE but is not
        // the same object.
        return new FillStyle(value);
    }

    public static FillStyle from_int(int value) { return fromInt(value); }

    public boolean equals(Object otherObject)
    {
        if (this == otherObject)
            return true;
        if (otherObject == null || getClass() != otherObject.getClass())
            return false;
        return _value == ((FillStyle)otherObject)._value;
    }

    public int hashCode()
    {
        int result = 17;
        // Gives 629 for SOLID and 630 for NONE, since 17 times 37 is 629.
        result = 37 * result + _value;
        return result;
    }
}
