/*
 * ObjectCollection is an abstract base holding its elements in an ArrayList that subclasses can
 * reach directly. get and remove check the index themselves and throw
 * ArrayIndexOutOfBoundsException with a message such as "3 >= 3" before the list is touched. init
 * and the constructor start from a new empty list. equals compares the lists element by element in
 * order.
 */
package com.solviren;

public abstract class ObjectCollection extends MQObject
{
    protected java.util.List m_collection;

    public ObjectCollection()
    {
        initObject();
    }

    private void initObject()
    {
        m_collection = new java.util.ArrayList();
    }

    public void init()
    {
        super.init();
        initObject();
    }

    /**
     * Index 3 on a size-3 collection fails with "3 >= 3", and -1 fails with "-1 < 0".
     */
    public java.lang.Object get(int index)
    {
        int size = getSize();
        if (index < 0)
        {
            throw new ArrayIndexOutOfBoundsException(index + " < 0");
        }
        if (index >= size)
        {
            throw new ArrayIndexOutOfBoundsException(index + " >= " + size);
        }
        return m_collection.get(index);
    }

    /**
     * Removing shifts each later element down one position, so indices held by callers become
     * stale.
     */
    public void remove(int index)
    {
        int size = getSize();
        if (index < 0)
        {
            throw new ArrayIndexOutOfBoundsException(index + " < 0");
        }
        if (index >= size)
        {
            throw new ArrayIndexOutOfBoundsException(index + " >= " + size);
        }
        m_collection.remove(index);
    }

    /**
     * Same bounds checks, through remove.
     */
    public void removeAt(int index)
    {
        remove(index);
    }

    public void removeAll()
    {
        m_collection.clear();
    }

    public int getSize()
    {
        return m_collection.size();
    }

    public boolean equals(java.lang.Object otherObject)
    {
        if (!super.equals(otherObject))
        {
            return false;
        }
        ObjectCollection other = (ObjectCollection)otherObject;
        return m_collection.equals(other.m_collection);
    }

    public int hashCode()
    {
        int result = super.hashCode();
        result = 37*result + m_collection.hashCode();
        return result;
    }

}
