package com.solviren;

/** 
 * Thin wrapper around Java Collection object - holds integers
 *
 * @see        ObjectCollection
 */
public class IntCollection extends ObjectCollection
{

	/**
     * CLASS_ID = 1541
     * Class ID for the IntCollection object
     */
    public static final int CLASS_ID = 1541;
    
    /**
     * CLASS_NAME = "IntCollection"
     * Class name for the IntCollection object
     */
    public static final String CLASS_NAME = "IntCollection";

    /**
     * Construct an IntCollection
     */
	public IntCollection()
	{
		initObject();
	}
	
    private void initObject()
    {
    }

	/**
     * Initialize an IntCollection
     */
	public void init()
	{
		super.init();
		initObject();
	}

    /**
     * Returns the class ID for this class 1541
     *
     * @return 1541
     */
	public int getClassId() 
	{ 
		return CLASS_ID; 
	}

    /**
     * Returns the class name for this class "IntCollection"
     *
     * @return "IntCollection"
     */
	public String getClassName() 
	{ 
		return CLASS_NAME; 
	}

	/**
	 * Add an integer value to the collection
	 *
	 * @param value primitive integer to append to collection
	 */
    public void add(int value)
	{
        // The value is boxed before storing, so the collection holds only Integer objects.
        m_collection.add( new Integer(value) );
    }

	/**
	 * Add an Integer (wrapper object) to the collection
	 *
	 * @param obj Integer object to append to collection
	 */
    public void add( Integer obj )
	{
        m_collection.add( obj );
    }

	/**
     * append a collection to this collection
     *
     * @param  collection to append
     */
	public void append( IntCollection collection )
	{
        // A null or empty argument does nothing. The size is read once before the loop, so
        // appending a collection to itself doubles it once rather than looping forever.
        if( collection != null && collection.getSize() > 0 )
        {
            int n = collection.getSize();
            for ( int i = 0; i < n; i++ )
            {
                Integer obj = collection.getAt(i);
                add( obj );
            }
        }
	}

	/**
	 * Return an Integer at index position in collection
	 *
	 * @return Integer at the requested location.
     */
	public Integer getAt( int index )
	{
        // The cast holds as long as only Integer objects reach the collection, which both add
        // methods ensure.
        return (Integer) get( index );
	}
    
    /**
     * Return an Integer at index position in collection
     *
     * @return Integer at the requested location.
     */
    public Integer item(int n) 
    {
        return getAt(n);
    }

    /*** --------------------- Class Only Methods --------------------- ****/

    /**
     * Parse an IntCollection from a string containing the collection data
     *
     * @param parser  The collection coded using the MQString format.
     * @param classVersion - Version number for the class
     *
     * @throws    MQException - CollectionParseError
     */
    protected void loadMe( final URLStringTokenizer parser, 
    	long classVersion ) throws MQException 
	{
        super.loadMe(parser, classVersion);

        // The format is a count followed by that many integers, matching saveMe.
        int collectionSize = parser.nextAsInt();
        for( int i = 0 ; i < collectionSize ; i++)
        {
            Integer intObject = parser.nextAsInteger();
            add(intObject);
        }
    }
    
	/*
     * Overriden Save method
     */
    protected void saveMe( MQStringBuffer sb, boolean saveClassType )
	{
        super.saveMe(sb, saveClassType);

        int collectionSize = getSize();
		sb.append(collectionSize);
		for (int i = 0; i < collectionSize ; i++)
        {
            Integer intObj = getAt(i);
			// Each element is unboxed, so every element must be non-null when saving.
			sb.append(intObj.intValue());
        }
    }
}
