package com.solviren;

/**
 * Value type over the integer codes -1 to 3. Each factory call and each paired constant is a
 * separate instance, so compare codes with equals, never with ==.
 */
public final class RouteResultsCode 
{

	// Private constructor prevents construction outside this class
	private RouteResultsCode(int value)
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
	 * Returns null for any value other than -1, 0, 1, 2 or 3. Otherwise it returns a new instance
	 * that is equal to the matching constant but not identical to it.
	 */
	public static RouteResultsCode fromInt(int value)
	{
		if (value!=_SUCCESS &&
			value!=_INVALID_LOCATION &&
			value!=_ROUTE_FAILURE &&
			value!=_NO_DATASET_FOUND &&
			value!=_NOT_SPECIFIED) return null;
		return new RouteResultsCode(value);
	}
	public static RouteResultsCode from_int(int value)
	{
	    return fromInt(value);
	}
	
	public boolean equals(Object otherObject)
	{
	    // a quick test to see if the objects are identical
	    if (this == otherObject) return true;
	
	    // must return false if the explicit parameter is null
	    if (otherObject == null) return false;
	
	    // if the classes don't match, they can't be equal
	    if (getClass() != otherObject.getClass()) return false;
	
	    // test whether the instance variables have identical values
	    RouteResultsCode other = (RouteResultsCode)otherObject;
	    return _value == other._value;
	}
	
	/**
	 * Depends only on the value, so equal codes hash alike. For example Success gives 17*37+0 =
	 * 629 and NotSpecified gives 628.
	 */
	public int hashCode()
	{
	    int result = 17; // start with a non-zero constant
	    result = 37 * result + _value;
	    return result;
	}
  
	  // Private data
	  private int _value;
	  
	  
	  private final static int _NOT_SPECIFIED=-1;
		private final static int _SUCCESS=0;
		private final static int _INVALID_LOCATION=1;
		private final static int _ROUTE_FAILURE=2;
		private final static int _NO_DATASET_FOUND=3;
		  
	// Public instances
	  public final static RouteResultsCode NotSpecified = new RouteResultsCode(_NOT_SPECIFIED);
	public final static RouteResultsCode Success = new RouteResultsCode(_SUCCESS);
	public final static RouteResultsCode InvalidLocation = new RouteResultsCode(_INVALID_LOCATION);
	public final static RouteResultsCode RouteFailure = new RouteResultsCode(_ROUTE_FAILURE);
	public final static RouteResultsCode NoDatasetFound = new RouteResultsCode(_NO_DATASET_FOUND);
	/**
	 * The upper-case names duplicate the mixed-case ones with the same values. They are distinct
	 * objects that are equal under equals.
	 */
	public final static RouteResultsCode NOT_SPECIFIED = new RouteResultsCode(_NOT_SPECIFIED);
	public final static RouteResultsCode SUCCESS = new RouteResultsCode(_SUCCESS);
	public final static RouteResultsCode INVALID_LOCATION = new RouteResultsCode(_INVALID_LOCATION);
	public final static RouteResultsCode ROUTE_FAILURE = new RouteResultsCode(_ROUTE_FAILURE);
	public final static RouteResultsCode NO_DATASET_FOUND = new RouteResultsCode(_NO_DATASET_FOUND);
}
