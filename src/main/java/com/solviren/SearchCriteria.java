package com.solviren;

public abstract class SearchCriteria extends MQObject
{
    //
    //
    // Average conversion between miles and degrees of latitude
    //
    //

    static final double MILES_PER_DEGREE_LAT = 68.9;
    /**
     * About 0.01451 degrees of latitude per mile, the reciprocal of 68.9.
     */
    static final double DEGREES_LAT_PER_MILE = 1 / (MILES_PER_DEGREE_LAT);

    protected SearchCriteria()
    {
        initObject();
    }

    /**
     * Max matches defaults to 1, both on construction and on every init().
     */
    private void initObject()
    {
        m_nMaxMatches = 1;
    }

    public void init()
    {
        super.init();
        initObject();
    }

    public void setMaxMatches(int nMax)
    {
        m_nMaxMatches = nMax;
    }

    public int getMaxMatches()
    {
        return m_nMaxMatches;
    }

    /**
     * Reads the match count right after the base fields, in the same order saveMe writes them.
     * Changing either side alone breaks round-tripping.
     */
    protected void loadMe(URLStringTokenizer parser, long classVersion)
            throws MQException
    {
        super.loadMe(parser, classVersion);
        m_nMaxMatches = parser.nextAsInt();
    }

    protected void saveMe(MQStringBuffer sb, boolean saveClassType)
    {
        super.saveMe(sb, saveClassType);
        sb.append(m_nMaxMatches);
    }

    public boolean equals(Object otherObject)
    {
        // the super test just checks the class
        if (!super.equals(otherObject))
            return false;

        // the instance variables can only be in a SearchCriteria
        SearchCriteria other = (SearchCriteria) otherObject;
        return m_nMaxMatches == other.m_nMaxMatches;
    }

    /*
     * Returns the hash code for the object
     * 
     * @see com.solviren.MQObject#hashCode()
     */
    public int hashCode()
    {
        int result = super.hashCode(); // always make this call to start with
        // Folds the match count into the base hash so that objects equal under equals hash alike.
        result = 37 * result + m_nMaxMatches;
        return result;
    }

    // %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%
    //
    // Instance variables
    //
    // %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%
    private int m_nMaxMatches;// Maximum matches to return
}
