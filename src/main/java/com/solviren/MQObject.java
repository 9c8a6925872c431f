package com.solviren;

/**
 * Base of every object the factory can rebuild from text. Subclasses must override getClassId and
 * getClassName, because the static CLASS_ID and CLASS_NAME fields are hidden, not overridden, and
 * the base getters return the invalid values.
 */
public abstract class MQObject implements Cloneable
{
	protected long m_lVersion;				// object version

	public static final int INVALID_ID = -1;
	public static final String INVALID_NAME = "InvalidMQObject";
	public static final long INVALID_VERSION = -1L;
	public static final int DEFAULT_ID = INVALID_ID;
	public static final String DEFAULT_NAME = INVALID_NAME;
	public static final long DEFAULT_VERSION = 0L;
	
	public static final int CLASS_ID = INVALID_ID;
	public static final String CLASS_NAME = INVALID_NAME;
	
	static boolean verboseConsoleOutput = false;
	
	//set format bitmask, default:FORMAT_TEXT_NAME
	public static final int FORMAT_NUMERIC_ID 	= 1;
	public static final int FORMAT_TEXT_NAME	= 2;
	
	/**
	 * Constructor:  Initialize your stuff here
	 */
	public MQObject()
	{
		// Calls the private initializer rather than init(), so no subclass override runs before
		// the subclass's own fields exist.
		initObject();
	}
	
	/**
	 * Set all default values.
	 */
	private void initObject()
	{
		m_lVersion = DEFAULT_VERSION;
	}
	
	/**
	 * Set all default values.
	 */
	public void init()
	{
		initObject();
	}

	/**
	 * This method is called from MQObjectFactory. It's used for loading
	 * parameters the MQObject-derived class is aware of.
	 * 
	 * @param parser	The tokenizer used for parsing.
	 * @param classVersion The object version.
	 * 
	 * @throws MQException Invalid object version.
	 */
	protected final void loadMeBase( URLStringTokenizer parser, long classVersion )
		throws MQException
	{
		// init() is virtual, so subclass state, such as a collection's list, is reset before
		// reloading.
		init();
		
		// A negative version means it is not known yet. The header token is read here, and the
		// digits after its first period become the version: "X.3" gives 3, and a token with no
		// period gives 0. A non-numeric suffix throws NumberFormatException, not MQException.
		if ( classVersion < 0 )
		{
			String tmp = parser.nextToken(false);
			int period = tmp.indexOf('.');
			if ( period != -1 )
			{ //version appears
				classVersion = Long.parseLong( tmp.substring(period+1) );
			}
			else
			{
				classVersion = 0;
			}
		}
		
		setObjectVersion(classVersion);
	}
	
	/**
	 * This method is called from MQObjectFactory. It's used for loading
	 * parameters the MQObject-derived class is aware of.
	 * 
	 * @param parser	The tokenizer used for parsing.
	 * @param classVersion The object version.
	 * 
	 * @throws MQException Invalid object version.
	 */
	protected void loadMe( URLStringTokenizer parser, long classVersion )
		throws MQException
	{
		loadMeBase(parser, classVersion);
	}
	
	/**
	 * This method is called internally to reconstruct a Geoobject.  You
	 * should not need to call it.
	 * @param parser The parser used for object reconstruction
	 */
	protected void loadMe( URLStringTokenizer parser )
		throws MQException
	{
		loadMe(parser, -1);
	}
	
	/**
	 * This method is called internally to reconstruct a Geoobject.  You
	 * should not need to call it.
	 * @param parser The parser used for object reconstruction
	 */
	protected void LoadMe( URLStringTokenizer parser, boolean bLoadClassType )
	{
		try
		{
			// True reads the version from the stream's header token. False keeps the current
			// version and reads no header token.
			if ( bLoadClassType )
				loadMe( parser, -1 );
			else
				loadMe( parser, getObjectVersion() );
		}
		catch ( MQException mqException )
		{
			// Errors are only printed, so the object may be left partly loaded.
			mqException.printStackTrace();
		}
	}
	
	/**
	 * This method is used by MQOBject-derived classes.  It saves the class ID
	 * and class version and enables the polymorphism and versioning.
	 * Base class is responsible for saving the ClassType in cases where 
	 * ClassType is needed in deserialization. In this case the URLStringTokenizer
	 * will provide the means for identifying the ClassType.
	 * In case of deserialization when ClassType is known in advance saveClassType
	 * can be set to false.
	 * The GeoObject-derived classes do not save the version because it is saved by the
	 * base class.
	 * 
	 * @param sb			StringBuffer to save the request into.
	 * @param saveClassType	The flag which determines whether to save the classes
	 * 						identifier and its version or not.
	 */
	protected final void saveMeBase( MQStringBuffer sb, boolean saveClassType )
	{
		// The header is written only when the reader will not know the type in advance. The reader
		// must be given the same flag, or it will misread the fields.
		if ( saveClassType )
		{
			sb.append( this );
		}
	}
	
	/**
	 * This method is used by GeoObject-derived classes.  It saves the class ID
	 * and class version and enables the polymorphism and versioning.
	 * Base class is responsible for saving the ClassType in cases where 
	 * ClassType is needed in deserialization. In this case the URLStringTokenizer
	 * will provide the means for identifying the ClassType.
	 * In case of deserialization when ClassType is known in advance saveClassType
	 * can be set to false.
	 * The GeoObject-derived classes do not save the version because it is saved by the
	 * base class.
	 * 
	 * @param sb			StringBuffer to save the request into.
	 * @param saveClassType	The flag which determines whether to save the classes
	 * 						identifier and its version or not.
	 */
	protected void saveMe( MQStringBuffer sb, boolean saveClassType )
	{
		saveMeBase( sb, saveClassType );
	}

	/**
	 * This method saves the object. 
	 * 
	 * @param sb			StringBuffer to save the object into.
	 */
	protected void saveMe( MQStringBuffer sb )
	{
		saveMe( sb, true );
	}
	
	/**
	 * This method saves the object. 
	 * 
	 * @param sb			StringBuffer to save the object into.
	 * @param bSaveClassType	If true, it saves the object identifier, 
	 * name and version.
	 */
	protected void SaveMe( MQStringBuffer sb, boolean bSaveClassType )
	{
		saveMe( sb, bSaveClassType );
	}
	
	/**
	 * This method gets the type ID of this object. 
	 *
	 * @return The type ID of this object.
	 */
	public int getTypeId()
	{
		return getClassId();
	}
	
	/**
	 * This method gets the type name of this object. 
	 *
	 * @return The type name of this object.
	 */
	public String getTypeName()
	{
		return getClassName();
	}
	
	/**
	 * This method is used to get the object class ID. 
	 *
	 * @return The class ID of this object.
	 */
	public int getClassId()
	{
		return CLASS_ID;
	}
	
	/**
	 * This method gets the name of this object class. 
	 *
	 * @return The name of this object.
	 */
	public String getClassName()
	{
		return CLASS_NAME;
	}
	
	/**
	 * This method gets the version of this object. 
	 *
	 * @return The version of this object.
	 */
	public long getObjectVersion()
	{
		return m_lVersion;
	}
	
	/**
	 * This method is used to set the object version. 
	 *
	 * @param lVersion The version for this object.
	 */
	public void setObjectVersion( long lVersion )
	{
		m_lVersion = lVersion;
	}
	
	/**
	 * This method enables/disables the verbose console output. 
	 *
	 * @param b if true-enables, false-disables.
	 */
	public static final void setVerboseConsoleOutput( boolean b )
	{
		verboseConsoleOutput = b;
	}
	
	/**
	 * This method gets the verbose console output setting.
	 *
	 * @return the verbose console output setting.
	 */
	public static final boolean getVerboseConsoleOutput()
	{
		return verboseConsoleOutput;
	}
		
	/** 
	 * Get a string representing this feature
	 * 
	 * @return Returns a string representing this feature.
	 */
	public String toString()
	{
	   	   	
    	// The default object gives "ClassType:-1,InvalidMQObject,0".
    	StringBuffer sb = new StringBuffer(32);
    	sb.append("ClassType").append(":").append(getClassId()).append(",").append(getClassName()).
    		append(",").append(getObjectVersion());
    	
    	return sb.toString();
	}
	
	/**
	 * Obtains a copy of this object.
	 * 
	 * @return A copy of this object or null, if object cannot be cloned.
	 */
	public Object clone()
	{
		// Copies by writing and reparsing. The copy holds only what saveMe writes, and its type
		// comes from the saved header. Any failure, such as a class the factory does not know,
		// yields null.
		try
		{
			MQStringBuffer sb = new MQStringBuffer(256);
			saveMe(sb, true);
			URLStringTokenizer parser = new URLStringTokenizer(sb.toString());
			return MQObjectFactory.createObject(parser);
		}
		catch (Exception e)
		{
			if ( MQObject.verboseConsoleOutput ) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	/**
	 * This setting applies to the whole process and is read by MQObjectFactory on every parse. Any
	 * value other than FORMAT_NUMERIC_ID is treated as a text name.
	 */
	private static int m_format = FORMAT_TEXT_NAME;
	public static int getFormat()
	{
		return m_format;
	}
	
	public static void setFormat(int format)
	{
		m_format = format;
	}

	
	public String getNameWithVersion()
	{
		StringBuffer tmp = new StringBuffer(getClassName());
		// Versions of zero or less are left out, so version 0 gives "Name" and version 3 gives
		// "Name.3". The factory reads a missing suffix as version 0.
		if ( getObjectVersion() > 0 )
		{
			tmp.append(".").append(String.valueOf(getObjectVersion()));
		}
		return tmp.toString();
	}
	
	public String getIdWithVersion()
	{
		StringBuffer tmp = new StringBuffer(String.valueOf(getClassId()));
		if ( getObjectVersion() > 0 )
		{
			tmp.append(".").append(String.valueOf(getObjectVersion()));
		}
		return tmp.toString();
	}
	
	/**
	 * Tests for equality.
	 * 
	 * @param otherObject The other object.
	 * 
	 * @return true, if the other object equals to this instance, otherwise false.
	 */
	public boolean equals( Object otherObject )
	{
		if (this == otherObject)
		{
			return true;
		}
		if (otherObject == null)
		{
			return false;
		}
		// Only the concrete class and the version are compared here. Subclasses compare their own
		// fields on top of this.
		if (getClass() != otherObject.getClass())
		{
			return false;
		}
		
		MQObject other = (MQObject) otherObject;
		return m_lVersion == other.m_lVersion;
	}
	
	/**
	 * Obtains a hash code for this instance.
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode()
	{
		final int result = 17;
		// Folds the 64-bit version into an int, so version 0 gives 37 * 17 = 629. This stays
		// consistent with equals.
		return 37 * result + (int) (m_lVersion ^ (m_lVersion >>> 32));
	}
}
