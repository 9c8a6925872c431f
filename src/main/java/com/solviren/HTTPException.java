package com.solviren;

/**
 * <i>HTTPException</i>
 *
 * This class is used to describe a problem with an HTTP-based object
 * transfer.
 *
 * <b>To obtain the status string being thrown with the exception
 *       <i>getStatus()</i> </b>
 *
 * @see         MQException
 */

public class HTTPException extends MQException
{

    /**
     * Create an HTTPException and pass it a string
     *
     * @param status  The status string from an HTTP client
     * @param message The message for the exception
     */
    public HTTPException( String status, String message )
    {
        super( message );
        // The status is kept as given. equals and hashCode dereference it, so it must not be null
        // when they are used.
        m_status = status;
    }

    /**
     * Return status contained in exception to caller
     *
     * @return The status string used when creating exception
     */
    public String getStatus()
    {
        return m_status;
    }
    
    public boolean equals( Object otherObject )
    {
        if( !super.equals( otherObject ) )
            return false;
        else
        {
            // The cast assumes super.equals has already returned false for objects of another
            // class.
            HTTPException other = (HTTPException)otherObject;
            if( !m_status.equals( other.m_status ) )
                return false;
        }
        
        return true;
    }
    
    public int hashCode()
    {
        int result = super.hashCode();
        result = 37 * result + m_status.hashCode();
        return result;
    }
    
    
    // Class members
    private String m_status;
}
