/*
 * An abstract base for map commands. It adds no fields, so init, loadMe and saveMe only pass the
 * call through to MQObject.
 */
package com.solviren;

public
abstract class MapCommand extends MQObject
{

    private void         initObject() {}

    public MapCommand() { initObject(); }

    public void init() 
    { 
        super.init();
        initObject();
    }


    protected void loadMe(URLStringTokenizer parser, long classVersion)
        throws MQException
    {
        super.loadMe(parser, classVersion);
    }


    protected void saveMe(MQStringBuffer sb, boolean saveClassType)
    {
        super.saveMe(sb, saveClassType);
    }

} // MapCommand
