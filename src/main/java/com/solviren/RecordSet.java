package com.solviren;

import java.util.Iterator;
import java.util.TreeMap;

/**
 * A set of records, each a collection of field values, with a cursor over them.
 */
public class RecordSet extends MQObject
{
    public final static int CLASS_ID = 1710;
    public final static String CLASS_NAME = "RecordSet";

    protected boolean m_bEOF;
    protected boolean m_bBOF;

    /**
     * The cursor is a 1-based record number. It is 0 before any load, 1..n while on a record, and
     * n+1 after moveNext passes the last record.
     */
    protected int m_curRec;

    /**
     * Field names are kept in column order. m_mFieldNames maps each name to its 0-based column,
     * and m_mRecordSet maps 1-based row numbers to that row's values.
     */
    protected StringCollection m_scFields;
    protected TreeMap m_mFieldNames; // Integer
    protected TreeMap m_mRecordSet; // Integer(rownum),StringCollection

    /**
     * Default Constructor Method
     */
    public RecordSet()
    {
        initObject();
    } // default contstructor

    /**
     * Initialize the class attributes
     */
    private void initObject()
    {
        m_lVersion = 1;

        // Both flags start true and become false only when the cursor lands on a record.
        m_bEOF = true;
        m_bBOF = true;

        m_curRec = 0;

        m_scFields = new StringCollection();
        m_mFieldNames = new TreeMap();
        m_mRecordSet = new TreeMap();
    } // initialize object

    /**
     * Set all class member attributes to their default values
     */
    public void init()
    {
        super.init();
        initObject();
    }

    /**
     * Get the class id
     */
    public int getClassId()
    {
        return ( CLASS_ID );
    }

    /**
     * Get the class name
     */
    public String getClassName()
    {
        return ( CLASS_NAME );
    }

    // --------------------------------------------------------------------------
    // -------------                       Class Methods               ----------
    // --------------------------------------------------------------------------

    public void moveFirst() throws Exception
    {
        // Moving on an empty set throws rather than leaving the cursor at 0.
        if ( m_mRecordSet.size() != 0 )
        {
            m_bEOF = false;
            m_bBOF = false;
            m_curRec = 1;
        }
        else
        {
            throw new Exception("Error Moving Cursor, RecordSet is Empty.");
        }
    }

    public void moveLast() throws Exception
    {
        if ( m_mRecordSet.size() != 0 )
        {
            m_bEOF = false;
            m_bBOF = false;
            m_curRec = m_mRecordSet.size();
        }
        else
        {
            throw new Exception("Error Moving Cursor, RecordSet is Empty.");
        }
    }

    public void moveNext() throws Exception
    {

        int numRecs = m_mRecordSet.size();
        if ( numRecs != 0 )
        {
            // With 3 records, the cursor advances from 1 or 2. From 3 it moves to 4 and sets EOF,
            // and a further call throws.
            if ( m_curRec < numRecs )
            {
                m_curRec++;
                m_bBOF = false;
                m_bEOF = false;
            }
            else
            {
                // are we at the end already?
                if ( ( m_curRec == numRecs ) )
                {
                    // had we previously called movenext causing our rec# to
                    // be one past end
                    // or was m_eof set by something else? if so, throw
                            m_curRec++;
                            // The cursor stays at n+1, which getField rejects because no row has
                            // that number.
                            m_bBOF = false;
                            m_bEOF = true;
                }
                else if ( m_bEOF )
                {
                    throw new Exception("Error Moving Cursor, EOF was true.");
                }
                else
                {
                    // totally unknown error
                    throw new Exception("Error Moving Cursor, Unknown Error.");
                }
            }
        }
        else
        {
            throw new Exception("Error Moving Cursor, RecordSet is Empty.");
        }
    }

    public boolean isEOF()
    {
        return ( m_bEOF );
    }

    public boolean isBOF()
    {
        return ( m_bBOF );
    }

    public StringCollection getFieldNames()
    {
        return ( m_scFields );
    }

    public String getField( String strFieldName ) throws Exception
    {
        // Throws unless the cursor is on a stored row, which covers before any load, an empty set,
        // and after moveNext passes the end.
        Integer cCurRec = new Integer( m_curRec );
        if ( m_mRecordSet.containsKey( cCurRec ) == false )
        {
            String strErr = "record number " + m_curRec
                    + " does not exist in RecordSet";
            throw new Exception( strErr );
        }

        StringCollection scCurRec = (StringCollection) m_mRecordSet
                .get( cCurRec );

        if ( m_mFieldNames.containsKey( strFieldName ) == false )
        {
            String strErr = "field name " + strFieldName
                    + " does not exist in RecordSet";
            throw new Exception( strErr );
        }

        Integer cFieldNumber = (Integer) m_mFieldNames.get( strFieldName );
        // A row may hold fewer values than there are field names, so asking for a missing column
        // throws instead of reading out of range.
        if ( cFieldNumber.intValue() >= scCurRec.getSize() )
        {
            String strErr = "field name " + strFieldName + "column number "
                    + cFieldNumber.toString() + " does not exist in RecordSet";
            throw new Exception( strErr );
        }

        return ( scCurRec.getAt( cFieldNumber ) );
    }

    /* SERIALIZATION METHODS */
    protected void saveMe( MQStringBuffer sb, boolean saveClassType )
    {
        super.saveMe( sb, saveClassType );

        m_scFields.saveMe( sb, true );
        // Writes the row count, then each row. TreeMap iterates keys in ascending order, so rows
        // go out as 1..n and loadMe renumbers them the same way.
        sb.append( m_mRecordSet.size() );

        Iterator it = m_mRecordSet.values().iterator();
        while ( it.hasNext() )
        {
            StringCollection sc = (StringCollection) it.next();
            sc.saveMe( sb, true );
        }
    }

    protected void loadMe( URLStringTokenizer parser, long classVersion ) throws MQException
    {
        super.loadMe( parser, classVersion );
        int numRecs = 0;
        m_scFields.loadMe( parser );
        // Each name maps to its position. If a name repeats, the later column wins because put
        // replaces the earlier entry.
        for ( int fieldNum = 0; fieldNum < m_scFields.getSize(); fieldNum++ )
        {
            Integer cFieldNum = new Integer( fieldNum );
            m_mFieldNames.put( m_scFields.getAt( fieldNum ), cFieldNum );
        }
        numRecs = parser.nextAsInt();

        // Rows are keyed from 1 to match the cursor numbering.
        for ( int recCount = 1; recCount <= numRecs; recCount++ )
        {
            StringCollection scTmp = new StringCollection();
            scTmp.loadMe( parser );
            Integer cRecCount = new Integer( recCount );
            m_mRecordSet.put( cRecCount, scTmp );
        }
        // With rows present, the cursor starts on the first one. With none, the cursor and flags
        // are left as they were.
        if ( numRecs > 0 )
        {
            m_curRec = 1;
            m_bBOF = false;
            m_bEOF = false;
        }
    }

    /**
     * A MapQuest object is equal to another MapQuest object if every member variable of a class
     * is equal.
     *
     * @param otherObject - object to perform equality check with
     * @return true if this object is pointing to the same reference or if the base class
     * returns true and if every class variable for this object is equal to that of the other object.
     */
    public boolean equals(Object otherObject) {
        if (!super.equals(otherObject)) {
            return(false);
        }

        final RecordSet other = (RecordSet) otherObject;
        // Cursor state is not part of equality, so two sets with the same data at different
        // positions are equal.
        return(m_scFields.equals(other.m_scFields) &&
                m_mFieldNames.equals(other.m_mFieldNames) &&
                m_mRecordSet.equals(other.m_mRecordSet));
    }

    /**
     * Java method to return an integer hash code for this object for use in hash structures. A valid hash method
     * must ensure that calls to equals(Object otherObject) return true if the hash values are equal and vice
     * versa.
     * @return the integer hash code for this object
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 37 * result + m_scFields.hashCode();
        result = 37 * result + m_mFieldNames.hashCode();
        result = 37 * result + m_mRecordSet.hashCode();
        return(result);
    }
} // class RecordSet
