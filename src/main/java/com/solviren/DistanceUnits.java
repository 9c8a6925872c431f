package com.solviren;

/**
 * Units of distance: miles (0) or kilometers (1). fromInt hands back the constants themselves, so
 * a unit read back from text still compares == to them.
 */
public final class DistanceUnits
{
    private DistanceUnits(int value) {_value = value;}
    private static final int _MILES      = 0;
    private static final int _KILOMETERS = 1;

    public static final DistanceUnits MILES      = new DistanceUnits(_MILES);
    public static final DistanceUnits KILOMETERS = new DistanceUnits(_KILOMETERS);

    private int _value;

    public String toString() {return Integer.toString(_value);}

    public int intValue() {return _value;}

    /**
     * Returns null for values other than 0 and 1.
     */
    public static DistanceUnits fromInt(int value)
    {
        switch (value)
        {
            case _MILES:
                return MILES;
            case _KILOMETERS:
                return KILOMETERS;
            default:
                return null;
        }
    }

    public static DistanceUnits from_int(int value) { return fromInt(value); }

    public boolean equals(Object otherObject)
    {
        if (this == otherObject)
            return true;
        if (otherObject == null || getClass() != otherObject.getClass())
            return false;
        return _value == ((DistanceUnits)otherObject)._value;
    }

    public int hashCode()
    {
        int result = 17;
        result = 37 * result + _value;
        return result;
    }
}
