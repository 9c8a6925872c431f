package com.solviren;

/**
 * Named collection of map style objects that writes itself as a count, then the name, then each
 * element with its class type. It rebuilds itself by reading the same fields in that order and
 * creating each element through the object factory. Only three style class ids pass isValidObject,
 * and getAt casts the elements to BaseDTStyle. equals and hashCode add the name to the parent's
 * comparison.
 */
public class CoverageStyle extends MQObjectCollection
{

public final static int CLASS_ID 				= 1050;
public final static String CLASS_NAME 			= "CoverageStyle";

private String m_strName;
	
public CoverageStyle()
{				
	super();
	initObject();
}

private void initObject()
{
	m_strName = "";
}

public void init()
{
	super.init();
	initObject();
}

public int getClassId()
{
	return CLASS_ID;
}

public String getClassName()
{
	return CLASS_NAME;
}

public BaseDTStyle getAt(int index)
{
	return (BaseDTStyle)get(index);
}

protected boolean isValidObject(MQObject obj) 
{
	switch (obj.getClassId()) 
	{
	case DTStyle.CLASS_ID:
	case DTStyleEx.CLASS_ID:
	case DTFeatureStyleEx.CLASS_ID:
		return true;
	default:
		return false;
	}
}
	
protected void loadMe(URLStringTokenizer parser, long classVersion) throws MQException
{
	loadMeBase(parser, classVersion);
	// The count is read before the name to match saveMe, and swapping either side breaks every
	// stream written by the other.
	int collectionSize = parser.nextAsInt();
	m_strName = parser.nextToken(); 

	for (int i = 0; i < collectionSize; i++)
	{
		MQObject mqObject = MQObjectFactory.createObject(parser);
	 	add(mqObject);		
	}
}

/**
* Sets the coverage style's name
* @param strName The name
*/
public void setName(String strName) { m_strName = strName; }
	
/**
* Gets the coverage style's name
*/
public String getName(){return m_strName;}
	
protected void saveMe(MQStringBuffer sb, boolean saveClassType) 
{
	saveMeBase(sb, saveClassType);
	int collectionSize = getSize();			
 	sb.append(collectionSize); 
 	sb.append(m_strName);
 	// Elements are written with saveClassType true, the form that loadMe reads back through
 	// MQObjectFactory.createObject.
 	for (int i = 0; i < collectionSize; i++)
 		getAt(i).saveMe(sb, true);
}

public boolean equals(Object otherObject) 
{
    if (!super.equals(otherObject))
	return false;

    CoverageStyle other = (CoverageStyle)otherObject;
    
    return m_strName.equals(other.m_strName);
}

public int hashCode() 
{
	int result = super.hashCode();
	result = 37 * result + m_strName.hashCode();
	return result;
}
}
