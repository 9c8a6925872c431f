package com.solviren;

/**
 * Part of the STAND-IN mapping server (see MapServerStub).
 */
class GeoRouteCalls
{
	GeoRouteCalls(MapServerStub stub)
	{
	}
}
