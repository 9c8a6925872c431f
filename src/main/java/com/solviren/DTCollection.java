/*
 * Holds Integer values and compresses them for the token stream: saveMe writes each run of
 * consecutive numbers as one start-t-end token and lone numbers as plain tokens, and loadMe
 * expands those tokens back into individual numbers. The count written first is the number of
 * tokens, not of numbers.
 */
package com.solviren;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class DTCollection extends ObjectCollection
{
    public static final int CLASS_ID = 1040;
    public static final String CLASS_NAME = "DTCollection";

    public DTCollection()
    {
        initObject();
    }

    /**
     * m_lVersion is inherited; this assignment runs again on every init.
     */
    private void initObject()
    {
        // start at version 1
        m_lVersion = 1;
    }

    public void init()
    {
        super.init();
        initObject();
    }

    public int getClassId()         { return CLASS_ID; };
    public String getClassName()    { return CLASS_NAME; };

    public void add(Integer obj)
    {
        m_collection.add(obj);
    }

    /**
     * A null or empty argument adds nothing; items are added one by one, so duplicates are kept.
     */
    public void append(DTCollection collection)
    {
        if(collection != null && collection.getSize() > 0)
        {
            int n = collection.getSize();
            for(int i=0; i<n;i++)
                add(collection.getAt(i));
        }
    }

    public Integer getAt(int index)
    {
        return( (Integer)get(index) );
    }

    public Integer item(int n)
    {
        return getAt(n);
    }

    protected void loadMe(URLStringTokenizer parser, long classVersion)
        throws MQException
    {
        super.loadMe(parser,classVersion);

        int collectionSize = parser.nextAsInt();

        for(int i=0; i<collectionSize; i++)
        {
            int pos;
            String token = parser.nextToken();
            // Example: the token 5t8 adds 5, 6, 7 and 8, while a token whose start exceeds its end
            // adds nothing.
            if((pos = token.indexOf('t')) == -1)
                add(Integer.valueOf(token));
            else
            {
                //a token in the form ##t## means every number from the first to the last
                int start = Integer.valueOf(token.substring(0, pos)).intValue();
                int end = Integer.valueOf(token.substring(pos + 1)).intValue();
                for(int j = start; j <= end; j++)
                    add(new Integer(j));
            }
        }
    }

    /**
     * Sorts m_collection in place, so saving changes the stored order. Example: 7, 3, 4, 5, 9
     * sorts to 3, 4, 5, 7, 9 and is written as the count 3 and the tokens 3t5, 7, 9, since ranges
     * enter the list as found and lone numbers are appended afterwards in ascending order.
     */
    protected void saveMe(MQStringBuffer sb, boolean saveClassType)
    {
        //save the base class
        super.saveMe(sb, saveClassType);
        int collectionSize;
        List l = new ArrayList();
        //if needed, tokens of the form ##t## should be used
        collectionSize = getSize();
        if(collectionSize > 0)
        {
            int nStartDTRange;
            int nPrevDT;

            Collections.sort(m_collection);
            nStartDTRange = nPrevDT = getAt(0).intValue();
            //a tree set is used to have the numbers in order
            TreeSet dtSet = new TreeSet();
            for(int j = 1; j < collectionSize; j++)
            {
                int nDT = getAt(j).intValue();
                // A gap of 0 from a duplicate does not end a run, so duplicates are lost: 4, 4, 5
                // saves as 4t5, and 4, 4 saves as the single token 4.
                if((nDT - nPrevDT) > 1)
                {
                    if(nStartDTRange == nPrevDT)
                        dtSet.add(new Integer(nPrevDT));
                    else
                    {
                        StringBuffer sbDT = new StringBuffer(Integer.toString(nStartDTRange));
                        sbDT.append( "t" ).append(Integer.toString(nPrevDT));
                        l.add(sbDT.toString());
                    }
                    nStartDTRange = nDT;
                }
                nPrevDT = nDT;
            }
            if(nStartDTRange == nPrevDT)
                dtSet.add(new Integer(nPrevDT));
            else
            {
                StringBuffer sbDT = new StringBuffer(Integer.toString(nStartDTRange));
                sbDT.append( "t" ).append(Integer.toString(nPrevDT));
                l.add(sbDT.toString());
            }
            // readd all dt that cannot be saved as ranges
            if(dtSet.size() > 0)
            {
                Iterator it = dtSet.iterator();
                while(it.hasNext())
                     l.add(it.next().toString());
            }
        }
        collectionSize = l.size();
        // An empty collection writes only the count 0.
        sb.append(collectionSize);
        for(int i = 0; i < collectionSize; i++)
            sb.append(l.get(i).toString());
    }
}
