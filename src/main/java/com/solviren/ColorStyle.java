package com.solviren;

/**
 * Wraps a color as an int whose low byte is red, middle byte green and high byte blue, as the
 * constants show (RED is 0x0000FF, BLUE 0xFF0000), with -1 as the invalid color. Named constants
 * come in pairs (mqRed and RED, for example) that are separate instances with equal values, so
 * colors must be compared with equals rather than ==. fromRGB converts from the usual 0xRRGGBB
 * ordering and getRGB converts back, adding a full alpha byte.
 */
public final class ColorStyle {    
	private ColorStyle(int value) {m_value = value;}

	private static final int _INVALID   = -1; 
	private static final int _BLACK     =  0x000000;
	private static final int _BLUE      =  0xFF0000;
	private static final int _CYAN      =  0xFFFF00;
	private static final int _DARK_GRAY =  0x404040;
	private static final int _GRAY      =  0x808080;
	private static final int _GREEN     =  0x00FF00;
	private static final int _LIGHT_GRAY=  0xC0C0C0;
	private static final int _MAGENTA   =  0xFF00FF;
	private static final int _ORANGE    =  0x00C8FF;
	private static final int _PINK      =  0xAFAFFF;
	private static final int _RED       =  0x0000FF;
	private static final int _WHITE     =  0xFFFFFF;
	private static final int _YELLOW    =  0x00FFFF;
	    
	/**
	 * Three invalid constants share the value -1, and fromInt returns INVALID itself for that
	 * value.
	 */
	public static final ColorStyle mqInvalidColor   = new ColorStyle(_INVALID);
	public static final ColorStyle INVALID_COLOR    = new ColorStyle(_INVALID);
	public static final ColorStyle INVALID          = new ColorStyle(_INVALID);          
	public static final ColorStyle mqBlack          = new ColorStyle(_BLACK);
	public static final ColorStyle BLACK            = new ColorStyle(_BLACK);
	public static final ColorStyle mqBlue           = new ColorStyle(_BLUE);        
	public static final ColorStyle BLUE             = new ColorStyle(_BLUE);        
	public static final ColorStyle mqCyan           = new ColorStyle(_CYAN);       
	public static final ColorStyle CYAN             = new ColorStyle(_CYAN);       
	public static final ColorStyle mqDarkGray       = new ColorStyle(_DARK_GRAY);
	public static final ColorStyle DARK_GRAY        = new ColorStyle(_DARK_GRAY);
	public static final ColorStyle mqGray           = new ColorStyle(_GRAY);      
	public static final ColorStyle GRAY             = new ColorStyle(_GRAY);      
	public static final ColorStyle mqGreen          = new ColorStyle(_GREEN);      
	public static final ColorStyle GREEN            = new ColorStyle(_GREEN);      
	public static final ColorStyle mqLightGray      = new ColorStyle(_LIGHT_GRAY);
	public static final ColorStyle LIGHT_GRAY       = new ColorStyle(_LIGHT_GRAY);
	public static final ColorStyle mqMagenta        = new ColorStyle(_MAGENTA);
	public static final ColorStyle MAGENTA          = new ColorStyle(_MAGENTA);
	public static final ColorStyle mqOrange         = new ColorStyle(_ORANGE);     
	public static final ColorStyle ORANGE           = new ColorStyle(_ORANGE);     
	public static final ColorStyle mqPink           = new ColorStyle(_PINK);       
	public static final ColorStyle PINK             = new ColorStyle(_PINK);       
	public static final ColorStyle mqRed            = new ColorStyle(_RED);        
	public static final ColorStyle RED              = new ColorStyle(_RED);        
	public static final ColorStyle mqWhite          = new ColorStyle(_WHITE);      
	public static final ColorStyle WHITE            = new ColorStyle(_WHITE);      
	public static final ColorStyle mqYellow         = new ColorStyle(_YELLOW);    
	public static final ColorStyle YELLOW           = new ColorStyle(_YELLOW);    
	    
	private int m_value;
	    
	public static final ColorStyle fromInt(int i)
	{
		ColorStyle  oRet;
	    
		switch (i) 
		{
			case _INVALID: oRet = INVALID; break;
			// Any other int, including values above 0xFFFFFF, becomes a new instance with no range
			// check, so fromInt(0x0000FF) equals RED but is not the same object.
			default: oRet = new ColorStyle(i);
		}
	    
		return oRet;
	}
	    
	public static final ColorStyle from_int(int i) { return fromInt(i); }	    
	    
	/** 
	 * Gets a color based on an RGB color value (0 - 255).  
	 * 
	 * @param rgb The RGB color value.  
	 */
	public static final ColorStyle fromRGB(int rgb)
	{		    
		// Swaps the outer bytes of a 0xRRGGBB value, so 0x112233 becomes 0x332211 with red moved
		// to the low byte; bits above 24 are dropped.
		int i = (((rgb >> 16) & 0xFF)      ) |
				(((rgb >> 8)  & 0xFF) << 8 ) |
				(((rgb >> 0)  & 0xFF) << 16);
	    
		return new ColorStyle(i);
	}

	/** 
	 * Gets a color based on an RGB color value (0 - 255).  
	 * 
	 * @param r RGB color value.
	 * @param g RGB color value.
	 * @param b RGB color value.
	 */
	public static final ColorStyle fromRGB(int r, int g, int b)
	{		    
		// Each channel is masked to 8 bits, so fromRGB(300, 0, 0) stores red 44, while
		// fromRGB(255, 0, 0) equals RED.
		int i = ((r & 0xFF)      ) |
				((g & 0xFF) << 8 ) |
				((b & 0xFF) << 16);
	    
		return new ColorStyle(i);
	}    
   
	public String toString()
	{
		// Prints the stored blue-green-red int in decimal, so RED prints 255 rather than an RGB
		// form.
		return String.valueOf(m_value);
	}   
    
	public int intValue()
	{
		return m_value;
	}

	public int getRGB()
	{
		// Reverses the byte order back to 0xRRGGBB and sets alpha to 0xFF, so a stored 0x332211
		// returns 0xFF112233 and RED returns 0xFFFF0000.
		return 0xFF000000 | (((m_value >> 16) & 0xFF)
							| (((m_value >> 8) & 0xFF) << 8)
							| ((m_value & 0xFF) << 16));
	}
      
	public boolean equals(Object otherObject) 
	{
		if (this == otherObject)
			return true;

		if (otherObject == null)
		return false;
	  
		if (this.getClass() != otherObject.getClass())
			return false;
  
		ColorStyle other = (ColorStyle)otherObject;
		return m_value == other.m_value;
	}
  
	public int hashCode() {
		// Equal values give equal hashes of 17 * 37 plus the value, so RED hashes to 884.
		int result = 17;
		result = 37 * result + m_value;
		return result;
	}
}
