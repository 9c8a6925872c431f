package com.solviren;

public class StringCollection extends ObjectCollection
{
	// Class information
	public static final int CLASS_ID = 1542;	
	public static final String CLASS_NAME = "StringCollection";

	
	/**
	 * StringCollection constructor.
	 */
	public StringCollection()
	{
		initObject();
	}
	
	
	
	/**
	 * @exclude from documentation
	
	 */
	private void initObject()
	{
	}
	
	
	
	/**
	 * Called internally on construction and retrieval
	 * 
	 * @exclude from documentation
	 */
	public void init()
	{
		super.init();
		initObject();
	}
	
	
	
	
	/**
	 * Class identifier.
	 * 
	 * @return int The ID for the class.
	 */
	public int getClassId()
	{ 
		return CLASS_ID; 
	}
	
	/**
	 * Returns the name of the class.
	 * 
	 * @return String The name of the class.
	 */
	public String getClassName()
	{ 
		return CLASS_NAME; 
	}
	
	
	/**
	 * Adds a string to the collection.
	 * 
	 * @param obj String to add to the collection.
	 */
	public void add( String obj )
	{
		m_collection.add( obj );
	}
	
	
	
	/**
	 * Append a StringCollection object to the collection.
	 * 
	 * @param collection StringCollection to append to this collection.
	 */
	public void append( StringCollection collection )
	{
		// add the objects from the new collection to this one
		if ( ( collection != null ) && ( collection.getSize() > 0 ) )
		{
			// The size is read once, so appending the collection to itself terminates and doubles
			// it. For example, 2 strings become 4.
			int n = collection.getSize();
			for ( int i = 0; i < n; ++i )
				this.add( collection.getAt( i ) );
		}
	}
	
	

	/**
	 * GetAt method to access a string in the collection.
	 * 
	 * @return String The string at the given index.
	 */
	public String getAt( int index )
	{
		return ( (String)get( index ) );
	}
	
	

	/**
	 * @exclude from documentation.
	
	 */
	protected void loadMe( URLStringTokenizer parser, long classVersion ) throws MQException
	{
		super.loadMe( parser, classVersion );
		
		// retrieve the size
		int collectionSize = parser.nextAsInt();
		
		// read the collection elements
		for ( int i = 0; i < collectionSize; i++ )
			this.add( parser.nextToken() );
	}
	
	
	
	/**
	 * @exclude from documentation.
	
	 */
	protected void saveMe( MQStringBuffer sb, boolean saveClassType )
	{
		super.saveMe( sb, saveClassType );
		
		// retrieve the collection size
		int collectionSize = this.getSize();
		sb.append( collectionSize );
		
		// add the objects from the collection
		// saves the collection elements as String type
		for ( int i = 0; i < collectionSize; i++ )
			sb.append( getAt( i ) );
	}
	
}
