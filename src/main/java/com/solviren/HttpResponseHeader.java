/*
 * Stores the status code, status phrase, content type, content length and transfer encoding of an
 * HTTP response as plain settable fields. Equality compares all five fields, and hashCode mixes
 * the same five, so headers that are equal also hash alike.
 */
package com.solviren;

class HttpResponseHeader 
{
    /**
     * Only these two strings lack field initializers, so setting them here keeps every string
     * field non-null for equals and hashCode until a setter replaces it.
     */
    public HttpResponseHeader() 
    {
        m_contentType = "";
        m_transferEncoding = "";
    }
    
    public int getStatusCode() 
    {
        return m_statusCode;
    }
    public void setStatusCode( int statusCode ) 
    {
        m_statusCode = statusCode;
    }
    
    public String getStatusPhrase() 
    {
        return m_statusPhrase;
    }
    public void setStatusPhrase( String statusPhrase ) 
    {
        m_statusPhrase = statusPhrase;
    }
    
    public String getContentType()
    {
        return m_contentType;
    }
    public void setContentType( String contentType )
    {
        m_contentType = contentType;
    }
    
    public int getContentLength() 
    {
        return m_contentLength;
    }
    public void setContentLength( int contentLength ) 
    {
        m_contentLength = contentLength;
    }
    
    
    public String getTransferEncoding() 
    {
        return m_transferEncoding;
    }
    public void setTransferEncoding( String transferEncoding ) 
    {
        m_transferEncoding = transferEncoding;
    }
	
	public boolean equals( Object otherObject )
	{
	    if( this == otherObject )
	        return true;
	    
	    if( otherObject == null )
	        return false;
	    
	    // Comparing exact classes rather than using instanceof means a subclass instance never
	    // equals a plain HttpResponseHeader.
	    if( getClass() != otherObject.getClass() )
	        return false;
           
        HttpResponseHeader other = (HttpResponseHeader)otherObject;
        if( m_statusCode != other.m_statusCode )
            return false;
        if( !m_statusPhrase.equals( other.m_statusPhrase ) )
            return false;
        if( !m_contentType.equals( other.m_contentType ) )
            return false;
        if( m_contentLength != other.m_contentLength )
            return false;
        if( !m_transferEncoding.equals( other.m_transferEncoding ) )
            return false;
        
	    return true;
	}
	
	public int hashCode()
	{
	    // Starts at 17 and, for each field, multiplies by 37 and adds the field's value or hash.
	    int result = 17;
	    result = 37 * result + m_statusCode;
	    result = 37 * result + m_statusPhrase.hashCode();
	    result = 37 * result + m_contentType.hashCode();
	    result = 37 * result + m_contentLength;
	    result = 37 * result + m_transferEncoding.hashCode();
	    return result;
	}
	
    /**
     * Until the setters run, the status code is -1 and the length is 0, so two freshly built
     * headers compare equal.
     */
    private int m_statusCode = -1;
    private String m_statusPhrase = "";
    private String m_contentType;
    private int m_contentLength = 0;
    private String m_transferEncoding;
}
