/*
 * Checked exception for the utility code; each of its four constructors hands its message and/or
 * cause straight to Exception.
 */
package com.dravaza.safe.util.exception;

public class UtilException extends Exception
{
    private static final long serialVersionUID = -5359827667406732132L;

    private static final transient String mark = "10BCC85DDC54DDF27A18E78A2AA7EB50A27C9789E7CDBE9FD4DD9C9DC56D7247A585625B8AE77885";

    public UtilException()
    {
    }

    public UtilException(String msg)
    {
        super(msg);
    }

    /**
     * Takes only an Exception, not any Throwable, so an Error cannot be wrapped as the cause.
     */
    public UtilException(Exception cause)
    {
        super(cause);
    }

    public UtilException(String msg, Exception cause)
    {
        super(msg, cause);
    }
}
