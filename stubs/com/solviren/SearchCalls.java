package com.solviren;

/**
 * Part of the STAND-IN mapping server (see MapServerStub).
 */
class SearchCalls
{
	SearchCalls(MapServerStub stub)
	{
	}
}
