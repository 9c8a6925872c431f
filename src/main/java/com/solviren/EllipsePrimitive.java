package com.solviren;

/**
 * Ellipse primitive class: an ellipse drawn in the bounding rectangle of a RectanglePrimitive.
 */
public class EllipsePrimitive extends RectanglePrimitive {
    // ........... Class Information
    public final static int CLASS_ID = 1571;
    public final static String CLASS_NAME = "EllipsePrimitive";

    /**
     * Get the class identifier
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
} // class EllipsePrimitive
