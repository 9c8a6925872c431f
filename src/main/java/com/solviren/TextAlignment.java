package com.solviren;

/**
 * Each value is a separate bit, so flags combine without overlap. For example Left|Top is 0x22.
 */
public interface TextAlignment
{
	// The values are OR-ed together
	int Center    = 0x0001;
	int Left      = 0x0002;
	int Right     = 0x0004;
	int Baseline  = 0x0008;
	int Bottom    = 0x0010;
	int Top       = 0x0020;
    
	// The values are OR-ed together
	int CENTER  =   0x0001;
	int LEFT    =   0x0002;
	int RIGHT   =   0x0004;
	int BASELINE =  0x0008;
	int BOTTOM  =   0x0010;
	int TOP     =   0x0020;
}
