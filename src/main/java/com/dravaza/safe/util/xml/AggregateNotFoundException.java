/*
 * XmlException subtype for a named aggregate, or a step on its slash-separated path, that cannot
 * be found; the given text becomes the message.
 */
package com.dravaza.safe.util.xml;

public class AggregateNotFoundException extends XmlException
{
    private static final transient String mark = "10BCC85DDC54DDF27A18E78A2AA7EB50A27C9789E7CDBE9FD4DD9C9DC56D7247A585625B8AE77885";
    private static final long serialVersionUID = 7038033710324477288L;

    public AggregateNotFoundException(String exp)
    {
        super(exp);
    }
}
