/*
 * TextPrimitive holds the colours, font, position, text and alignment of a drawn text item and
 * serializes them as a flat token list. saveMe appends these fields after the superclass's fields,
 * and loadMe reads them back in exactly the same order, so the two methods must change together.
 * The alignment token is written and read only when getObjectVersion() is at least 1. initObject
 * supplies defaults both at construction and through init(). equals and hashCode cover all
 * thirteen local fields.
 */
package com.solviren;

/***********************************************************************************************
 *	@class	TextPrimitive
 *	
 ***********************************************************************************************/
public class TextPrimitive extends Primitive
	implements TextAlignment
{
	// static constants
	public static final int CLASS_ID			= 1573;
	public static final String CLASS_NAME 		= "TextPrimitive";

	// member variables
	private ColorStyle m_color;
	private FontStyle m_nStyle;
	private int m_width;
	private Point m_Point;
	private LatLng m_LatLng;
	private ColorStyle m_bgdColor;
	private String m_sText;
	private ColorStyle m_lBoxOutlineColor;
	private ColorStyle m_lOutlineColor;
	private String m_strFontName;
	private int m_nFontSize;
	private long m_lMargin;
	private int m_nTextAlignment;

	// Standard Constructor
	public TextPrimitive()
	{	initObject();
	}
	
	/** initObject()
	 */
	private void initObject()
	{	// Local Member Data Members:
		// Sets the inherited version field; the alignment token is saved and loaded only while
		// getObjectVersion() reports 1 or more.
		m_lVersion = 2l;
		m_color = ColorStyle.BLACK;
		m_nStyle = FontStyle.BOXED;
		m_width = 10;
		m_Point = new Point();
		m_LatLng = new LatLng();
		m_sText = "";
		m_bgdColor = ColorStyle.WHITE;
		// Both outline colours start as INVALID, while the text colour defaults to BLACK and the
		// background to WHITE.
		m_lBoxOutlineColor = ColorStyle.INVALID;
		m_lOutlineColor = ColorStyle.INVALID;
		m_strFontName = "Arial";
		m_nFontSize = 14;
		m_lMargin = 50;
		// Alignment is a bit set built by OR-ing flags from TextAlignment, here the LEFT and TOP
		// flags.
		m_nTextAlignment = LEFT | TOP;
	}

	// Public Methods:
	/** init()
	*  @method	init			[public]
	*  @return	none
	*/
	public void init()
	{	super.init();
		// Reapplies the local defaults after the superclass reset, so a reused object gets the
		// same local values as a newly built one.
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
	*  @return	String
	*/
	public String getClassName()
	{	return CLASS_NAME;
	}

	/** Accessor Methods:
	*/
	public void setColor(ColorStyle lColor)	{ m_color = lColor;}
	public ColorStyle getColor()			{ return m_color; }
	public void setStyle(FontStyle nStyle)	{ m_nStyle = nStyle; }
	public FontStyle getStyle()				{ return m_nStyle; }
	public void setWidth(int sWidth)		{ m_width = sWidth; }
	public int getWidth()					{ return m_width; }
	/**
	 * Setters keep the passed reference without copying, so later changes to that Point or LatLng
	 * show through this object.
	 */
	public void setUpperLeftPoint(Point pnt)	{ m_Point = pnt; }
	public Point getUpperLeftPoint()			{ return m_Point; }
	public void setUpperLeftLatLng(LatLng ll) { m_LatLng = ll; }
	public LatLng getUpperLeftLatLng()	{ return m_LatLng; }
	public void setBkgdColor(ColorStyle rgbVal){m_bgdColor = rgbVal; }
	public ColorStyle getBkgdColor()	{ return m_bgdColor; }

	public void setText(String sText)	{ m_sText = sText; }
	public String getText() 			{ return m_sText; }

	public void setBoxOutlineColor(ColorStyle lVal)	{ m_lBoxOutlineColor = lVal; }
	public ColorStyle getBoxOutlineColor()			{ return m_lBoxOutlineColor; }
	public void setOutlineColor(ColorStyle lVal)		{ m_lOutlineColor = lVal; }
	public ColorStyle getOutlineColor()				{ return m_lOutlineColor; }

	public void setFontName(String strVal)	{ m_strFontName = strVal; }
	public String getFontName()			{ return m_strFontName; }
	public void setFontSize(int nVal)		{ m_nFontSize = nVal; }
	public int getFontSize()    			{ return m_nFontSize; }
	public void setMargin(long lVal)		{ m_lMargin = lVal;}
	public long getMargin()					{ return m_lMargin;}
	
	/**
	 * No check is made here; any int combination of alignment flags is accepted and stored.
	 */
	public void setTextAlignment(int lVal)	{ m_nTextAlignment = lVal;}
	public int getTextAlignment()			{ return m_nTextAlignment; }

	// Protected Methods:
	/** 	saveMe()
	*	@method	saveMe				[protected]
	*  @param	sb					[MQStringBuffer]  -- the buffer to save in
	*  @param	saveClassType	[boolean]         -- if saving the Class Type or not
	*  @return 	void
	*/
	protected void saveMe(MQStringBuffer sb, boolean saveClassType)			
	{	super.saveMe(sb, saveClassType);
		// Field order here is the wire format; loadMe consumes tokens positionally, so any
		// insertion or reordering must be mirrored there.
		sb.append(m_color.intValue());
		sb.append(m_width);
		sb.append(m_nStyle.intValue());
		sb.append(m_Point);
		sb.append(m_LatLng);
		sb.append(m_bgdColor.toString());
		sb.append(m_sText);
		sb.append(m_lBoxOutlineColor.toString());
		sb.append(m_lOutlineColor.toString());
		sb.append(m_strFontName);
		sb.append(m_nFontSize);
		sb.append(m_lMargin);
		// Data at object version 0 carries no alignment token, so it is written only from version
		// 1 on.
		if(getObjectVersion() >= 1)
			sb.append(m_nTextAlignment);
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
		// nextAsInt parses with Integer.parseInt, and an exhausted tokenizer yields an empty
		// string, so truncated data throws NumberFormatException here or at any later numeric
		// read.
		m_color = ColorStyle.fromInt(parser.nextAsInt());
		m_width = parser.nextAsInt();
		m_nStyle = FontStyle.fromInt(parser.nextAsInt());
		// nextAsPoint consumes two int tokens, x then y.
		m_Point = parser.nextAsPoint();
		m_LatLng = parser.nextAsLatLng();
		m_bgdColor = ColorStyle.fromInt(parser.nextAsInt());
		// nextToken() URL-decodes using ISO-8859-1, while the numeric reads take their tokens
		// undecoded.
		m_sText = parser.nextToken();
		m_lBoxOutlineColor = ColorStyle.fromInt(parser.nextAsInt());
		m_lOutlineColor = ColorStyle.fromInt(parser.nextAsInt());
		m_strFontName = parser.nextToken();
		m_nFontSize = parser.nextAsInt();
		m_lMargin = parser.nextAsLong();
		// For version-0 data the alignment keeps its current value, which after init() is LEFT |
		// TOP.
		if(getObjectVersion() >= 1)
			m_nTextAlignment = parser.nextAsInt();
	}

	/** Public class methods inherited from object */
	public boolean equals(Object otherObject)
	{	if(!super.equals(otherObject) )
			return false;
		//cast the original object to the correct type
		TextPrimitive other = (TextPrimitive) otherObject;
		// Every object field compared here must be non-null; a null passed to any object setter
		// makes this throw NullPointerException.
		return (  m_color.equals(other.m_color)
			&& m_nStyle.equals(other.m_nStyle)
			&& m_width == other.m_width
			&& m_Point.equals(other.m_Point)
			&& m_LatLng.equals(other.m_LatLng)
			&& m_bgdColor.equals(other.m_bgdColor)
			&& m_sText.equals(other.m_sText)
			&& m_lBoxOutlineColor.equals(other.m_lBoxOutlineColor)
			&& m_lOutlineColor.equals(other.m_lOutlineColor)
			&& m_strFontName.equals(other.m_strFontName)
			&& m_nFontSize == other.m_nFontSize 
			&& m_lMargin == other.m_lMargin
			&& m_nTextAlignment == other.m_nTextAlignment  );
	}

	public int hashCode()
	{	int result = super.hashCode();
		// Each step multiplies the running value by 37 before adding the next field, so field
		// order affects the result.
		result = 37*result + m_color.hashCode();
		result = 37*result + m_nStyle.hashCode();
		result = 37*result + m_width;
		result = 37*result + m_Point.hashCode();
		result = 37*result + m_LatLng.hashCode();
		result = 37*result + m_bgdColor.hashCode();
		result = 37*result + m_sText.hashCode();
		result = 37*result + m_lBoxOutlineColor.hashCode();
		result = 37*result + m_lOutlineColor.hashCode();
		result = 37*result + m_strFontName.hashCode();
		result = 37*result + m_nFontSize;
		// Folds the 64-bit margin into 32 bits by XOR-ing its high and low halves; the default 50
		// has a zero high half, so it contributes 50.
		result = 37*result + (int)(m_lMargin^(m_lMargin>>>32));
		result = 37*result + m_nTextAlignment;
		return result;
	}
}
// end of file.
