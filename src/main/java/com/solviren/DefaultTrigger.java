/*
 * Wraps an int trigger value in a small object with six predefined instances, while fromInt can
 * build an instance for any non-negative value. Instances compare and hash by value, so a fromInt
 * result equals the predefined constant with the same number even though it is a different object.
 */
package com.solviren;

public final class DefaultTrigger
{
    /**
     * The fields are not final, but the constants below take their values at class initialisation,
     * so later changes would not reach them.
     */
    private static int
        _DRAW_BEFORE_POLYGONS = 3585,
        _DRAW_AFTER_POLYGONS = 3586,
        _DRAW_BEFORE_TEXT = 3588,
        _DRAW_AFTER_TEXT = 3618,
        _DRAW_BEFORE_ROUTE_HIGHLIGHT = 3616,
        _DRAW_AFTER_ROUTE_HIGHLIGHT = 3617;

   public static final DefaultTrigger
        mqDrawBeforePolygons = new DefaultTrigger(DefaultTrigger._DRAW_BEFORE_POLYGONS),
        mqDrawAfterPolygons = new DefaultTrigger(DefaultTrigger._DRAW_AFTER_POLYGONS),
        mqDrawBeforeText = new DefaultTrigger(DefaultTrigger._DRAW_BEFORE_TEXT),
        mqDrawAfterText = new DefaultTrigger(DefaultTrigger._DRAW_AFTER_TEXT),
        mqDrawBeforeRouteHighlight = new DefaultTrigger(DefaultTrigger._DRAW_BEFORE_ROUTE_HIGHLIGHT),
        mqDrawAfterRouteHighlight = new DefaultTrigger(DefaultTrigger._DRAW_AFTER_ROUTE_HIGHLIGHT);
    private int _value;
    private DefaultTrigger(int value) { _value = value; };
    public String toString() { return Integer.toString(_value); };
    public int intValue() { return _value; };
    /**
     * Any value of 0 or more gets a new instance, even one outside the six listed, and a negative
     * value gives null.
     */
    public static DefaultTrigger fromInt(int value)
        {
            if (value > -1)
            {
                return new DefaultTrigger(value);
            }
            else return null;
        };
    public static DefaultTrigger from_int(int value)
        {
            return fromInt(value);
        };
    public boolean equals(Object otherObject)
    {
        if(this == otherObject)
            return true;

        if(otherObject == null)
            return false;

        if(this.getClass() != otherObject.getClass())
            return false;

        DefaultTrigger other = (DefaultTrigger) otherObject;

        return(_value == other._value);
    }

    public int hashCode()
    {
        // Example: the value 3585 gives 37 * 17 + 3585 = 4214.
        int result = 17;

        result = 37*result + _value;
        return result;
    }
}
