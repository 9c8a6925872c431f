/*
 * Holds one step of a route: the narrative text, street names, shape points, GEF IDs, turn type,
 * distance, time, compass heading, attribute bit flags and signs. saveMe writes these fields into
 * an MQStringBuffer after the MQObject data, and loadMe reads them back from a URLStringTokenizer
 * in exactly the same order, so the two methods must change together. initObject sets the defaults
 * used by the constructor, init and clear. The collections are created once and emptied on reset,
 * never replaced.
 */
package com.solviren;

public
class Maneuver extends MQObject
{

   public static final int CLASS_ID   = 1600;
   public static final String CLASS_NAME = "Maneuver";

       /**
        * The NORTH_HEADING-style and HEADING_NORTH-style constants carry the same values 0 to 8,
        * so either set can be compared with getDirection.
        */
       public static final int NULL_HEADING = 0;
public static final int NORTH_HEADING = 1;
public static final int NORTH_WEST_HEADING = 2;
public static final int NORTH_EAST_HEADING = 3;
public static final int SOUTH_HEADING = 4;
public static final int SOUTH_EAST_HEADING = 5;
public static final int SOUTH_WEST_HEADING = 6;
public static final int WEST_HEADING = 7;
public static final int EAST_HEADING = 8;

    public static final int HEADING_NULL =0;
    public static final int HEADING_NORTH =1;
    public static final int HEADING_NORTH_WEST =2;
    public static final int HEADING_NORTH_EAST =3;
    public static final int HEADING_SOUTH =4;
    public static final int HEADING_SOUTH_EAST =5;
    public static final int HEADING_SOUTH_WEST =6;
    public static final int HEADING_WEST =7;
    public static final int HEADING_EAST =8;
    
    public static final int TURN_TYPE_STRAIGHT =0;	    // straight ahead
    public static final int TURN_TYPE_SLIGHT_RIGHT =1;	    // slight right
    public static final int TURN_TYPE_RIGHT =2;	    // right turn
    public static final int TURN_TYPE_SHARP_RIGHT =3;	    // sharp right turn
    public static final int TURN_TYPE_REVERSE =4;	    // reverse direction (take U-turn where possible)
    public static final int TURN_TYPE_SHARP_LEFT =5;	    // sharp left turn
    public static final int TURN_TYPE_LEFT =6;	    // left turn
    public static final int TURN_TYPE_SLIGHT_LEFT =7;	    // slight left
    public static final int TURN_TYPE_RIGHT_UTURN =8;	    // take a right u turn
    public static final int TURN_TYPE_LEFT_UTURN =9;	    // take a left u turn
    public static final int TURN_TYPE_RIGHT_MERGE =10;	    // merge right
    public static final int TURN_TYPE_LEFT_MERGE =11;	    // merge left
    public static final int TURN_TYPE_RIGHT_ON_RAMP =12;	    // take the right onramp
    public static final int TURN_TYPE_LEFT_ON_RAMP =13;	    // take the left onramp
    public static final int TURN_TYPE_RIGHT_OFF_RAMP =14;	    // take the right offramp
    public static final int TURN_TYPE_LEFT_OFF_RAMP =15;	    // take the left offramp
    public static final int TURN_TYPE_RIGHT_FORK =16;	    // fork right
    public static final int TURN_TYPE_LEFT_FORK =17;	    // fork left
    public static final int TURN_TYPE_STRAIGHT_FORK =18;	    //staight at fork

    /**
     * Attributes are bit flags that can be combined: a toll road with a gate is stored as 1 | 8 =
     * 9.
     */
    public static final int ATTRIBUTE_PORTIONS_TOLL = 1;
    public static final int ATTRIBUTE_PORTIONS_UNPAVED = 2;
    public static final int ATTRIBUTE_POSSIBLE_SEASONAL_ROAD_CLOSURE = 4;
    public static final int ATTRIBUTE_GATE = 8;
    
    // Bit flag attribute. To check, bitwise-and using this attribute
    public static final int ATTRIBUTE_FERRY = 0x0010;


    private String	m_Narrative;
    private StringCollection 
			m_Streets = new StringCollection();
    private LatLngCollection
	        m_shapePoints = new LatLngCollection();
    private IntCollection 
                        m_GEFIDs = new IntCollection();

    private int        m_TurnType;
    private float      m_Distance;
    private int        m_Time;
    private int        m_Direction;
    private int	   m_Attributes;
    private SignCollection m_Signs = new SignCollection();

    public Maneuver() { initObject();}

    /**
     * A turn type and time of -1 mark values that have not been set. A direction of 0 is
     * NULL_HEADING.
     */
    private void initObject()
    {
        m_lVersion = 1;
        m_Narrative = "";
        m_Streets.removeAll();
	m_shapePoints.removeAll();
        m_GEFIDs.removeAll();
        m_TurnType = -1;
        m_Distance = 0.0f;
        m_Time = -1;
        m_Direction = 0;
	m_Attributes = 0;
        m_Signs.removeAll();
    }

    public void  init() { super.init(); initObject(); }

    /**
     * Resets every field to its default and always reports 1.
     */
    public int clear() { initObject(); return 1; }

    public int getClassId()
    {return CLASS_ID;}

    public String getClassName()
    {return CLASS_NAME;}

    public void setTurnType(int type)
    {
  m_TurnType = type;
    }


    public int getTurnType()
    {
  return m_TurnType;
    }

    public void setDistance(float distance)
    {
        m_Distance = distance;
    }

    public float getDistance()
    {
        return m_Distance;
    }

    public void setTime(int seconds)
    {
        m_Time = seconds;
    }

    public int getTime()
    {
        return m_Time;
    }

    public void setDirection(int direction)
    {
        m_Direction = direction;
    }

    public int getDirection()
    {
        return m_Direction;
    }

    /**
     * Returns an empty string for NULL_HEADING or for any value outside 1 to 8.
     */
    public String getDirectionName()
	{
		switch (m_Direction)
		{
			case NORTH_HEADING:		return "North";
			case NORTH_WEST_HEADING:return "Northwest";
			case NORTH_EAST_HEADING:return "Northeast";
			case SOUTH_HEADING:		return "South";
			case SOUTH_EAST_HEADING:return "Southeast";
			case SOUTH_WEST_HEADING:return "Southwest";
			case WEST_HEADING:		return "West";
			case EAST_HEADING:		return "East";
		}

		return "";
	}

    public void setAttributes(int attributes) {
        m_Attributes = attributes;
    }

    public int getAttributes() {
        return m_Attributes;
    }

    /**
     * The getters return the live collections, so callers fill or change a maneuver's streets,
     * shape points, GEF IDs and signs through them.
     */
    public StringCollection getStreets()
    {
  return m_Streets;
    }

    public LatLngCollection getShapePoints()
    {
	return m_shapePoints;
    }

    public IntCollection getGEFIDs()
    {
        return m_GEFIDs;
    }

    public SignCollection getSigns() {
        return m_Signs;
    }

    public void setNarrative(String narrative)
    {
  m_Narrative = narrative;
    }

    public String getNarrative()
    {
  return m_Narrative;
    }

    /**
     * The field order here is the wire format that loadMe expects. The distance goes through the
     * float append, so only six fraction digits survive a save and reload.
     */
    protected void saveMe(MQStringBuffer sb, boolean saveClassType) 
    {
        super.saveMe(sb, saveClassType);
        sb.append(m_Narrative);
        m_Streets.saveMe(sb, true);
        sb.append(m_TurnType);
	sb.append(m_Distance);
	sb.append(m_Time);
	sb.append(m_Direction);
	m_shapePoints.saveMe(sb,true);
        m_GEFIDs.saveMe(sb, true);
        sb.append(m_Attributes);
        m_Signs.saveMe(sb, true);
    }

    /**
     * The reads must match saveMe's write order field for field, or every later token would be
     * read into the wrong field.
     */
    protected void loadMe(URLStringTokenizer parser, long classVersion)
    throws MQException
    {
        super.loadMe(parser, classVersion);
        m_Narrative = parser.nextToken();
        m_Streets.loadMe(parser);
        m_TurnType = parser.nextAsInt();
	m_Distance = parser.nextAsFloat();
	m_Time     = parser.nextAsInt();
	m_Direction = parser.nextAsInt();
	m_shapePoints.loadMe(parser);
        m_GEFIDs.loadMe(parser);
        m_Attributes = parser.nextAsInt();
        m_Signs.loadMe(parser);
    }

    /**
     * The float distance is compared exactly with ==, and the collections are compared with their
     * own equals.
     */
    public boolean equals(Object otherObject)
    {	
    	if (!super.equals(otherObject))
         	return false;
		Maneuver other = (Maneuver) otherObject;

		return (this.m_Narrative.equals(other.m_Narrative)
	    && this.m_Streets.equals(other.m_Streets)
		&& this.m_shapePoints.equals(other.m_shapePoints)
		&& this.m_GEFIDs.equals(other.m_GEFIDs)
		&& this.m_TurnType == other.m_TurnType
		&& this.m_Distance == other.m_Distance
		&& this.m_Time == other.m_Time
		&& this.m_Direction == other.m_Direction
		&& this.m_Attributes == other.m_Attributes
        && this.m_Signs.equals(other.m_Signs));
    }

    /**
     * Each field, including the distance's float bits, is folded in with multiplier 37, after the
     * MQObject hash.
     */
    public int hashCode()
    {
      int result = super.hashCode();
      result = 37 * result + m_Narrative.hashCode();
      result = 37 * result + m_Streets.hashCode();
	  result = 37 * result + m_shapePoints.hashCode();
	  result = 37 * result + m_GEFIDs.hashCode();
	  result = 37 * result + m_TurnType;
	  result = 37 * result + Float.floatToIntBits(m_Distance);
	  result = 37 * result + m_Time;
	  result = 37 * result + m_Direction;
      result = 37 * result + m_Attributes;
      result = 37 * result + m_Signs.hashCode();
      return result;
    }
}
