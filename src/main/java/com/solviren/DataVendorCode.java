/*
 * Groups plain int constants, vendor codes and a pair of usage codes, with no methods or
 * instances.
 */
package com.solviren;

public final class DataVendorCode
{
    // vendor code
    public static final int UNKNOWN        = 0;
    /**
     * Vendor codes run consecutively from 0 for UNKNOWN to 13.
     */
    public static final int NT             = 1;
    public static final int GDT            = 2;
    public static final int DMTI           = 3;
    public static final int MQ             = 4;
    public static final int CA             = 5;
    public static final int TIGER          = 6;
    public static final int ETAK           = 7;
    public static final int TA             = 8;
    public static final int AND            = 9;
    public static final int VOYAGER        = 10;
    public static final int CRITCHLOW      = 11;
    public static final int LEADDOG        = 12;
    public static final int MDS            = 13;

    // usage code to indicate if it's included or not in the DBQuery
    public static final int USAGE_INCLUDE  = 0;
    /**
     * Usage codes reuse the values 0 and 1, which also name vendor codes, so context decides which
     * meaning applies.
     */
    public static final int USAGE_EXCLUDE  = 1;
}
