package com.dravaza.safe.util.xml;

import java.io.Serializable;

/**
 * XmlElement is a leaf of an XmlAggregate: a name and a text value.
 * An element named "#comment" is written as an xml comment.
 *
 * @see XmlAggregate
 */
public class XmlElement implements Serializable, Cloneable
{
    private static final long serialVersionUID = -6084155329623400731L;

    private String mElementName;
    /** The value is kept as text; the typed getters parse it. */
    private String mValue;

    /**
     * Ctor with a name and an empty value.
     */
    public XmlElement(String name)
    {
        this(name, "");
    }

    /**
     * Ctor with a name and a string value.
     */
    public XmlElement(String name, String value)
    {
        mElementName = name;
        mValue = value;
    }

    public String getName()
    {
        return mElementName;
    }

    public String getStringValue()
    {
        return mValue;
    }

    public void setValue(String value)
    {
        mValue = value;
    }

    public int getIntValue()
    {
        return Integer.parseInt(mValue);
    }

    public void setValue(int value)
    {
        mValue = String.valueOf(value);
    }

    public short getShortValue()
    {
        return Short.parseShort(mValue);
    }

    public void setValue(short value)
    {
        mValue = String.valueOf(value);
    }

    public long getLongValue()
    {
        return Long.parseLong(mValue);
    }

    public void setValue(long value)
    {
        mValue = String.valueOf(value);
    }

    public float getFloatValue()
    {
        return Float.parseFloat(mValue);
    }

    public void setValue(float value)
    {
        mValue = String.valueOf(value);
    }

    public double getDoubleValue()
    {
        return Double.parseDouble(mValue);
    }

    public void setValue(double value)
    {
        mValue = String.valueOf(value);
    }

    /**
     * Get the compact string of the element, "<name>value</name>", or "<!--value-->" for a
     * comment. The value is written as it is.
     */
    public String getXmlString()
    {
        if (XmlAggregate.COMMENT_NAME.equals(mElementName)) {
            return "<!--" + mValue + "-->";
        }
        return "<" + mElementName + ">" + mValue + "</" + mElementName + ">";
    }

    /**
     * Get the compact string after the indent tabs, ended by a newline.
     */
    String getXmlString(int iIndentCount)
    {
        final StringBuffer sbRet = new StringBuffer(64);

        for (int i = 0; i < iIndentCount; i++) {
            sbRet.append('\t');
        }
        sbRet.append(getXmlString());
        sbRet.append('\n');
        return sbRet.toString();
    }

    /**
     * Return an independent copy of the element.
     */
    @Override
    public XmlElement clone()
    {
        return new XmlElement(mElementName, mValue);
    }
}
