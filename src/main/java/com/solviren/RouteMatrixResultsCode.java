/*
 * Represents a route matrix status as a value object that wraps one integer, from -1 for not
 * specified, through 0 for success, up to 6. Two sets of public constants name the same eight
 * values, and fromInt builds fresh instances. Codes must therefore be compared with equals, which
 * matches on the integer alone, not with ==.
 */
package com.solviren;

public final class RouteMatrixResultsCode {
    
    // private data
    private static final int
            _NOT_SPECIFIED                  = -1,

            // Status codes.
            _SUCCESS                        = 0,
    		_INVALID_LOCATION               = 1,
    		_ROUTE_FAILURE                  = 2,
    		_NO_DATASET_FOUND               = 3,
    		_INVALID_OPTION                 = 4,
    		_PARTIAL_SUCCESS                = 5,
    		_EXCEEDED_MAX_LOCATIONS         = 6;
                        
    /**
     * Each constant here and its upper-case twin below are distinct objects with the same value,
     * so == between them is false while equals is true.
     */
    public static final RouteMatrixResultsCode
            NotSpecified                    = new RouteMatrixResultsCode( _NOT_SPECIFIED ),
            Success                         = new RouteMatrixResultsCode( _SUCCESS ),
            InvalidLocation                 = new RouteMatrixResultsCode( _INVALID_LOCATION  ),
			RouteFailure                    = new RouteMatrixResultsCode( _ROUTE_FAILURE  ),
			NoDatasetFound                  = new RouteMatrixResultsCode( _NO_DATASET_FOUND ),
			InvalidOption                   = new RouteMatrixResultsCode( _INVALID_OPTION ),
			PartialSuccess                  = new RouteMatrixResultsCode( _PARTIAL_SUCCESS ),
			ExceededMaxLocations            = new RouteMatrixResultsCode( _EXCEEDED_MAX_LOCATIONS );

    public static final RouteMatrixResultsCode
            NOT_SPECIFIED                   = new RouteMatrixResultsCode( _NOT_SPECIFIED ),
            SUCCESS                         = new RouteMatrixResultsCode( _SUCCESS ),
            INVALID_LOCATION                = new RouteMatrixResultsCode( _INVALID_LOCATION  ),
			ROUTE_FAILURE                   = new RouteMatrixResultsCode( _ROUTE_FAILURE ),
			NO_DATASET_FOUND                = new RouteMatrixResultsCode( _NO_DATASET_FOUND ),
			INVALID_OPTION                  = new RouteMatrixResultsCode( _INVALID_OPTION ),
			PARTIAL_SUCCESS                 = new RouteMatrixResultsCode( _PARTIAL_SUCCESS ),
			EXCEEDED_MAX_LOCATIONS			= new RouteMatrixResultsCode( _EXCEEDED_MAX_LOCATIONS );

    private int _value;
    
    /**
     * Private, so the only instances are the constants and those that fromInt creates.
     */
    private RouteMatrixResultsCode( int value )
	{
        super();
		_value = value;
	}
	
	public String toString()
	{
        // Gives the bare integer as text, such as "-1" for NOT_SPECIFIED.
        // RouteMatrixResults.saveMe writes this text, and its loadMe reads it back as an int.
        return Integer.toString(_value);
	}

	public int intValue()
	{
		return _value;
	}

	static
    public RouteMatrixResultsCode fromInt( int value )
    {
        // Each known value yields a new instance rather than one of the constants, and any other
        // integer, such as 7, returns null.
        switch ( value )
        {
			case _SUCCESS:
				return new RouteMatrixResultsCode( value );
			case _INVALID_LOCATION:
				return new RouteMatrixResultsCode( value );
			case _ROUTE_FAILURE:
				return new RouteMatrixResultsCode( value );
			case _NO_DATASET_FOUND:
				return new RouteMatrixResultsCode( value );
			case _NOT_SPECIFIED:
				return new RouteMatrixResultsCode( value );
			case _INVALID_OPTION:
				return new RouteMatrixResultsCode( value );
			case _PARTIAL_SUCCESS:
				return new RouteMatrixResultsCode( value );
			case _EXCEEDED_MAX_LOCATIONS:
				return new RouteMatrixResultsCode( value );
            default:
                return null;
        }
    }

	/**
	 Same as fromInt().
	 */
	static
    public RouteMatrixResultsCode from_int( int value )
	{
		return fromInt( value );
	}
	
	public boolean equals( Object otherObject ) {

        if ( this == otherObject ) {
            return true;
        }

        if ( otherObject == null ) {
            return false;
        }

        // Requires the exact same class; with the class final, no subclass instance can pass this
        // test.
        if ( getClass() != otherObject.getClass() ) {
            return false;
        }

        RouteMatrixResultsCode other = (RouteMatrixResultsCode)otherObject;
        return _value == other._value;
	}


    @Override
    public int hashCode(){

        int result = 17;

        // Starts from 17 and mixes in the value, so equal codes hash equal; NOT_SPECIFIED hashes
        // to 37*17-1 = 628.
        result = 37 * result + _value;

        return result;
    }

	
}
