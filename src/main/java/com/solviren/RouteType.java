package com.solviren;

/**
 * Value type over the integer codes 0 to 4. Paired constants and factory results are distinct
 * objects, so compare them with equals rather than ==.
 */
public final class RouteType
{

    // Private constructor prevents construction outside this class

    private RouteType(int value)
    {
        _value = value;
    }

    public String toString()
    {
        return Integer.toString(_value);
    }

    public int intValue()
    {
        return _value;
    }

    /**
     * Returns null for values outside 0..4. Otherwise it returns a new instance that is equal to
     * the matching constant but not identical to it.
     */
    public static RouteType fromInt(int value)
    {
        if (value != _FASTEST && value != _SHORTEST && value != _PEDESTRIAN && value != _OPTIMIZED && value != _SELECT_DATASET_ONLY)
            return null;
        return new RouteType(value);
    }

    public static RouteType from_int(int value)
    {
        return fromInt(value);
    }

    public boolean equals(Object otherObject)
    {
        // a quick test to see if the objects are identical
        if (this == otherObject)
            return true;

        // must return false if the explicit parameter is null
        if (otherObject == null)
            return false;

        // if the classes don't match, they can't be equal
        if (getClass() != otherObject.getClass())
            return false;

        // test whether the instance variables have identical values
        RouteType other = (RouteType) otherObject;
        return _value == other._value;
    }

    /**
     * Hash is 17*37 plus the value. For example Fastest gives 629 and SelectDatasetOnly gives 633,
     * which keeps it consistent with equals.
     */
    public int hashCode()
    {
        int result = 17; // start with a non-zero constant
        result = 37 * result + _value;
        return result;
    }

    // Private data
    private int _value;

    private final static int _FASTEST = 0;
    private final static int _SHORTEST = 1;
    private final static int _PEDESTRIAN = 2;
    private final static int _OPTIMIZED = 3;
    private final static int _SELECT_DATASET_ONLY = 4;

    // Public instances
    public final static RouteType Fastest = new RouteType(_FASTEST);
    public final static RouteType Shortest = new RouteType(_SHORTEST);
    public final static RouteType Pedestrian = new RouteType(_PEDESTRIAN);
    public final static RouteType Optimized = new RouteType(_OPTIMIZED);
    public final static RouteType SelectDatasetOnly = new RouteType(
            _SELECT_DATASET_ONLY);
    /**
     * The upper-case names repeat the mixed-case constants with the same values. They are separate
     * objects that compare equal.
     */
    public final static RouteType FASTEST = new RouteType(_FASTEST);
    public final static RouteType SHORTEST = new RouteType(_SHORTEST);
    public final static RouteType PEDESTRIAN = new RouteType(_PEDESTRIAN);
    public final static RouteType OPTIMIZED = new RouteType(_OPTIMIZED);
    public final static RouteType SELECT_DATASET_ONLY = new RouteType(
            _SELECT_DATASET_ONLY);
}
