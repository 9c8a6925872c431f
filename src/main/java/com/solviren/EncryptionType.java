/*
 * Names the request encryption as a small closed set of values held as a long, with int and long
 * views and a text form that is the bare number.
 */
package com.solviren;

/**
 * How Exec encrypts its requests: 0 sends them plain, 1 encrypts them with MQRandomShuffleEncryptor.
 */
public final class EncryptionType
{
    private EncryptionType(long value) {_value = value;}
    private static final long _NONE           = 0;
    private static final long _RANDOM_SHUFFLE = 1;

    public static final EncryptionType NONE           = new EncryptionType(_NONE);
    public static final EncryptionType RANDOM_SHUFFLE = new EncryptionType(_RANDOM_SHUFFLE);

    private long _value;

    public String toString() {return Long.toString(_value);}

    public int intValue() {return (int)_value;}

    public long longValue() {return _value;}

    public static EncryptionType fromInt(int value)
    {
        if (value != _NONE && value != _RANDOM_SHUFFLE)
            return null;
        // Builds a new instance rather than returning NONE or RANDOM_SHUFFLE, so compare results
        // with equals, not ==.
        return new EncryptionType(value);
    }

    public static EncryptionType from_int(int value) { return fromInt(value); }

    public boolean equals(Object otherObject)
    {
        if (this == otherObject)
            return true;
        if (otherObject == null || getClass() != otherObject.getClass())
            return false;
        return _value == ((EncryptionType)otherObject)._value;
    }

    public int hashCode()
    {
        int result = 17;
        // Folds the long's high and low halves together before mixing, so every bit of the value
        // affects the int hash.
        result = 37 * result + (int)(_value ^ (_value >>> 32));
        return result;
    }
}
