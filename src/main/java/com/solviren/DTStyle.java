/*
 * Holds display settings for a style: a symbol name and type, visibility of the symbol and its
 * label, and font and label-box attributes. The font size and box margin start at -1, the colour
 * and font-style fields at INVALID, the symbol type at RASTER and both flags at true. loadMe and
 * saveMe walk the fields in one fixed order after the base class's fields, and equals and hashCode
 * cover every field this class declares.
 */
package com.solviren;

public class DTStyle extends BaseDTStyle
{
    public static final int CLASS_ID = 1060;
    public static final String CLASS_NAME = "DTStyle";

    private String m_strSymbolName;
    private SymbolType m_sSymbolType;
    private boolean m_bVisible;
    private boolean m_bLabelVisible;
    private int m_nFontSize;        // -1 for not set
    private String m_szFontName;
    private ColorStyle m_lFontColor;
    private ColorStyle m_lFontOutlineColor;
    private ColorStyle m_lFontBoxBkgdColor;
    private ColorStyle m_lFontBoxOutlineColor;
    private FontStyle m_lFontStyle;
    /**
     * Starts at -1 after initObject, like the font size.
     */
    private long m_lFontBoxMargin;

    public DTStyle()
    {
        initObject();
    }

    /**
     * Calls initObject and then overwrites every field it set, also taking the inherited m_nDT,
     * m_lLowScale and m_lHighScale; the references the getters return are assigned as they are,
     * not duplicated.
     */
    public DTStyle(DTStyle copy)
    {
        initObject();

        m_strSymbolName = copy.getSymbolName();
        m_sSymbolType = copy.getSymbolType();
        m_bVisible = copy.getVisible();
        m_bLabelVisible = copy.getLabelVisible();
        m_nFontSize = copy.getFontSize();
        m_szFontName = copy.getFontName();
        m_lFontColor = copy.getFontColor();
        m_lFontOutlineColor = copy.getFontOutlineColor();
        m_lFontBoxBkgdColor = copy.getFontBoxBkgdColor();
        m_lFontBoxOutlineColor = copy.getFontBoxOutlineColor();
        m_lFontStyle = copy.getFontStyle();
        m_lFontBoxMargin = copy.getFontBoxMargin();
        m_nDT = copy.m_nDT;
        m_lLowScale = copy.m_lLowScale;
        m_lHighScale = copy.m_lHighScale;

    }

    private void initObject()
    {
        // initialize member data
        m_strSymbolName = "";
        m_sSymbolType = SymbolType.RASTER;
        m_bLabelVisible = true;
        m_bVisible = true;
        m_nFontSize = -1;
        m_szFontName = "";
        m_lFontColor = ColorStyle.INVALID;
        m_lFontOutlineColor = ColorStyle.INVALID;
        m_lFontBoxBkgdColor = ColorStyle.INVALID;
        m_lFontBoxOutlineColor = ColorStyle.INVALID;
        m_lFontStyle = FontStyle.INVALID;
        m_lFontBoxMargin = -1;
    }

    public void init()
    {
        super.init();
        initObject();
    }

    public int getClassId()         { return CLASS_ID;   }
    public String getClassName()    { return CLASS_NAME; }

    /**
     * Label visibility is read before visibility, as saveMe writes them; swapping either side
     * would exchange the two flags without any error, since both are booleans.
     */
    protected void loadMe(URLStringTokenizer parser, long classVersion)
        throws MQException
    {
        super.loadMe(parser, classVersion);

        m_strSymbolName = parser.nextToken();
        // Enum fields arrive as integer tokens and are rebuilt through fromInt.
        m_sSymbolType = SymbolType.fromInt(parser.nextAsInt());
        m_bLabelVisible = parser.nextAsBool();
        m_bVisible = parser.nextAsBool();

        m_nFontSize = parser.nextAsInt();
        m_szFontName = parser.nextToken();
        m_lFontColor = ColorStyle.fromInt(parser.nextAsInt());
        m_lFontOutlineColor = ColorStyle.fromInt(parser.nextAsInt());
        m_lFontBoxBkgdColor = ColorStyle.fromInt(parser.nextAsInt());
        m_lFontBoxOutlineColor = ColorStyle.fromInt(parser.nextAsInt());
        m_lFontStyle = FontStyle.fromInt(parser.nextAsInt());
        // The margin is read as a long token, matching the long that saveMe writes.
        m_lFontBoxMargin = parser.nextAsLong();
    }

    public void setSymbolName(String strSymbol)
    {
        m_strSymbolName = strSymbol;
    }

    public void setSymbolType(SymbolType sType)
    {
        m_sSymbolType = sType;
    }

    public void setLabelVisible(boolean bLabelVisible)
    {
        m_bLabelVisible = bLabelVisible;
    }

    public void setVisible(boolean bVisible)
    {
        m_bVisible = bVisible;
    }

    public String getSymbolName()
    {
        return m_strSymbolName;
    }

    public SymbolType getSymbolType()
    {
        return m_sSymbolType;
    }

    public boolean getLabelVisible()
    {
        return m_bLabelVisible;
    }

    public boolean getVisible()
    {
        return m_bVisible;
    }

    /**
     * Accepts any int, including -1 to return to the not-set state.
     */
    public void setFontSize(int nSize)
    {
        m_nFontSize = nSize;
    }

    public int getFontSize()
    {
        return m_nFontSize;
    }

    public void setFontName(String szFontName)
    {
        m_szFontName = szFontName;
    }

    public String getFontName()
    {
        return m_szFontName;
    }

    public void setFontColor(ColorStyle lColor)
    {
        m_lFontColor = lColor;
    }

    public ColorStyle getFontColor()
    {
        return m_lFontColor;
    }

    public void setFontOutlineColor(ColorStyle lColor)
    {
        m_lFontOutlineColor = lColor;
    }

    public ColorStyle getFontOutlineColor()
    {
        return m_lFontOutlineColor;
    }

    public void setFontBoxBkgdColor(ColorStyle lColor)
    {
        m_lFontBoxBkgdColor = lColor;
    }

    public ColorStyle getFontBoxBkgdColor()
    {
        return m_lFontBoxBkgdColor;
    }

    public void setFontBoxOutlineColor(ColorStyle lColor)
    {
        m_lFontBoxOutlineColor = lColor;
    }

    public ColorStyle getFontBoxOutlineColor()
    {
        return m_lFontBoxOutlineColor;
    }

    public void setFontBoxMargin(long lMargin)
    {
        m_lFontBoxMargin = lMargin;
    }

    public long getFontBoxMargin()
    {
        return m_lFontBoxMargin;
    }

    public void setFontStyle(FontStyle lStyle)
    {
        m_lFontStyle = lStyle;
    }

    public FontStyle getFontStyle()
    {
        return m_lFontStyle;
    }

    /**
     * Writes 12 tokens after the base fields in the order loadMe reads them; a new field has to be
     * added at the same position in both methods.
     */
    protected void saveMe(MQStringBuffer sb, boolean saveClassType)
    {
        // save the base class
        super.saveMe(sb, saveClassType);

        sb.append(m_strSymbolName);
        // The symbol type and colours are written with toString but the font style below with
        // intValue; loadMe reads all of them with nextAsInt.
        sb.append(m_sSymbolType.toString());
        sb.append(m_bLabelVisible);
        sb.append(m_bVisible);

        sb.append(m_nFontSize);
        sb.append(m_szFontName);
        sb.append(m_lFontColor.toString());
        sb.append(m_lFontOutlineColor.toString());
        sb.append(m_lFontBoxBkgdColor.toString());
        sb.append(m_lFontBoxOutlineColor.toString());
        sb.append(m_lFontStyle.intValue());
        sb.append(m_lFontBoxMargin);
    }

    /**
     * The cast relies on super.equals having returned false for objects of another class.
     * Booleans, the font size and the margin compare with ==, the rest with equals, so a null
     * string or enum set on this object throws NullPointerException here.
     */
    public boolean equals(Object otherObject)
    {
        if(!super.equals(otherObject))
            return false;

        DTStyle other = (DTStyle) otherObject;
        return(m_strSymbolName.equals(other.m_strSymbolName) &&
               m_sSymbolType.equals(other.m_sSymbolType) &&
               m_bVisible == other.m_bVisible &&
               m_bLabelVisible == other.m_bLabelVisible &&
               m_nFontSize == other.m_nFontSize &&
               m_szFontName.equals(other.m_szFontName) &&
               m_lFontColor.equals(other.m_lFontColor) &&
               m_lFontOutlineColor.equals(other.m_lFontOutlineColor) &&
               m_lFontBoxBkgdColor.equals(other.m_lFontBoxBkgdColor) &&
               m_lFontBoxOutlineColor.equals(other.m_lFontBoxOutlineColor) &&
               m_lFontStyle.equals(other.m_lFontStyle) &&
               m_lFontBoxMargin == other.m_lFontBoxMargin);
    }

    public int hashCode()
    {
        int result = super.hashCode();
        result = 37*result + m_strSymbolName.hashCode();
        result = 37*result + m_sSymbolType.hashCode();
        // A true flag contributes 0 and a false one 1.
        result = 37*result + (m_bVisible ? 0: 1);
        result = 37*result + (m_bLabelVisible ? 0: 1);
        result = 37*result + m_nFontSize;
        result = 37*result + m_szFontName.hashCode();
        result = 37*result + m_lFontColor.hashCode();
        result = 37*result + m_lFontOutlineColor.hashCode();
        result = 37*result + m_lFontBoxBkgdColor.hashCode();
        result = 37*result + m_lFontBoxOutlineColor.hashCode();
        result = 37*result + m_lFontStyle.hashCode();
        // Folds the 64-bit margin into an int by XORing its high and low halves; for the default
        // -1 both halves are all ones, so the term is 0.
        result = 37*result + (int)(m_lFontBoxMargin ^ (m_lFontBoxMargin >>> 32));
        return result;
    }
}
