/*
 * A checked exception whose equality and hash depend only on its class and its message.
 */
package com.solviren;

/**
 * The checked exception thrown when an object cannot be built, parsed or encrypted.
 */
public class MQException extends Exception
{
    public MQException( String message )
    {
        super( message );
    }

    public boolean equals( Object otherObject )
    {
        if ( this == otherObject )
            return true;
        if ( otherObject == null || getClass() != otherObject.getClass() )
            return false;
        MQException other = (MQException) otherObject;
        // String.valueOf turns a null message into the text null, so exceptions without a message
        // compare equal without a NullPointerException.
        return String.valueOf( getMessage() ).equals( String.valueOf( other.getMessage() ) );
    }

    public int hashCode()
    {
        int result = 17;
        result = 37 * result + String.valueOf( getMessage() ).hashCode();
        return result;
    }
}
