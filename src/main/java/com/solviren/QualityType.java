/*
 * Defines a closed set of quality levels backed by the ints 0 to 2, with two public constant names
 * for each level, conversion to and from int, and equality by value, so instances built separately
 * still compare equal.
 */
package com.solviren;

public final class QualityType
{
   
    private static final int _EXACT = 0;
    private static final int _GOOD = 1;
    private static final int _APPROX = 2;

    
    public static final QualityType QT_EXACT = new QualityType(_EXACT);
    public static final QualityType QT_GOOD = new QualityType(_GOOD);
    public static final QualityType QT_APPROX = new QualityType(_APPROX);
    public static final QualityType EXACT = new QualityType(_EXACT);
    public static final QualityType GOOD = new QualityType(_GOOD);
    public static final QualityType APPROX = new QualityType(_APPROX);
    
    private int _value;
    
    private QualityType(int value)
    {
        _value = value;
    }

    public String toString()
    {
        return Integer.toString (_value);
    }

    
    public int intValue()
    {
        return _value;
    }

    /**
     * Builds a new instance for 0, 1 or 2 and returns null for any other value, so compare results
     * with equals rather than ==; fromInt(1) equals GOOD but is a different object.
     */
    public static QualityType fromInt(int value)
    {
        switch  (value)
        {
        case ( _EXACT ):
                break;
        case ( _GOOD ):
                break;
        case ( _APPROX ):
                break;
        default:
                return null;
        }
        return new QualityType(value);
    }

    public static QualityType from_int(int value)
    {
    		return fromInt(value);
    }

    public boolean equals(Object otherObject) {
        if (this == otherObject) {
            return(true);
        }

        if (otherObject == null) {
            return(false);
        }

        if (getClass() != otherObject.getClass()) {
            return(false);
        }

        final QualityType other = (QualityType) otherObject;
        return _value == other._value;
    }

    /**
     * Hashes only the int value, matching equals; GOOD gives 37 * 17 + 1 = 630.
     */
    public int hashCode() {
        int result = 17;
        result = 37 * result + _value;
        return(result);
    }
    
} // QualityTypes
