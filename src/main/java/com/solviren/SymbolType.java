package com.solviren;

/**
 * Value type over 0 (raster) and 1 (vector). Constants and factory results are distinct objects,
 * so compare them with equals.
 */
public final class SymbolType {

	// Private constructor prevents construction outside this class
	private SymbolType(int value)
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
	 * Accepts only 0 and 1. Any other value yields null rather than an exception.
	 */
	public static SymbolType fromInt(int value)
	{
		if (value != _RASTER && value != _VECTOR)
			return null;
		return new SymbolType(value);
	}

	public static SymbolType from_int(int value)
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
		SymbolType other = (SymbolType) otherObject;
		return _value == other._value;
	}

	/**
	 * Raster hashes to 629 and Vector to 630, computed as 17*37 plus the value.
	 */
	public int hashCode()
	{
		int result = 17; // start with a non-zero constant
		result = 37 * result + _value;
		return result;
	}

	// Private data
	private int _value;

	private final static int _RASTER = 0;
	private final static int _VECTOR = 1;

	// Public instances
	public final static SymbolType Raster = new SymbolType(_RASTER);
	public final static SymbolType Vector = new SymbolType(_VECTOR);
	/**
	 * Upper-case duplicates, equal to Raster and Vector but not identical to them.
	 */
	public final static SymbolType RASTER = new SymbolType(_RASTER);
	public final static SymbolType VECTOR = new SymbolType(_VECTOR);
}
