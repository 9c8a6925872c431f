/*
 * Describes a database-layer query that adds a category field, that field's type and a collection
 * mapping categories to drawing tools to the name and extra criteria kept by DBLayerQuery. State
 * is reset by the constructor or init, filled by setters or by loadMe from a token stream, and
 * written back by saveMe after the base class's own fields. Equality and hashing cover the base
 * fields plus all three added fields.
 */
package com.solviren;

public class DBLayerCatToDTMapQuery extends DBLayerQuery
{
    public static final int CLASS_ID = 1411;
    public static final String CLASS_NAME = "DBLayerCatToDTMapQuery";

	private String m_strCategoryField;			//the category field of the dbphd table
	private DBFieldType m_lCategoryFieldType;	//the category field type (string or number)
	private CatToDTMapCollection m_CatToDTMapColl;	//category to drawing tool mapping collection

    public DBLayerCatToDTMapQuery()
    {
        initObject();
    }

    /**
     * An empty field name, a numeric type and an empty collection mean a fresh or re-initialised
     * object has no null field for equals and hashCode to dereference.
     */
    private void initObject()
    {
        m_strCategoryField = "";
        m_lCategoryFieldType = DBFieldType.NUMERIC;
	    m_CatToDTMapColl = new CatToDTMapCollection();
    }

	public void init()
	{
		super.init();
		initObject();
	}

    public int getClassId()         { return CLASS_ID; };
    public String getClassName()    { return CLASS_NAME; };

    /**
     * Reads the category field, its type code and the mapping collection in the order saveMe
     * writes them, right after the base fields.
     */
    protected void loadMe(URLStringTokenizer parser, long classVersion)
        throws MQException
    {
        super.loadMe(parser,classVersion);

        m_strCategoryField = parser.nextToken();
		// The type arrives as an integer token and is rebuilt into a DBFieldType here.
		m_lCategoryFieldType = DBFieldType.fromInt(parser.nextAsInt());
		m_CatToDTMapColl.loadMe(parser);
	}

    protected void saveMe(MQStringBuffer sb, boolean saveClassType)
    {
        // save the base class
        super.saveMe(sb, saveClassType);

        sb.append(m_strCategoryField);
        sb.append(m_lCategoryFieldType.toString());
        m_CatToDTMapColl.saveMe(sb, true);
    }

	public void setCategoryField(String strCategoryField)
	{
        m_strCategoryField = strCategoryField;
	}

	public String getCategoryField()
	{
        return m_strCategoryField;
	}

	public void setCategoryFieldType(DBFieldType lCategoryFieldType)
	{
        m_lCategoryFieldType = lCategoryFieldType;
	}

	public DBFieldType getCategoryFieldType()
	{
        return m_lCategoryFieldType;
	}

	public CatToDTMapCollection getCatToDTMapCollection()
	{
        return m_CatToDTMapColl;
	}

	/**
	 * The cast is reached only after super.equals returns true, so the check that both objects
	 * share a class has to happen there.
	 */
	public boolean equals(Object otherObject)
    {
        if(!super.equals(otherObject))
            return false;

        DBLayerCatToDTMapQuery other = (DBLayerCatToDTMapQuery) otherObject;

        return(m_strCategoryField.equals(other.m_strCategoryField) &&
               m_lCategoryFieldType.equals(other.m_lCategoryFieldType) &&
               m_CatToDTMapColl.equals(other.m_CatToDTMapColl));
    }

    public int hashCode()
    {
        int result = super.hashCode();
        result = 37*result + m_strCategoryField.hashCode();
        result = 37*result + m_lCategoryFieldType.hashCode();
        result = 37*result + m_CatToDTMapColl.hashCode();

        return result;
    }
}
