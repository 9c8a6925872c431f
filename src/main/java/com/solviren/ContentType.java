package com.solviren;

/**
 * Type-safe constant for an output image content type, holding an int code from 0 (GIF) to 4
 * (WBMP). Each code has two public constants (ContentTypeGIF and GIF, for example) that are
 * distinct instances, and fromInt builds yet another, so equality must go through equals, which
 * compares the codes.
 */
public final class ContentType
{    
	private ContentType(int value) {_value = value;}
	private static final int _GIF   = 0;
	private static final int _EPS   = 1;
    private static final int _AIEPS = 2;  
	private static final int _PNG   = 3;
	private static final int _WBMP  = 4;  
    
	public static final ContentType ContentTypeGIF    = new ContentType(_GIF);
	public static final ContentType ContentTypeEPS    = new ContentType(_EPS);
    public static final ContentType ContentTypeAIEPS  = new ContentType(_AIEPS);    
	public static final ContentType ContentTypePNG    = new ContentType(_PNG);
	public static final ContentType ContentTypeWBMP   = new ContentType(_WBMP);    
	public static final ContentType GIF               = new ContentType(_GIF);
	public static final ContentType EPS               = new ContentType(_EPS);        
	public static final ContentType AIEPS             = new ContentType(_AIEPS);   
	public static final ContentType PNG               = new ContentType(_PNG);
	public static final ContentType WBMP              = new ContentType(_WBMP);

	private int _value;
  
	public String toString() {return Integer.toString(_value);}

	public int intValue() {return _value;}
  
	public static ContentType fromInt(int value)
	{
		switch (value) 
		{				
			case _GIF: 
			case _EPS: 
            case _AIEPS:                
			case _PNG: 
			case _WBMP:
				// Codes 0 through 4 each get a fresh instance, so fromInt(3) equals PNG but is not
				// PNG itself.
				return new ContentType(value);
			default:
				// Any other code, such as 5 or -1, yields null, so callers must check the result
				// before using it.
				return null;        
		}  
	}
    
    public static ContentType from_int(int value) { return fromInt(value);};
  
	public boolean equals(Object otherObject) {
		if (this == otherObject)
			return true;
		if (otherObject == null)
			return false;
		if (this.getClass() != otherObject.getClass())
			return false;

		ContentType other = (ContentType)otherObject;
		return _value == other._value;
	}
    
	public int hashCode() {
		int result = 17;
		// Matches equals by hashing only the code, so GIF hashes to 629 and WBMP to 633.
		result = 37 * result + _value;
		return result;
	}
}
