package com.solviren;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

/***********************************************************************************************
 *	@class	URLStringTokenizer			[Class]
 *	
 ***********************************************************************************************/
class URLStringTokenizer
{
/*** MEMBER VARIABLES ***/
	private ArrayList m_tokens;
	private int m_index;


/*** CONSTRUCTORS ***/
	public URLStringTokenizer(String s)
	{	if( s == null )
			s = "";

		// A null input is treated as empty and yields no tokens. Each ',' or ':' ends one token.
		m_tokens = new ArrayList();
		// The start position begins at -1, so the first token begins at index 0.
		int start = -1;
		int end = -1;
		for( int i = 0; i < s.length(); i++ )
		{
			// Text is tokenized only when a delimiter follows it. "a,b:c" gives "a" and "b",
			// "a,,b," gives "a", "", "b", and text after the last delimiter is never a token.
			if( s.charAt(i) == ',' || s.charAt(i) == ':' )
			{
				start = end;
				end = i;
				m_tokens.add( s.substring(start+1,end) );
			}
		}
		m_index = 0;
	}

	
/*** ACCESSOR METHODS ***/
	/* 
	 * nextToken() - return next token
	 */
	public String nextToken(boolean decode)
	{
		// Once the tokens run out this returns "" rather than throwing.
		if( m_index < m_tokens.size() )
		{
			if( decode )
			{
				try
				{
					// Decoding turns '+' into a space and %XX escapes into ISO-8859-1 characters.
					return URLDecoder.decode( (String)m_tokens.get(m_index++), "ISO-8859-1" );
				}
				catch(UnsupportedEncodingException uee)
				{
					if(MQObject.getVerboseConsoleOutput() == true)
						uee.printStackTrace();
					return "";
				}
			}
			else
				return (String)m_tokens.get(m_index++);
		}
		else
			return "";
	}
	
	public String nextToken()
	{	return nextToken(true);
	}
	
	/*
	 * nextAsXXXX() - return next token as int, long, etc...
	 */
	public int nextAsInt()
	{	return Integer.parseInt(nextToken(false));
	}

	/**
	 * allows getting the next int as an Integer object instead of as
	 * a primitive type.
	 *  
	 * @return Integer
	 */
	public Integer nextAsInteger()
	{	return Integer.valueOf(nextToken(false));
	}

	public short nextAsShort()
	{	return Short.parseShort(nextToken(false));
	}
	
	public long nextAsLong()
	{	return Long.parseLong(nextToken(false));
	}
	
	public double nextAsDouble()
	{	return Double.parseDouble(nextToken(false));
	}
	
	public float nextAsFloat()
	{	return Float.parseFloat(nextToken(false));
	}
	
	/**
	 * Only the exact token "1" counts as true. Every other token, including "", is false.
	 */
	public boolean nextAsBool()
	{	return nextToken(false).equals("1");
	}
	
	/**
	 * X is read before Y, which must match the order in which points are written.
	 */
	public Point nextAsPoint()
	{	Point pnt = new Point();
		pnt.setX(nextAsInt());
		pnt.setY(nextAsInt());
		return pnt;
	}
	
	/**
	 * Latitude is read before longitude, as LatLng.loadMe reads them: unclamped, so an unset LatLng stays unset.
	 */
	public LatLng nextAsLatLng() throws MQException
	{	LatLng ll = new LatLng();
		ll.loadMe(this, 0);
		return ll;
	}
	
	/**
	 * Tokens are joined with commas whatever delimiter originally separated them.
	 */
	public String toString()
	{	StringBuffer sb = new StringBuffer(256);
		sb.append("URLStringTokenizer").append(":");
		for(int i=0; i < m_tokens.size(); i++)
		{	if( i == m_tokens.size() - 1)
				sb.append(m_tokens.get(i));
			else
				sb.append(m_tokens.get(i)).append(",");
		}
		return sb.toString();
	}
}
// end of file.
