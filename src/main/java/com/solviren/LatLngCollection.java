package com.solviren;

/**
* A collection of one or more LatLng objects

* @see PointCollection
* @see MQObjectCollection
* @see PolygonCollection
* @see LatLng
* @see LMShape
* @see PolygonShape
* @see BoundingRectCollection
*/
public class LatLngCollection extends MQObjectCollection
{
    // Class information variables

    /** LatLngCollection id */
    public static final int CLASS_ID = 1540;

    /** LatLngCollection name */
    public static final String CLASS_NAME = "LatLngCollection";

    //private member data
    private class SOrigPoint
    {
        /**
         * Cache entry for one original vertex. It holds the vertex, the arc length in miles of the
         * segment that starts at it, and the summed length of all segments before it.
         */
        public SOrigPoint()
        {
            pLL = null;
            dSegmentLength = 0;
            dPriorLength = 0;
        }

        public LatLng pLL;
        public double dSegmentLength;
        public double dPriorLength;
    };

    /**
     * One vertex kept by generalize. ulOriginalPoint is its index in the collection before any
     * removal, and the removal pass is driven by that index.
     */
    private class SDerivedPoint
    {
        public SDerivedPoint()
        {
            pLL = null;
            ulOriginalPoint = 0;
        }
        public LatLng pLL;
        public int ulOriginalPoint;
    };

    /**
    * Constructor.
    */
    public LatLngCollection()
    {
        initObject();
    }

    //
    // Utility functions
    //

    private void initObject()
    {
        // Called from the constructor and again from init, so a reused collection always reports
        // version 1.
        m_lVersion = 1;
    }

    /**
    * Initializes the object.
    */
    public void init()
    {
        super.init();
        initObject();
    }

    //
    // Base class MQObject virtuals that are required
    //

    /**
    * Retrieves the runtime class information.
    */
    public int getClassId()
    {
        return CLASS_ID;
    }

    /**
    * Retrieves the runtime class information.
    */
    public String getClassName()
    {
        return CLASS_NAME;
    }
    //Called by base class MQObject ...

    /**
    * Retrieves the LatLng way pointat the given position.
    * @param nIndex is a valid index to a LatLng way point position,
    * in the range of 0 to getSize() - 1.
    */
    public LatLng getAt(int nIndex)
    {
        // Assumes every element is a LatLng; any other element makes this cast throw
        // ClassCastException.
        return (LatLng) get(nIndex);
    }

    //
    // Collection specific virtual overrides ...
    //

    /**
    * Ensures that the object being added is an LatLng (class ID = 1700).
    * @param pObject is the object that needs validation before being added
    * to this collection.
    */
    protected boolean isValidObject(MQObject pObject)
    {
        // Only class id 1700 is admitted. A null object throws NullPointerException here instead
        // of returning false.
        return (LatLng.CLASS_ID == pObject.getClassId());
    }

    /**
    * Creates a new object of the correct type in order
    * to load the
    * next item from the string tokenizer.
    * Does not include base class data
    * Protected member for internal object use only.
    * This method is called from MQObject.loadMe() only.
    */
    protected void loadMe(URLStringTokenizer pParser, long lVersion) throws MQException
    {
        //let the base class load first
        loadMeBase(pParser, lVersion);

        // Extract the array count
        int nCollectionSize = pParser.nextAsInt();

        // nPrev.. previous value
        // n...    current value
        // nD...   delta value
        int nPrevLng = 0;
        int nPrevLat = 0;

        int nLng = 0;
        int nLat = 0;

        LatLng pLL = null;

        // The format is a count, then one latitude, longitude pair per point. Each value is in
        // millionths of a degree and relative to the previous point, and the first point is
        // relative to 0, 0. For example "2 40000000 -75000000 500 -250" loads (40.0, -75.0) and
        // (40.0005, -75.00025). A count of zero or less loads nothing.
        for (int nIndex = 0; nIndex < nCollectionSize; nIndex++) {
            //extract the delta values

            nLat = pParser.nextAsInt();
            // Latitude is read before longitude; saveMe writes them in the same order.
            nLng = pParser.nextAsInt();

            //add back in the previous values
            nLat += nPrevLat;
            // Running sums are plain int additions, so totals beyond the int range wrap without
            // any error.
            nLng += nPrevLng;

            // create a new LatLng object for the way point
            pLL = new LatLng(nLat/1000000.0, nLng/1000000.0);
            add(pLL);

            // save the previous values
            nPrevLat = nLat;
            nPrevLng = nLng;
        }
    }

    /**
    * Appends the items of this collection to the string buffer.
    * Protected member for internal object use only.
    * Does not include base class data.
    * This method is called from MQObject.saveMe() only.
    */
    protected void saveMe(MQStringBuffer pBuffer, boolean saveClassType)
    {
        // save base class data first
        saveMeBase(pBuffer, saveClassType);

        // get the number of items in the collection
        int nCollectionSize = getSize();

        // add the items to save
        pBuffer.append(nCollectionSize);

        // nPrev.. previous value
        // n...    current valuse
        // nD...   delta value
        int nDeltaLng = 0;
        int nDeltaLat = 0;
        int nPrevLng = 0;
        int nPrevLat = 0;

        int nLng = 0;
        int nLat = 0;

        //save the individual collection items, in this case just add the LatLng object
        LatLng pLL = null;
        for (int nIndex = 0; nIndex < nCollectionSize; nIndex++) {
            // save the points so
            pLL = getAt(nIndex);

            // Rounded to the nearest millionth, so 40.0000009 becomes 40000001 and a coordinate
            // given to six decimals comes back unchanged.
            nLat = (int) Math.round(pLL.getLatitude() * 1000000.0);
            nLng = (int) Math.round(pLL.getLongitude() * 1000000.0);

            //delta-ize this data
            nDeltaLat = nLat - nPrevLat;
            // Deltas are taken between the rounded integers, not the original doubles, so
            // summing them on load gives back each rounded value exactly with no drift.
            nDeltaLng = nLng - nPrevLng;

            //add to the string
            pBuffer.append(nDeltaLat);
            pBuffer.append(nDeltaLng);

            // save the previous value:
            nPrevLat = nLat;
            nPrevLng = nLng;
        }
    }

    //
    // Operations on the collection
    //

    /**
    * Adds a new type LatLng object using latitude and longitude arguments
    * @param dLat is the latitude as a double
    * @param dLng is the longitude as a double
    */
    public void addLatLng(double dLat, double dLng)
    {
        add(new LatLng(dLat, dLng));
    }

    /**
    * Retrieves a bounding rectangle by referencing for all the LatLngs
    * in this collection.
    * @param pULLL gets filled in with the UL LatLng reference.
    * @param pLRLL gets filled in with the LR LatLng reference.
    * return True if the bounding rectangle was retrieved from the collection,
    * False if the collection did not contain a valid bounding rectangle.
    */
    public boolean getBoundingRect(LatLng pULLL,
                                   LatLng pLRLL) {
        // ensure the collection has data
        if (0 == getSize())
            return (false);
        // set the UL and LR to the first point
        LatLng pPointLL = getAt(0);
        // Both corners start at the first point, so whatever the caller passed in is ignored. An
        // empty collection returns false above and leaves both arguments unchanged.
        pULLL.setLatLng(pPointLL.getLatitude(), pPointLL.getLongitude());
        pLRLL.setLatLng(pPointLL.getLatitude(), pPointLL.getLongitude());

        // expand the bounding rectangle for all the points
        return (expandBoundingRect(pULLL, pLRLL));
    }

    /**
    * Expands a bounding rectangle by referencing for all the LatLngs
    * in this collection.
    * @param pULLL gets filled in with the UL LatLng reference.
    * @param pLRLL gets filled in with the LR LatLng reference.
    * @return True if the bounding rectangle was retrieved from the collection,
    * False if the collection did not contain a valid bounding rectangle.
    */
    public boolean expandBoundingRect(LatLng pULLL,
                                      LatLng pLRLL)
    {
        // ensure the collection has data
        if (0 == getSize())
            return (false);

        // The caller's current corners are the starting extent, so the result is the union of that
        // box and these points. UL keeps the largest latitude and smallest longitude; LR keeps the
        // smallest latitude and largest longitude.
        double dULLat = pULLL.getLatitude();
        double dULLng = pULLL.getLongitude();
        double dLRLat = pLRLL.getLatitude();
        double dLRLng = pLRLL.getLongitude();

        // loop thru and expand, if necessary
        LatLng pPointLL = null;
        int iCount = getSize();
        for (int i = 0; i < iCount; ++i) {
            pPointLL = getAt(i);
            dULLat = Math.max(dULLat, pPointLL.getLatitude());
            dULLng = Math.min(dULLng, pPointLL.getLongitude());
            dLRLat = Math.min(dLRLat, pPointLL.getLatitude());
            dLRLng = Math.max(dLRLng, pPointLL.getLongitude());
        }

        // The corners are written only after the loop, and pULLL and pLRLL are modified in place.
        pULLL.setLatLng(dULLat, dULLng);
        pLRLL.setLatLng(dLRLat, dLRLng);

        return (true);
    }

    /**
    * Computes the great circle (arc) distance along the length of all the
    * LatLngs in the LatLngCollection.
    * The distance returned is measured in miles.
    * @return The total arc distance along the path represented by this
    * collection, if the collection contains at least two LatLngs.
    * If the collection contains less than 2 LatLngs then the return value is 0.
    * @see LatLng#arcDistance(LatLng)
    */
    public double arcDistance()
    {
        return (arcDistance(DistanceUnits.MILES));
    }

    /**
    * Computes the great circle (arc) distance along the length of all the
    * LatLngs in the LatLngCollection.
    * @return The total arc distance along the path represented by this
    * collection, if the collection contains at least two LatLngs.
    * If the collection contains less than 2 LatLngs then the return value is 0.
    * @see LatLng#arcDistance(LatLng,DistanceUnits)
    */
    public double arcDistance(DistanceUnits lUnits)
    {
        double dTotalDistance = 0;
        // Fewer than two points returns 0.
        if (getSize() > 1) {
            // loop through the LatLng objects and add up arcDistance
            int iCount = getSize() - 1;
            LatLng LL;
            for (int i = 0; i < iCount; ++i) {
                LL = getAt(i);
                // Sums each consecutive leg, so the result is the path length, not the distance
                // from the first point to the last.
                dTotalDistance += LL.arcDistance(getAt(i+1), lUnits);
            }
        }
        return dTotalDistance;
    }

    /**
    * Generalizes a line by removing the individual points that lie within
    * the given deviation of the line from the last kept point.
    *
    * @param dDeviance The maximum amount (in miles) of deviation from the line.
    */

    public void generalize(double dDeviance) {

        // Keeps the first and last points. Walking forward, it keeps a point only when the span
        // from the current anchor to the point after it has an interior point farther than
        // dDeviance miles from that span. Points are removed in place.
        LatLng mqllAnchor = null;
        double dAccumLength = 0;
        int nPoints = getSize();
        //Array of specialized structs used to avoid repeated calculations.
        //Caches each point along with the length of the segment that follows
        //it, as well as the length of all prior segments.
        SOrigPoint pOrigPoints[] = new SOrigPoint[nPoints];
        //Create the work array to hold a LatLngCollection.  Only used for holding
        //the temporary two point collection for use in distance querys.
        LatLngCollection llcTemp = new LatLngCollection();
        SDerivedPoint pDerivedPoints[] = new SDerivedPoint[nPoints];
        int nDerivedPoints = 0;

        // If the LatLngCollection only has 1 member, don't do anyting
        if (nPoints < 2) {
            // With 0 or 1 points there is nothing to remove; the arrays above are already
            // allocated with that length.
            return;
        } //endif
        int i;
        //initialize all cache members
        for (i = 0; i < nPoints; i++) {
            pOrigPoints[i] = new SOrigPoint();
            pDerivedPoints[i] = new SDerivedPoint();
            try {
                pOrigPoints[i].pLL = getAt(i);
            } catch (java.lang.Exception e) {
                System.out.println(e.getMessage());
            }
        }

        // Initialize the points in the point array
        // basically this moves thru all the points in the polyline and
        // does an accumulated distance of segment to make this
        // original point information easier to retrieve later in the algorithm
        for (i = 0; i < nPoints - 1; i++) {
            try {
                // Each segment length comes from a two-point temporary collection and is measured
                // in miles.
                llcTemp.add(pOrigPoints[i].pLL);
                llcTemp.add(pOrigPoints[i + 1].pLL);
                pOrigPoints[i].dSegmentLength = llcTemp.arcDistance();
            } catch (java.lang.Exception e) {
                e.printStackTrace();
            }
            if (i == 0) {
                pOrigPoints[i].dPriorLength = 0;
            } else {
                pOrigPoints[i].dPriorLength = dAccumLength;
            }
            dAccumLength += pOrigPoints[i].dSegmentLength;
            // Cleared every pass so the temporary collection always holds exactly the current two
            // points.
            llcTemp.removeAll();
        }

        //Copy the anchor point data into the derived point array
        mqllAnchor = pOrigPoints[0].pLL;
        // The first point is always kept and is the first anchor.
        int ulAnchor = 0;
        pDerivedPoints[0].pLL = mqllAnchor;
        pDerivedPoints[0].ulOriginalPoint = 0;
        nDerivedPoints = 1;
        //Now that we've got that out of the way, do the real work,
        //loop through and remove the points 1 at a time
        //
        // remove the points with in the threshold value
        //

        for (i = 2; i < nPoints; i++) {
            // Starts at 2 because a span needs at least one interior point to test. When anchor..i
            // fails, point i-1 is kept and becomes the anchor. For 5 points, if 0..3 fails, point
            // 2 is kept and the next test is 2..4.
            if (!isEverybodyWithinDeviation(pOrigPoints, ulAnchor, i, dDeviance)) {
                //save this point
                mqllAnchor = pOrigPoints[i - 1].pLL;
                ulAnchor = i - 1;
                //copy the anchor point data
                pDerivedPoints[nDerivedPoints].pLL = mqllAnchor;
                pDerivedPoints[nDerivedPoints].ulOriginalPoint = i - 1;
                nDerivedPoints++;
            }
        }
        //Again, put the last point into the working collection.
        pDerivedPoints[nDerivedPoints].pLL = pOrigPoints[nPoints - 1].pLL;
        // The last point is always kept. It cannot duplicate an anchor, since anchors never pass
        // nPoints - 2. pDerivedPoints has room because at most nPoints points are kept.
        pDerivedPoints[nDerivedPoints].ulOriginalPoint = nPoints - 1;
        nDerivedPoints++;

        // nPrev is the lowest original index known to be kept, starting one past the last point.
        int nPrev = nPoints; //starting ulTotal
        int nCount; //Because derived points is it's next available slot.
        int x;
        // Walks the kept points from the end and removes the originals between each pair, highest
        // index first, so lower indices stay valid while removing. With 6 points and kept indices
        // 0, 2, 5: 5 matches, then 4 and 3 are removed, then 1 is removed, leaving 0, 2, 5.
        for (nCount = nDerivedPoints-1; nCount >= 0; nCount--) {
            //if it's not adjacent, then we need to fill in the blanks
            if ((nPrev - 1) != pDerivedPoints[nCount].ulOriginalPoint) {
                //we can delete from the interior
                for (x = nPrev - 1; x > pDerivedPoints[nCount].ulOriginalPoint; x--) {
                    try {
                        remove(x);
                    } catch (java.lang.Exception e) {}

                }
                nPrev = pDerivedPoints[nCount].ulOriginalPoint;
            } else {
                //
                // we have a match ... get out
                //
                nPrev--;
            }
        }

        //Now everything's good ... need to rip out the derived points storage.
        pOrigPoints = null;
        pDerivedPoints = null;
    } //end: Generalize

    /**
     * Returns true when every point strictly between the start and end indices lies within
     * dMaxDeviation miles of the line through them. Adjacent indices have no interior points and
     * always return true.
     */
    boolean isEverybodyWithinDeviation(SOrigPoint[] pOrigPoints
                                       , int ulOrigStartPoint
                                       , int ulOrigEndPoint
                                       , double dMaxDeviation) {
        //Need to calc the perpendicular distance of all the points between this starting and
        //ending points.  If the distance is less that the maximum deviation, then continue.
        //
        // Distances are approximated on a flat plane scaled to miles per degree
        // at the latitude of the start point.
        double dMilesPerLng = 0.0;
        double dMaxDeviationSquared = 0.0;
        LatLng mqllStartPoint = null;
        LatLng mqllEndPoint = null;
        double dLineLatMiles = 0.0;
        double dLineLngMiles = 0.0;
        double dLineLengthSquared = 0.0;
        LatLng mqllPoint = null;
        double dPointLatMiles = 0.0;
        double dPointLngMiles = 0.0;
        double dPointLengthSquared = 0.0;
        double dRatio = 0.0;
        double dNumerator = 0.0;
        double dDenominator = 0.0;
        double dProjectionLengthSquared = 0.0;
        double dDeviationLengthSquared = 0.0;
        //This should be in miles
        DistanceApproximation da = new DistanceApproximation();
        dMilesPerLng = da.getMilesPerLngDeg(pOrigPoints[ulOrigStartPoint].pLL.getLatitude());
        // Squared lengths are compared throughout, so no square root is taken; a negative
        // deviation acts like its absolute value.
        dMaxDeviationSquared = dMaxDeviation * dMaxDeviation;


        mqllStartPoint = pOrigPoints[ulOrigStartPoint].pLL; //latlng pt A
        mqllEndPoint = pOrigPoints[ulOrigEndPoint].pLL;
        //calculate distance in miles from pt a to pt b
        // latlng pt B
        dLineLatMiles = (mqllEndPoint.getLatitude() - mqllStartPoint.getLatitude()) * 69.17097473144531; //miles per degree of latitude
        // Longitude differences are scaled by miles per degree at the start point's latitude. They
        // are plain differences, with no wrapping at ±180.
        dLineLngMiles = (mqllEndPoint.getLongitude() - mqllStartPoint.getLongitude()) * dMilesPerLng;
        dLineLengthSquared = (dLineLatMiles * dLineLatMiles) + (dLineLngMiles * dLineLngMiles);


        // Get the distance of x,y along the line a,b
        // we have ok point data for x,y (b) by now
        // we can use cheap trig also called Vector Math
        // We need the real distance, vector divide E^.5
        // so it is a hard figure to calc and we can live
        // with approximation, in fact we do live with
        // approximation in this system anyway in most cases
        // Therefore the vector math is ok.

        //all latlngs converted, this in whole units for all distances
        for (int ulIndex = ulOrigStartPoint + 1; ulIndex < ulOrigEndPoint; ulIndex++) {
            mqllPoint = pOrigPoints[ulIndex].pLL;

            dPointLatMiles = (mqllPoint.getLatitude() - mqllStartPoint.getLatitude()) * 69.17097473144531; //miles per degree of latitude
            dPointLngMiles = (mqllPoint.getLongitude() - mqllStartPoint.getLongitude()) * dMilesPerLng;
            dPointLengthSquared = (dPointLatMiles * dPointLatMiles) + (dPointLngMiles * dPointLngMiles);

            //The following weired calculation is a way of proportionalizing the distance
            //against the length of the line to a ratio (0,1) that represents the percentage distance
            //on the line for this point to be positioned at.
            dNumerator = (dLineLatMiles * dPointLatMiles) + (dLineLngMiles * dPointLngMiles);
            dDenominator = (dLineLatMiles * dLineLatMiles) + (dLineLngMiles * dLineLngMiles);

            // When start and end coincide the ratio is 0, so the deviation becomes the point's
            // distance from the start.
            if (dDenominator == 0) {
                dRatio = 0;
            } else {
                // The ratio is not clamped to 0..1, so points beyond either end are measured
                // against the extended line. Example: for a line 3 miles north and a point 1 mile
                // north and 1 mile east, the ratio is 3/9, projection squared 1, point squared 2,
                // deviation squared 1, which is 1 mile.
                dRatio = dNumerator / dDenominator;
                //Calculated the relative position of p3 on the vector between B and A for which the perpendicular
                //vector would go through p3.
            }
            //Find out how far the point projects
            dProjectionLengthSquared = dRatio * dRatio * dLineLengthSquared; //project along the line AB
            //Then the deviation is the actual distance squared away from the end point minus the
            //projection distance onto the line.
            dDeviationLengthSquared = dPointLengthSquared - dProjectionLengthSquared; //deviation
            //IF Dist > Deviation, then split
            if (dDeviationLengthSquared > dMaxDeviationSquared)
                return false;
        }
        // A point exactly at the limit counts as within, since the test above is strictly greater.
        return true;
    }

} //End: LatLngCollection
