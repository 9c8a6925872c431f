package com.solviren;

import java.util.ArrayList;
import java.util.List;

/**
 * An ordered list of MQObject elements. Each subclass decides through isValidObject which element
 * types it accepts.
 */
public abstract class MQObjectCollection extends MQObject
{
	protected List m_collection;
	
	/**
	 * Initializes this instance.
	 */
	public MQObjectCollection()
	{
		initObject();
	}
	
	/**
	 * Initializes this instance.
	 */
	private void initObject()
	{
		m_collection = new ArrayList();
	}
	
	/**
	 * Initializes this instance.
	 * 
	 * @see com.solviren.MQObject#init()
	 */
	public void init()
	{
		super.init();
		// Replaces the list rather than clearing it. A reference to the old list held elsewhere
		// keeps its elements.
		initObject();
	}
	
	/**
	 * Adds an object to this collection.
	 * 
	 * @param obj The object to add to this collection.
	 */
	public void add( MQObject obj )
	{
		if ( isValidObject(obj) )
		{
			m_collection.add( obj );
		}
		else
		{
			// Rejected elements throw, and this includes elements met during loadMe.
			throw new IllegalArgumentException("Invalid object for this collection.");
		}
	}
	
	/**
	 * Appends the specified collection to this collection.
	 * <p>
	 * NOTE: It is not validated whether the types of elements in the specified
	 * collection are valid for this collection.
	 * 
	 * @param collection The collection to append.
	 */
	public void append( MQObjectCollection collection )
	{
		// Elements are shared, not copied, and are not checked by isValidObject.
		m_collection.addAll( collection.m_collection );
	}

	/**
	 * Obtains the object at the specified position.
	 * 
	 * @param index The index of the object to obtain.
	 * @return The object at the specified position in this collection.
	 */
	public MQObject get( int index )
	{
		return (MQObject) m_collection.get( index );
	}
	
	/**
	 * Removes the specified object from this collection.
	 * 
	 * @param index The index of the object to remove.
	 */
	public void remove( int index )
	{
		m_collection.remove( index );
	}
	
	/**
	 * Removes the specified object from this collection.
	 * 
	 * @param index The index of the object to remove.
	 */
	public void removeAt( int index )
	{
		remove( index );
	}
	
	/**
	 * Removes all the objects from this collection.
	 */
	public void removeAll()
	{
		m_collection.clear();
	}
	
	/**
	 * Obtains the number of objects contained in this collection.
	 * 
	 * @return The number of the objects contained in this collection.
	 */
	public int getSize()
	{
		return m_collection.size();
	}
	
	/**
	 * Determines whether the specified object is of the type accepted by this collection.
	 * 
	 * @param obj The object to validate.
	 * @return true, if the specified object is accepted by this collection, otherwise false.
	 */
	protected abstract boolean isValidObject( MQObject obj );

	/**
	 * Saves this instance.
	 * 
	 * @see com.solviren.MQObject#saveMe(com.solviren.MQStringBuffer,boolean)
	 */
	protected void saveMe( MQStringBuffer sb, boolean saveClassType )
	{
		super.saveMe( sb, saveClassType );

		int size = m_collection.size();

		// The layout is the header, then the element count, then each element with its own header
		// so the factory can rebuild its concrete type.
		sb.append( size );

		for ( int i = 0; i < size; i++ )
		{
			( (MQObject) m_collection.get( i ) ).saveMe( sb, true );
		}
	}

	/**
	 * Builds an instance from parsing the specified data.
	 * 
	 * @see com.solviren.MQObject#loadMe(com.solviren.URLStringTokenizer,
	 *      long)
	 */
	protected void loadMe( URLStringTokenizer parser, long classVersion ) throws MQException
	{
		// This empties the list through init(), so loaded elements replace the current contents
		// rather than adding to them.
		super.loadMe( parser, classVersion );

		int collectionSize = parser.nextAsInt();

		for ( int i = 0; i < collectionSize; i++ )
		{
			MQObject mqObject = MQObjectFactory.createObject( parser );
			add( mqObject );
		}
	}

	/**
	 * Tests for equality.
	 * 
	 * @param otherObject The other object.
	 * 
	 * @return true, if the other object equals to this instance, otherwise false.
	 */
	public boolean equals( Object otherObject )
	{
		if ( ! super.equals( otherObject ) )
		{
			return false;
		}
		
		// The cast cannot fail, because super.equals has already required the same class.
		MQObjectCollection other = (MQObjectCollection) otherObject;
		return m_collection.equals( other.m_collection );
	}
	
	/**
	 * Obtains a hash code for this instance.
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode()
	{
		int result = super.hashCode();
		return 37 * result + m_collection.hashCode();
	}
}
