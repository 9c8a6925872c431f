/*
 * Holds the result of a route request: a result code, messages, a coverage name, the locations and
 * a collection of trek routes. Total time, total distance and the combined shape points are never
 * streamed. They start as the sentinels -1, -1 and null, and the first request computes them by
 * summing or appending over the trek routes and then caches them. loadMe and saveMe move the other
 * fields in one fixed order, and locations take part only when the object version is above 0.
 */
package com.solviren;

public class RouteResults extends MQObject
{
    // public static data
	public static final int		CLASS_ID	= 1560;
	public static final String	CLASS_NAME	= "RouteResults";
    
    // private data
    private double 					m_dDistance;			// summed from the trek routes
    private int 					m_Time;					// summed from the trek routes
    private RouteResultsCode		m_lResultCode;
    private StringCollection		m_ResultMessages;
    private TrekRouteCollection		m_TrekRouteCollection;
    private LatLngCollection		m_ShapePoints;
    private String					m_strCoverageName;			// Coverage Name
    private LocationCollection		m_Locations;				// collection of locations
    
	// *************************************************************************************************************
	// Ctor/Dtor
	// *************************************************************************************************************
	public RouteResults()
	{
		initObject();
	}

	/**
	 * Copies references, so the copy shares its collections with rr and takes rr's cached totals
	 * and shape points as they stand, whether computed or not.
	 */
	public RouteResults(RouteResults rr)
	{
		initObject();
		m_dDistance				= rr.m_dDistance;
		m_Time					= rr.m_Time;
		m_lResultCode			= rr.m_lResultCode;
		m_ResultMessages		= rr.m_ResultMessages;
		m_TrekRouteCollection	= rr.m_TrekRouteCollection;
		m_ShapePoints			= rr.m_ShapePoints;
		m_strCoverageName		= rr.m_strCoverageName;
		m_Locations				= rr.m_Locations;
	}
	
	// *************************************************************************************************************
	// Init 
	// *************************************************************************************************************
	private void initObject()
	{
		// A distance and time of -1 and null shape points mark the cached values as not yet
		// computed. init() restores these, so the getters compute them again afterwards.
		m_lVersion = 1;

		m_dDistance				= -1;
		m_Time					= -1;
		m_lResultCode			= RouteResultsCode.NOT_SPECIFIED;
		m_ResultMessages		= new StringCollection();
		m_TrekRouteCollection	= new TrekRouteCollection();
		m_ShapePoints			= null;
		m_strCoverageName		= ""; // default value.
		m_Locations				= new LocationCollection(); 
	}
	public void init()
	{
		super.init();
		initObject();
	}

	// *************************************************************************************************************
	// Base Class Overrides 
	// *************************************************************************************************************
	public int getClassId()
	{
		return CLASS_ID;
	}

	public String getClassName()
	{
		return CLASS_NAME;
	}

	protected void loadMe(URLStringTokenizer parser, long classVersion) throws MQException
	{
		// Load your base class
		super.loadMe(parser, classVersion);
		
		// Locations are read only when the version is above 0, and saveMe applies the same test,
		// so the token order stays aligned.
		if ( getObjectVersion() > 0 )
			m_Locations.loadMe( parser ); // -- LocationCollection --

		// The result code follows as an integer, then the coverage name and the messages, in the
		// order saveMe writes them.
		m_lResultCode	= RouteResultsCode.fromInt(parser.nextAsInt()); // -- int --
        m_strCoverageName = parser.nextToken();  // -- asciiz --
        
        m_ResultMessages.loadMe(parser); // -- StringCollection --  

        // The cached totals and shape points were cleared by the init() that loadMeBase calls,
        // so they are computed again from these trek routes.
        m_TrekRouteCollection.loadMe(parser); // -- TrekRouteCollection --
	}

	protected void saveMe(MQStringBuffer sb, boolean saveClassType)
	{
		// Save your base class
		super.saveMe(sb, saveClassType);
		
		if ( getObjectVersion() > 0 )
			m_Locations.saveMe( sb, true );	

		sb.append(m_lResultCode.toString()); // -- int --
        sb.append(m_strCoverageName); // -- asciiz --       
        
        m_ResultMessages.saveMe(sb,true); // -- StringCollection --   

        // Trek routes are written last to match loadMe; the cached totals and shape points are not
        // written.
        m_TrekRouteCollection.saveMe(sb, true); // -- TrekRouteCollection --
	}
    
    public String getCoverageName()
    {
        return m_strCoverageName;
    }
    
    public void setCoverageName(String newCoverageName)
    {
        m_strCoverageName = newCoverageName;
    }
    
	public LocationCollection getLocations()
	{
		return m_Locations;
	}
	
	// total time of all trek routes
	public int getTime()
    {
		try
		{
			// Time is summed lazily from the trek routes on first call
			if ( m_Time < 0 )
			{
				// Starts from 0 so the -1 sentinel is not added in. Trek routes of 300 and 450
				// give 750, and later calls return 750 without looping.
				m_Time = 0;
				
				for ( int i = 0; i < m_TrekRouteCollection.getSize(); i++ )
				{
					TrekRoute tr = m_TrekRouteCollection.getAt( i );
					m_Time += tr.getTime();
				}
			}
		}
		catch ( Exception e ) // sanity
		{
			// A failure is printed, and the current value of m_Time is returned.
			System.out.println("RouteResults: getTime: Exception:"+e.getMessage());
		}
        
		return m_Time;
	}
        
	// total distance of all trek routes
	public double getDistance()
	{
		try
		{
			// Follows the same lazy pattern as getTime, where any negative value means not yet
			// summed. Distances of 1.5 and 2.25 give 3.75, which is kept for later calls.
			if ( m_dDistance < 0 )
			{
				m_dDistance = 0;

				for ( int i = 0; i < m_TrekRouteCollection.getSize(); i++ )
				{
					TrekRoute tr = m_TrekRouteCollection.getAt( i );
					m_dDistance += tr.getDistance();
				}
			}
		}
		catch ( Exception e )
		{
			System.out.println("RouteResults: getDistance: Exception:"+e.getMessage());
		}

		return m_dDistance;
	}
	
    public TrekRouteCollection getTrekRoutes()
	{
		return m_TrekRouteCollection;
	}
	
    public LatLngCollection getShapePoints()
	{
		try
		{
			if ( m_ShapePoints == null )
			{
				// Each trek route's shape points are appended, in collection order, to this single
				// new collection, and the cached collection is reused from then on.
				m_ShapePoints = new LatLngCollection();

				for ( int i = 0; i < m_TrekRouteCollection.getSize(); i++ )
				{
					TrekRoute tr = m_TrekRouteCollection.getAt( i );
					m_ShapePoints.append( tr.getShapePoints() );
				}
			}
		}
		catch ( Exception e )
		{
			// The message is printed, and whatever was assembled so far is returned and kept.
			System.out.println("RouteResults: getShapePoints: Exception:"+e.getMessage());
		}

		return m_ShapePoints;
	}	
	
    public StringCollection getResultMessages()
    {
        return m_ResultMessages;
    }
	
    public void setResultCode(RouteResultsCode rCode)
    {
        m_lResultCode = rCode;
    }
    
    public RouteResultsCode getResultCode()
    {
        return m_lResultCode;
    }
    
    public boolean equals( Object otherObject )
	{
        if ( ! super.equals( otherObject ) ) {
            return false;
        }
        
        RouteResults other = (RouteResults)otherObject;
        
        // Cached time, distance and shape points are left out, so two objects that differ only in
        // whether those were computed still compare equal. The cast assumes super.equals has
        // passed.
        return m_lResultCode.equals( other.m_lResultCode ) &&
                m_ResultMessages.equals( other.m_ResultMessages ) &&
                m_TrekRouteCollection.equals( other.m_TrekRouteCollection) &&
                m_strCoverageName.equals(other.m_strCoverageName)&&
                m_Locations.equals(other.m_Locations);
    }
    
    public int hashCode(){
        
        int result = super.hashCode();
        
        // Hashes the same five fields that equals compares, using the 37 multiplier, so equal
        // objects hash equal.
        result = 37 * result + m_lResultCode.hashCode();
        
        result = 37 * result + m_ResultMessages.hashCode();
        result = 37 * result + m_TrekRouteCollection.hashCode();        
        result = 37 * result + m_strCoverageName.hashCode();
        result = 37 * result + m_Locations.hashCode();
        
        return result;
    }
}
