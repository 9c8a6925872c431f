package com.solviren;

/**
 * Class used to indicate text formatting.  This class
 * represents font styling options for text in {@link MapItem}
 * markers.  Note that <code>FontStyle</code> follows the
 * class-wrapper enum pattern.
 * This class may also be used as an argument to
 * the <code>StringBuffer.append(Object obj)</code>
 * method, since it properly implements the <code>toString()</code>
 * method. To use <code>toString()</code> elsewhere, use
 * <code>String.valueOf(Object obj)</code>.
 * <p>
 * You can combine several <code>FontStyle</code> objects
 * by forming a logical OR of those objects' <code>intValue()</code>
 * methods, and converting the result back to a
 * <code>FontStyle</code> by calling <code>FontStyle.fromInt(<i>value</i>)</code>.
 * </p>
 * <p>
 * Below is a list of font styling options and attribute values.
 * Note that some size and style combinations may not be
 * available.  In such cases, the Web map server will not produce a
 * map.
 * </p>
 *
 * @see     com.solviren.MapItem#setFontStyle(FontStyle fontStyle)
 */
public class FontStyle
{
    // Internal constant definitions:
    private static final int _INVALID = -1;
    /**
     * Style bits are powers of two, so several styles can be OR'ed into one value without overlap.
     * For example, BOLD | ITALICS is 1 | 8 = 9.
     */
    private static final int _NORMAL = 0;
    private static final int _BOLD = 1;
    private static final int _BOXED = 2;
    private static final int _OUTLINED = 4;
    private static final int _ITALICS = 8;
    private static final int _UNDERLINE = 16;
    private static final int _STRIKEOUT = 32;
    private static final int _THIN = 64;
    private static final int _SEMIBOLD = 128;
    /**
     * This is the exclusive upper bound checked by fromInt. OR-ing every style bit together gives
     * 255, the largest combined value below it.
     */
    private static final int _MAX_VALUE = 256;

    /**
     * FontStyle constant for invalid styles.
     * This value may be used to indicate the failure of
     * a FontStyle method to execute properly.
     */
    public static final FontStyle mqFontInvalid = new FontStyle(_INVALID);

    /**
     * Normal font style.  The font is drawn in a common style on
     * the map: unstyled and unoutlined.  The font is sometimes
     * referred to as "Roman" style.
     */
    public static final FontStyle mqFontNormal = new FontStyle(_NORMAL);

    /**
     * Bold font style.  The font is drawn in bold face on the map.
     */
    public static final FontStyle mqFontBold = new FontStyle(_BOLD);

    /**
     * Boxed font style.  The font is enclosed in a box on the map.
     * Note: Boxed style is not supported for TIGER maps.
     */
    public static final FontStyle mqFontBoxed = new FontStyle(_BOXED);

    /**
     * Outlined font style.  The font is outlined (e.g., in a
     * contrasting color) on the map.
     */
    public static final FontStyle mqFontOutlined = new FontStyle(_OUTLINED);

    /**
     * Italics font style.  The font is drawn in italics on the map.
     */
    public static final FontStyle mqFontItalics = new FontStyle(_ITALICS);

    /**
     * Underline font style.  The font is drawn underlined on the map.
     */
    public static final FontStyle mqFontUnderline = new FontStyle(_UNDERLINE);

    /**
     * Strike-out font style.  The font is drawn struck out on the map.
     */
    public static final FontStyle mqFontStrikeout = new FontStyle(_STRIKEOUT);

    /**
     * Thin font style.  The font is drawn light face on the map.
     * Note: Thin style is not supported for TIGER maps.
     */
    public static final FontStyle mqFontThin = new FontStyle(_THIN);

    /**
     * Semi-bold font style.  The font is drawn semi-bold face on the
     * map. Note: Semi-bold style is not supported for TIGER maps.
     */
    public static final FontStyle mqFontSemiBold = new FontStyle(_SEMIBOLD);

    /**
     * FontStyle constant for invalid styles.
     * This value may be used to indicate the failure of
     * a FontStyle method to execute properly.
     */
    public static final FontStyle INVALID = new FontStyle(_INVALID);

    /**
     * Normal font style.  The font is drawn in a common style on
     * the map: unstyled and unoutlined.  The font is sometimes
     * referred to as "Roman" style.
     */
    public static final FontStyle NORMAL = new FontStyle(_NORMAL);

    /**
     * Bold font style.  The font is drawn in bold face on the map.
     */
    public static final FontStyle BOLD = new FontStyle(_BOLD);

    /**
     * Boxed font style.  The font is enclosed in a box on the map.
     * Note: Boxed style is not supported for TIGER maps.
     */
    public static final FontStyle BOXED = new FontStyle(_BOXED);

    /**
     * Outlined font style.  The font is outlined (e.g., in a
     * contrasting color) on the map.
     */
    public static final FontStyle OUTLINED = new FontStyle(_OUTLINED);

    /**
     * Italics font style.  The font is drawn in italics on the map.
     */
    public static final FontStyle ITALICS = new FontStyle(_ITALICS);

    /**
     * Underline font style.  The font is drawn underlined on the map.
     */
    public static final FontStyle UNDERLINE = new FontStyle(_UNDERLINE);

    /**
     * Strike-out font style.  The font is drawn struck out on the map.
     */
    public static final FontStyle STRIKEOUT = new FontStyle(_STRIKEOUT);

    /**
     * Thin font style.  The font is drawn light face on the map.
     * Note: Thin style is not supported for TIGER maps.
     */
    public static final FontStyle THIN = new FontStyle(_THIN);

    /**
     * Semi-bold font style.  The font is drawn semi-bold face on the
     * map. Note: Semi-bold style is not supported for TIGER maps.
     */
    public static final FontStyle SEMIBOLD = new FontStyle(_SEMIBOLD);


    //--------------------------------------------------------------------------

    /**
     * Converts the object to a string
     * @return A string representation of the object
     */
    public String toString()
    {
        // This returns the plain decimal value, not a style name. Bold italics gives "9".
        return String.valueOf(_value);
    }


    //--------------------------------------------------------------------------

    /**
     * Prevents public access to the constructor.
     */
    private FontStyle( int value )
    {
        // Each constant and each fromInt result is a separate instance. So mqFontBold and BOLD, or
        // fromInt(1) and BOLD, are equal only through equals, never through ==.
        _value = value;
    }


    //--------------------------------------------------------------------------

    /**
     * Converts an integer representation of a font style
     * to a FontStyle enum object.
     *
     * @param  value the integer value to convert to a FontStyle enum
     * @return A FontStyle enum equivalent of <code>value</code>, or null if
     *         <code>value</code> is out of range
     */
    public static FontStyle fromInt( int value )
    {
        // Any value below 256 is accepted, including negatives and combined styles, and each call
        // builds a new object. A value of 256 or more returns null, so callers must check the
        // result.
        if( value < _MAX_VALUE )
            return new FontStyle(value);

        return null;
    }

    /**
     * Same as {@link #fromInt(int)}.
     *
     * @param  value the integer value to convert to a FontStyle enum
     * @return A FontStyle enum equivalent of <code>value</code>
     */
    public static FontStyle from_int( int value )
    {
        return fromInt( value );
    }
    
    // -----------------------------------------------------------------------

    /**
     * intValue converts the integer getValue of the
     * enum to an int
     *
     * @return an int equivalent of the enum
     */
    public int intValue()
    {
        return _value;
    }

    @Override
    public boolean equals( Object otherObject )
    {
        if( this == otherObject )
            return true;

        if( otherObject == null )
            return false;

        // The classes must match exactly, so a subclass instance never equals a FontStyle with the
        // same value.
        if( getClass() != otherObject.getClass() )
            return false;

        FontStyle other = (FontStyle)otherObject;
        if( _value != other._value )
            return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        // The hash depends only on _value, which keeps it consistent with equals. BOLD hashes to
        // 37 * 17 + 1 = 630.
        int result = 17;
        result = 37 * result + _value;
        return result;
    }

    // -----------------------------------------------------------------------

    // Internal data member
    private int _value;
}
