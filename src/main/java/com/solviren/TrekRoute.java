package com.solviren;

/***********************************************************************************************
 *	@class	TrekRoute
 *	
 ***********************************************************************************************/
public class TrekRoute extends MQObject
{
	// static constants
	public static final int CLASS_ID = 1620;
	public static final String CLASS_NAME = "TrekRoute";

	// member variables
	private ManeuverCollection maneuverList;
	/**
	 * This caches the shape points built by getShapePoints. A null value means they have not been
	 * built yet.
	 */
	private LatLngCollection m_ShapePoints;
	
	// Standard Constructor
	public TrekRoute()
	{	initObject();
	}
	
	// Local Member Methods:
	/** initObject()
	*	@method	initObject		[private]
	*/
	private void initObject()
	{	// Local Member Data Members:
		maneuverList = new ManeuverCollection();
		// Resetting the cache to null makes the next getShapePoints call rebuild it from the
		// current maneuvers.
		m_ShapePoints = null;
	}

	// Public Methods:
	/** init()
	*	@method	init			[public]
	*  @return	none
	*/
	public void init()
	{	super.init();
		initObject();
	}
	
	/** getClassId()
	*  @method	getClassId		[public]
	*  @return	int
	*/
	public int getClassId()
	{	return CLASS_ID;
	}

	/** getClassName()
	*  @method	getClassName	[public]
	*  @return  String
	*/
	public String getClassName()
	{	return CLASS_NAME;
	}
	
	/**
	 * This sums the maneuver distances. A maneuver that throws is skipped, so it adds nothing and
	 * the loop does not stop.
	 */
	public float getDistance()
	{	float distance = 0;
		int count = maneuverList.getSize();

		for(int i = 0; i < count; i++)
		{	try
			{	Maneuver pMan = maneuverList.getAt(i);
				distance += pMan.getDistance();
			}
			catch (Exception e) { }
		}
		return distance;
	}

	/**
	 * This sums the maneuver times the same way, skipping any maneuver that throws.
	 */
	public int getTime()
	{	int time = 0;
		int count = maneuverList.getSize();

		for(int i = 0; i < count; i++)
		{	try
			{	Maneuver pMan = maneuverList.getAt(i);
				time += pMan.getTime();
			}
			catch (Exception e) { }
		}
		return time;
	}
	
	/**
	 * gets the shape points of the trek route.
	 * first, initialize the list if it hasn't yet been created
	 * @return
	 */
	public LatLngCollection getShapePoints()
	{	try
		{	if(m_ShapePoints == null)
			{	m_ShapePoints = new LatLngCollection();
				// The shape is built once and reused. Maneuvers changed afterwards are not
				// reflected until init clears the cache.
				for(int i=0; i < this.getManeuvers().getSize(); i++)
				{	Maneuver man = this.getManeuvers().getAt(i);
					m_ShapePoints.append(man.getShapePoints());  
				}
			}
		}
		catch(Exception e)
		{	System.out.println("TrekRoute: getShapePoints: Exception:" + e.getMessage());
		}
		// If a maneuver throws, the partly built collection stays cached and is returned as it is.
		return m_ShapePoints;
	}

	public ManeuverCollection getManeuvers()
	{	return maneuverList;
	}

	/** 	saveMe()
	*	@method	saveMe				[protected]
	*  @param	sb					[MQStringBuffer]  -- the buffer to save in
	*  @param	saveClassType	[boolean]         -- if saving the Class Type or not
	*  @return 	void
	*/
	protected void saveMe(MQStringBuffer sb, boolean saveClassType)			
	{	super.saveMe(sb, saveClassType);
		// Only the maneuvers are written. The shape cache is derived from them and is left out of
		// saving, equality and hashing.
		maneuverList.saveMe(sb, true);
	}

	/** loadMe
	*	@method	loadMe					[protected]
	*  @param	parser         	[URLStringTokenizer] -- the tokenizer to use to load data
	*  @param	classVersion   	[long]	            -- the class version id of the data
	*  @return	void 
	*  @exception 						the MQException
	*/
	protected void loadMe(URLStringTokenizer parser, long classVersion)
		throws MQException
	{	super.loadMe(parser, classVersion);
		maneuverList.loadMe(parser);
	}



	/** Public class methods inherited from object */
	public boolean equals(Object otherObject)
	{	if(!super.equals(otherObject) )
			return false;
		//cast the original object to the correct type
		TrekRoute other = (TrekRoute) otherObject;
		return (maneuverList.equals(other.maneuverList));
	}

	public int hashCode()
	{	int result = super.hashCode();
		result = 37*result + maneuverList.hashCode();
		return result;
	}
}
// end of TrekRoute.java
