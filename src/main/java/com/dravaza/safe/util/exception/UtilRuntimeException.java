/*
 * Unchecked counterpart of the utility exception, so callers need not declare or catch it; each
 * constructor passes its message and/or cause on to RuntimeException.
 */
package com.dravaza.safe.util.exception;

public class UtilRuntimeException extends RuntimeException
{
    private static final transient String mark = "10BCC85DDC54DDF27A18E78A2AA7EB50A27C9789E7CDBE9FD4DD9C9DC56D7247A585625B8AE77885";

    public UtilRuntimeException()
    {
    }

    public UtilRuntimeException(String msg)
    {
        super(msg);
    }

    public UtilRuntimeException(Exception cause)
    {
        super(cause);
    }

    public UtilRuntimeException(String msg, Exception cause)
    {
        super(msg, cause);
    }
}
