package com.solviren;

/**
 * When a primitive is drawn. The codes are those of DefaultTrigger, so the two convert through
 * intValue and fromInt.
 */
public final class DrawTrigger
{
    private static final int _BEFORE_TEXT = 3588;
    private static final int _AFTER_TEXT  = 3618;

    public static final DrawTrigger BEFORE_TEXT = new DrawTrigger(_BEFORE_TEXT);
    public static final DrawTrigger AFTER_TEXT  = new DrawTrigger(_AFTER_TEXT);

    private int _value;
    private DrawTrigger(int value) { _value = value; }
    public String toString() { return Integer.toString(_value); }
    public int intValue() { return _value; }

    /**
     * Any non-negative code is accepted, as DefaultTrigger does. Only negative values return null.
     */
    public static DrawTrigger fromInt(int value)
    {
        if (value > -1)
            return new DrawTrigger(value);
        return null;
    }

    public static DrawTrigger from_int(int value) { return fromInt(value); }

    public boolean equals(Object otherObject)
    {
        if (this == otherObject)
            return true;
        if (otherObject == null || getClass() != otherObject.getClass())
            return false;
        return _value == ((DrawTrigger)otherObject)._value;
    }

    public int hashCode()
    {
        int result = 17;
        result = 37 * result + _value;
        return result;
    }
}
