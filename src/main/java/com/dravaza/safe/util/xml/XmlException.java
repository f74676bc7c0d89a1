package com.dravaza.safe.util.xml;

/**
 * Base of the xml package's checked exceptions. It carries only a message.
 */
public class XmlException extends Exception
{
    private static final long serialVersionUID = -2730165187358812913L;

    public XmlException(String exp)
    {
        super(exp);
    }
}
