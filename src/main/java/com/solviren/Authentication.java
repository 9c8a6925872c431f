package com.solviren;

/**
 * The Authentication class is a tool used to apply Client credentials to a server request.
 * Clients use this object to apply their MapQuest Client Id and Password to a server request.
 * Services such as Geocoding, Routing, and Mapping require Clients to be authenticated.
 * The authentication class is an optional way to authenticate the client, the Transaction Info
 * parameter can be added to the URL object to authenticate a Client instead.
 *
 *  <p>
 *  <b>Example</b> - Adding this object to a URL
 *  <pre>
 *    // ...
 *    URL mapRequest = ...;
 *    Authentication authen = new Authentication();
 *    authen.setClientId("[your client ID]");
 *    authen.setPassword("[your password]");
 *    mapRequest.addExtension(authen);
 *    // ...
 *  </pre>
 *
 */
class Authentication extends MQObject {
    /**
     * Class Ids
     */
    public static final int    CLASS_ID = 1400;
    /**
     * Class Names
     */
    public static final String CLASS_NAME = "Authentication";
    /**
     * Prefix and version are joined in initObject into the default client version string,
     * "JAVA_5.3.0".
     */
    public static final String CLIENT_PREFIX = "JAVA_";
    public static final String CLIENT_VERSION = "5.3.0";
    /**
     * All four strings start as "" or the default version, never null. equals and hashCode call
     * methods on them without checks.
     */
    private String m_strPassword;
    private String m_strClientId;
    private String m_strXInfo;
    private String m_strClientVersion;

    /**
     * This is the default constructor for the Authentication class.  It initializes a
     * new instance of the Authentication class.
     */
    public Authentication() {
        initObject();
    }

    /**
     * This method  initializes member variables of the MQ object( mutators ).
     */
    private void initObject() {
        // Version 3 matches the highest level checked in loadMe and saveMe. Level 2 adds the
        // transaction info and level 3 adds the client version.
        m_lVersion = 3;
        m_strPassword = "";
        m_strClientId = "";
        m_strXInfo = "";
        // No setter exists for this field. Only initObject and loadMe assign it.
        m_strClientVersion = CLIENT_PREFIX + CLIENT_VERSION;
    }

    /**
     * This method reinitializes the Authentication object.  Essentially, this rebuilds
     * the object back to its initial state.
     *
     * @unsupported
     */
    public void init() {
        super.init();
        initObject();
    }

    /**
     * This method retrieves the class ID for an Authentication object.
     *
     * @return An integer value, corresponding to the constant, CLASS_ID, in this
     * class, that indicates the class ID for an Authentication object.
     *
     */
    public int getClassId() {
        return Authentication.CLASS_ID;
    }

    /**
     * This method retrieves the class name for an Authentication object.
     *
     * @return A string value, corresponding to the constant, CLASS_NAME, in this
     * class, that denotes the class name for an Authentication object.
     *
     */
    public String getClassName() {
        return Authentication.CLASS_NAME;
    }

    /**
     * This method sets the password for the authentication object.
     * <p>
     * Example. Set the client ID and password for the Authentication ojbect.
     * <pre>
     *   // ...
     *   Authentication authen = new Authentication();
     *   authen.setClientId("[your client id]");
     *   authen.setPassword("[your password]");
     *   // ...
     * </pre>
     *
     * @param Password The String value of the password.
     */
    public void setPassword(String Password) {
        m_strPassword = Password;
    }

    /**
     * This method gets the password from the authentication object.
     * <br>
     * Example. Get the client ID and password for the Authentication ojbect.
     * <pre>
     *   // ...
     *   Authentication authen = new Authentication();
     *   System.out.println("Client ID: " + authen.getClientId());
     *   System.out.println("Password : " + authen.getPassword());
     *   // ...
     * </pre>
     *
     * @return A string corresponding to the Password for the Authentication object.
     */
    public String getPassword() {
        return m_strPassword;
    }

    /**
     * This method sets the client ID for the authentication object.
     * <br>
     * Example. Set the client ID and password for the Authentication ojbect.
     * <pre>
     *   // ...
     *   Authentication authen = new Authentication();
     *   authen.setClientId("[your client id]");
     *   authen.setPassword("[your password]");
     *   // ...
     * </pre>
     *
     * @param ClientId A String containing the client ID.
     */
    public void setClientId(String ClientId) {
        m_strClientId = ClientId;
    }

    /**
     * This method gets the client ID for the authentication object.
     * <br>
     * Example. Get the client ID and password for the Authentication ojbect.
     * <pre>
     *   // ...
     *   Authentication authen = new Authentication();
     *   System.out.println("Client ID: " + authen.getClientId());
     *   System.out.println("Password : " + authen.getPassword());
     *   // ...
     * </pre>
     * @return String, the client's identification.
     */

    public String getClientId() {
        return m_strClientId;
    }

    /**
     * Sets a string encoded within each request displayed in some logs.
     *
     * @param XInfo String value of the transaction information, which is added to the server
     * request.  The string is limited to 32 characters.
     */
    public void setTransactionInfo(String XInfo) {
        // Keeps at most the first 32 characters, so a 40-character string is cut to its first 32.
        // A null argument throws NullPointerException at the length call.
        if (XInfo.length() > 32)
            m_strXInfo = XInfo.substring(0, 32);
        else
            m_strXInfo = XInfo;
    } // --- setTransactionInfo(String)

    /**
     * This method retrieves the transaction information string.
     *
     * @return A String value of the transaction information.
     */
    public String getTransactionInfo() {
        return m_strXInfo;
    } // --- getTransactionInfo()


    /**
     * This method retrieves the version of Client as used by Authentication to
     * figure out special cases.
     *
     * @return A String value of the MapQuest Client
     */
    public String getClientVersion() {
        return m_strClientVersion;
    } // --- getClientVersion()

    /**
     * This method loads this class with the tokens found in the
     * EscapedNameValuePairs StringTokenizer class.
     *
     * @param parser The URLStringTokenizer that contains all of the
     * informationnecessary for this object to completely reconstitute itself.
     * @param lVersion A long integer corresponding to the version of the class
     * that was saved.  The version is used to determine what pieces of the
     * class need to be loaded.
     * @exception MQException This exception indicates a problem with the
     * contents of the URLStringTokenizer class.  In all likelihood, the session
     * ID contained in the URLStringTokenizer class is invalid.
     *
     * @unsupported
     */
    protected void loadMe(URLStringTokenizer parser, long lVersion)
            throws MQException {
        // Token order must match saveMe exactly. Password and client ID are always present. The
        // optional fields are read only at the same version levels at which saveMe writes them.
        super.loadMe(parser, lVersion);
        m_strPassword = parser.nextToken();
        m_strClientId = parser.nextToken();
        // Below version 2 the transaction info is not read and keeps its current value.
        if (getObjectVersion() >= 2) {
            m_strXInfo = parser.nextToken();
        }
        // Below version 3 the client version is not read and keeps its current value, which after
        // init is the built-in default.
        if (getObjectVersion() >= 3) {
            m_strClientVersion = parser.nextToken();
        }
    } // --- loadMe(URLStringTokenizer)

    /**
     * This method saves the class data to an MQStringBuffer class.
     *
     * @param sb The destination MQStringBuffer.
     * @param saveClassType True or False, indicating of the name of this class
     * should be saved as well.
     */
    protected void saveMe(MQStringBuffer sb, boolean saveClassType) {
        super.saveMe(sb, saveClassType);
        sb.append(m_strPassword);
        sb.append(m_strClientId);
        // These gates are the same as in loadMe. A mismatch would shift every later token in the
        // stream.
        if (getObjectVersion() >= 2) {
            sb.append(m_strXInfo);
        }
        if (getObjectVersion() >= 3) {
            sb.append(m_strClientVersion);
        }
    } // --- saveMe(MQStringBuffer, boolean)

    /**
     * This method determines if the other Object is semantically the same as
     * this object.  This is different from val's equals comparison.  e.g. If
     * obj1.equals(obj2), then we are guaranteed that class and member
     * variables are all the same values.
     *
     * @param otherObject An object that represents the other object in the
     * comparison.
     * @return A boolean value indicating if the two objects are equivalent.
     */
    public boolean equals(Object otherObject) {
        if (super.equals(otherObject) == false) {
            return false;
        }

        Authentication other = (Authentication)otherObject;

        // The password takes part in equality and in the hash, so two objects differing only in
        // password are not equal.
        return (m_strPassword.equals(other.m_strPassword) &&
                m_strClientId.equals(other.m_strClientId) &&
                m_strXInfo.equals(other.m_strXInfo) &&
                m_strClientVersion.equals(other.m_strClientVersion));
    }

    /**
     * The hascode method for the class Authentication.
     *
     * @return  A hash code value for this Authentication object.
     */
    public int hashCode() {
        // Uses exactly the fields equals compares, in the same order.
        int result = super.hashCode();
        result = 37 * result + m_strPassword.hashCode();
        result = 37 * result + m_strClientId.hashCode();
        result = 37 * result + m_strXInfo.hashCode();
        result = 37 * result + m_strClientVersion.hashCode();

        return result;
    }
}
