/*
 * Holds the outcome of a route matrix request: a result code, messages, a coverage name, and the
 * travel time and distance between each pair of locations. Time and distance are flat integer
 * collections in row-major order, indexed by from*locationCount+to. State comes from the copy
 * constructor or from loadMe reading a tokenized stream. saveMe writes the fields in the same
 * order loadMe reads them, so the two must change together.
 */
package com.solviren;

public class RouteMatrixResults extends MQObject
{
    // public static final data
	public static final int		CLASS_ID	= 1561;
	public static final String	CLASS_NAME	= "RouteMatrixResults";
    
    // private data
    private RouteMatrixResultsCode	m_lResultCode;
    private boolean 				m_bAllToAll;			//Tells if all to all array is returned.
    private int 					m_locationCount;		//Count of locations in the matrix.
    private String	 				m_strCoverageName;			// Coverage Name
    private StringCollection		m_ResultMessages;

    private IntCollection 			m_distance;          //distance in meters.
    private IntCollection 			m_time;

    
    
	// *************************************************************************************************************
	// Ctor/Dtor
	// *************************************************************************************************************
	public RouteMatrixResults()
	{
		initObject();
	}

	/**
	 * Copies field references only, so the new object shares its collections with rr, and a change
	 * to either object's messages or matrices shows in both.
	 */
	public RouteMatrixResults(RouteMatrixResults rr)
	{
		initObject();

		m_locationCount		= rr.m_locationCount;
		m_bAllToAll			= rr.m_bAllToAll;
		m_distance			= rr.m_distance; 
		m_time				= rr.m_time;
		m_lResultCode		= rr.m_lResultCode;
		m_ResultMessages	= rr.m_ResultMessages;
		m_strCoverageName	= rr.m_strCoverageName;
		
	}
	
	// *************************************************************************************************************
	// Init 
	// *************************************************************************************************************
	private void initObject()
	{
		m_lVersion = 1;

		m_locationCount		= 0;
		m_bAllToAll			= false;

		m_lResultCode		= RouteMatrixResultsCode.NOT_SPECIFIED;
		m_ResultMessages	= new StringCollection();
		m_strCoverageName	= ""; // default value.

		m_distance			= new IntCollection(); 
		m_time				= new IntCollection();
	}
	
	/**
	 * Resets the base state before restoring this class's defaults, and fresh collections replace
	 * the old ones rather than emptying them, so objects that share the old ones keep their data.
	 */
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
		
	public String getCoverageName()
	{
		return m_strCoverageName;
	}
	
	public void setCoverageName(String newCoverageName)
	{
		m_strCoverageName = newCoverageName;
	}

	// time between two locations, read from the row-major matrix
	public int getTime(int from, int to)
    {
        try{
            // The matrix has m_locationCount columns: with 3 locations, from 1 to 2 reads index
            // 1*3+2 = 5. While the count is still 0, every lookup reads index to.
            return( m_time.getAt( from * m_locationCount + to));
        }catch(Exception e){//sanity
			// Any failure, such as an index past the end, is printed and reported as 0, so callers
			// cannot tell a failed lookup from a zero time.
			System.out.println("RouteMatrixResults: getTime: Exception:"+e.getMessage());
			return 0; // sanity
            }
    }
        
	// return distance in kms.
	public double getDistance(int from, int to)
    {
    	try{
   			// Stored distances are whole meters, and dividing by 1000.0 gives kilometers as a
   			// double, so 2500 becomes 2.5; indexing matches getTime.
   			return m_distance.getAt( from * m_locationCount + to ).intValue() / 1000.0;
    	}catch(Exception e){//sanity
			System.out.println("RouteMatrixResults: getDistance: Exception:"+e.getMessage());
			return 0; // Sanity.
			}
	}
	
    public StringCollection getResultMessages()
    {
        return m_ResultMessages;
    }
	
    public void setResultCode(RouteMatrixResultsCode rCode)
    {
        m_lResultCode = rCode;
    }
    
    public RouteMatrixResultsCode getResultCode()
    {
        return m_lResultCode;
    }            

    public boolean getAllToAllFlag()
    {
        return m_bAllToAll;
    }
	
	protected void loadMe(URLStringTokenizer parser, long classVersion) throws MQException
	{
		// Load your base class
		super.loadMe(parser, classVersion);
		
		
        // Read order must mirror saveMe exactly: time, distance, result code, all-to-all flag,
        // location count, coverage name, then messages. Each collection reads its own tokens from
        // the same parser.
        m_time.loadMe(parser);
        m_distance.loadMe(parser);
		
        // fromInt builds a new code from the integer that saveMe wrote, and returns null for a
        // value it does not know.
        m_lResultCode = RouteMatrixResultsCode.fromInt( parser.nextAsInt());
		m_bAllToAll = parser.nextAsBool();
		m_locationCount = parser.nextAsInt();
	    m_strCoverageName = parser.nextToken();  

	    m_ResultMessages.loadMe(parser);
	}

	protected void saveMe(MQStringBuffer sb, boolean saveClassType)
	{
		// Save your base class
		super.saveMe(sb, saveClassType);

       	m_time.saveMe(sb,true);
        m_distance.saveMe(sb,true);
		
        // The code is written as its integer text from toString, which loadMe turns back into a
        // code through fromInt.
        sb.append(m_lResultCode.toString());
        sb.append(m_bAllToAll);
        sb.append(m_locationCount);
        sb.append(m_strCoverageName);
        
        m_ResultMessages.saveMe(sb,true);
	}
    
    public boolean equals( Object otherObject )
	{
        if ( ! super.equals( otherObject ) ) {
            return false;
        }
        
        // The cast assumes otherObject is a RouteMatrixResults once super.equals has passed.
        RouteMatrixResults other = (RouteMatrixResults)otherObject;
        
        return m_lResultCode.equals( other.m_lResultCode ) &&
        		(m_bAllToAll == other.m_bAllToAll) &&
        		(m_locationCount == other.m_locationCount) &&
        		(m_strCoverageName.equals(other.m_strCoverageName))&&
        		(m_ResultMessages.equals( other.m_ResultMessages ) )&&
        		(m_distance.equals( other.m_distance ) )&&
        		(m_time.equals( other.m_time ) );
    }
    
    //------------------------------------------------------------------------
    
    @Override
    public int hashCode(){
        int result = super.hashCode();

        result = 37 * result + m_lResultCode.hashCode();
		// A true flag adds 0 and false adds 1. The same fields that equals compares feed the hash,
		// so equal objects hash equal.
		result = 37 * result + (m_bAllToAll ? 0 : 1);
		result = 37 * result + m_locationCount;
		result = 37 * result + m_strCoverageName.hashCode();

        result = 37 * result + m_ResultMessages.hashCode();
        result = 37 * result + m_distance.hashCode();
        result = 37 * result + m_time.hashCode();
        
        return result;
    }
}
