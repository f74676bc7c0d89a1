package com.dravaza.safe.util.xml;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * XmlAggregate provides the interface to access the contents
 * of an xml tagged object.
 *
 * @see XmlElement
 * @see XmlException
 */
public class XmlAggregate implements Serializable, Cloneable
{
    private static final transient String mark = "10BCC85DDC54DDF27A18E78A2AA7EB50A27C9789E7CDBE9FD4DD9C9DC56D7247A585625B8AE77885";
    private static final long serialVersionUID = 4314222663474690521L;

    /**
     * Child elements with this name count as comments and are left out of getElements() unless
     * asked for.
     */
    static final String COMMENT_NAME = "#comment";

    /** List object reference to the child element of the aggregate */
    private Vector<Object> mElements = new Vector<Object>();
    /** Map object reference to the attributes of the aggregate */
    private Hashtable<String, String> mAttributes = new Hashtable<String, String>();

    /**
     * Used only in the XML declaration written by getXmlString(true) and
     * getFormattedXmlString(true).
     */
    private String mEncoding = "UTF-8";
    private String mAggregateName = "";

    /**
     * Default ctor.
     */
    public XmlAggregate()
    {
        // This becomes the tag name in the output unless setName() replaces it.
        mAggregateName = "DefaultXmlAggregateName";
    }

    /**
     * Ctor with a string aggregate name.
     */
    public XmlAggregate(String name)
    {
        // A null name prints as "null" in the tag, and it makes name lookups in a parent throw
        // NullPointerException when they reach this child.
        mAggregateName = name;
    }

    /**
     * Ctor with an string aggregate name and an encoding.
     */
    public XmlAggregate(String name, String encoding)
    {
        mAggregateName = name;
        mEncoding = encoding;
    }

    /**
     * Return the internal List of elements of the aggregate.
     */
    List getElementVector()
    {
        // Returns the live vector, not a copy. setAggregateContent() relies on this to share
        // content.
        return mElements;
    }

    /**
     * Set the internal List of elements of the aggregate.
     */
    private void setElementVector(List elms)
    {
        // Only clone() calls this, and always with a Vector. Any other List type would throw
        // ClassCastException.
        mElements = (Vector) elms;
    }

    /**
     * Return the internal map of attributes of the aggregate.
     */
    Map getAttribMap()
    {
        return mAttributes;
    }

    /**
     * Set the internal map of attributes of the aggregate.
     */
    private void setAttributeMap(Map attribs)
    {
        // Only clone() calls this, and always with a Hashtable.
        mAttributes = (Hashtable) attribs;
    }

    /**
     * Get the encoding of the aggregate.
     *
     * @return String the encoding of the aggregate.
     */
    public String getEncoding()
    {
        return mEncoding;
    }

    /**
     * Set the encoding of the aggregate.
     */
    public void setEncoding(String encoding)
    {
        mEncoding = encoding;
    }

    /**
     * Get all elements of this aggregate.
     *
     * @return List of XmlElement elements in the aggregate.
     */
    public List<XmlElement> getElements()
    {
        return getElements(false);
    }

    /**
     * 參數用來決定是否回傳comment child element
     * 
     * @param withComments
     */
    public List<XmlElement> getElements(boolean withComments)
    {
        // Only direct XmlElement children are returned, in insertion order. Aggregates are never
        // included.
        Vector<XmlElement> vRetValue = new Vector<XmlElement>();

        for (int i = 0; i < mElements.size(); i++) {
            Object oCurNode = mElements.elementAt(i);

            if (oCurNode instanceof XmlElement) {
                XmlElement xe = (XmlElement) oCurNode;
                if (!COMMENT_NAME.equals(xe.getName()) || withComments) {
                    vRetValue.add(xe);
                }
            }
        }
        return vRetValue;
    }

    /**
     * Get all aggregates in this aggregate.
     *
     * @return Vector all aggregate elements in this aggregate.
     */
    public List<XmlAggregate> getAggregates()
    {
        Vector<XmlAggregate> vRetValue = new Vector<XmlAggregate>();

        for (int i = 0; i < mElements.size(); i++) {
            Object oCurNode = mElements.elementAt(i);

            if (oCurNode instanceof XmlAggregate) {
                vRetValue.add((XmlAggregate) oCurNode);
            }
        }
        return vRetValue;
    }

    /**
     * Get the name of the aggregate.
     *
     * @return String the name of the aggregate.
     */
    public String getName()
    {
        return mAggregateName;
    }

    /**
     * Set the name of the aggregate.
     */
    public void setName(String strAgrName)
    {
        mAggregateName = strAgrName;
    }

    /**
     * Set the value of an attribute if exist; create the
     * attribute with the assigned value if not exist.
     */
    public boolean setAttribValue(String name, String value)
    {
        // put() returns the previous value, but both branches return true. Use getAttribValue()
        // first to tell a new attribute from a replaced one. Hashtable throws NullPointerException
        // on a null name or value.
        String strRetValue = mAttributes.put(name, value);
        if (strRetValue != null) {
            return true;
        }
        else {
            return true;
        }
    }

    /**
     * Get the value of an attribute.
     *
     * @return String the value of the required attribute.
     */
    public String getAttribValue(String name)
    {
        return mAttributes.get(name);
    }

    /**
     * Add an attribute with a k/v pair.
     *
     * @return boolean return true for successful operation.
     */
    public boolean addAttrib(String name, String value)
    {
        // Same effect as setAttribValue(): an existing value is replaced, and a null name or value
        // throws NullPointerException.
        mAttributes.put(name, value);
        return true;
    }

    /**
     * Remove an attribute.
     *
     * @return boolean return true for successful operation.
     */
    public boolean removeAttrib(String name)
    {
        // Returns false only when no attribute had this name.
        if (mAttributes.remove(name) == null) {
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * Add an element into the aggregate.
     */
    public void addElement(XmlElement element)
    {
        mElements.add(element);
    }

    /**
     * Add an aggregate element into the aggregate.
     */
    public void addAggregate(XmlAggregate agrAdd)
    {
        // No duplicate check is made. The same object added twice is kept and serialized twice.
        mElements.add(agrAdd);
    }

    /**
     * Remove an element in the aggregate.
     *
     * @return xmlElement the element removed out of the aggregate.
     * @throws ElementNotFoundException
     */
    public XmlElement removeElement(String name) throws ElementNotFoundException
    {
        // Segments are split on '/'. StringTokenizer skips empty segments, so "a//b" counts as
        // two. countTokens() does not consume tokens.
        StringTokenizer sttParser = new StringTokenizer(name, "/");
        XmlAggregate agrCurNode = null;
        int iCount = -1;

        iCount = sttParser.countTokens();
        // With one segment the raw name is compared, so "a/" or "/a" matches only a child with
        // that exact name.
        if (iCount == 1) { // there is no path
            for (int i = 0; i < mElements.size(); i++) {
                final Object oCurNode = mElements.elementAt(i);

                if (oCurNode instanceof XmlElement) {
                    if (((XmlElement) oCurNode).getName().equals(name)) {
                        // Only the first match is removed. Later elements with the same name stay.
                        return (XmlElement) mElements.remove(i);
                    }
                }
            }
            throw new ElementNotFoundException("Element " + name + " not found.");
        }
        else {
            int iIndex = name.indexOf('/');

            // False only when the name has no segments, such as "" or "///". That case reports not
            // found.
            if (sttParser.hasMoreTokens()) {
                agrCurNode = this.getAggregate(name.substring(0, iIndex));
                if (agrCurNode == null) {
                    throw new ElementNotFoundException("XmlAggregate:removeElement() exception! element " + name + " not found...");
                }
                // Example: "a/b/c" finds child aggregate "a", then removes "b/c" inside it.
                return agrCurNode.removeElement(name.substring(iIndex + 1));
            }
            else {
                throw new ElementNotFoundException("Element " + name + " not found.");
            }
        }
    }

    /**
     * Remove an aggregate in the aggregate.
     *
     * @return XmlAggregate the aggregate removed out of the aggregate.
     * @throws AggregateNotFoundException
     */
    public XmlAggregate removeAggregate(String name) throws AggregateNotFoundException
    {
        // Path rules are the same as removeElement(), but only aggregate children are matched.
        StringTokenizer sttParser = new StringTokenizer(name, "/");
        XmlAggregate agrCurNode = null;
        int iCount = -1;

        iCount = sttParser.countTokens();
        if (iCount == 1) {
            for (int i = 0; i < mElements.size(); i++) {
                final Object oCurNode = mElements.elementAt(i);

                if (oCurNode instanceof XmlAggregate) {
                    if (((XmlAggregate) oCurNode).getName().equals(name)) {
                        // Only the first aggregate with this name is removed.
                        return (XmlAggregate) mElements.remove(i);
                    }
                }
            }
            throw new AggregateNotFoundException("Aggregate " + name + " not found.");
        }
        else {
            int iIndex = name.indexOf('/');

            if (sttParser.hasMoreTokens()) {
                agrCurNode = this.getAggregate(name.substring(0, iIndex));
                if (agrCurNode == null) {
                    throw new AggregateNotFoundException("Aggregate " + name + " not found.");
                }
                return agrCurNode.removeAggregate(name.substring(iIndex + 1));
            }
            else {
                throw new AggregateNotFoundException("Aggregate " + name + " not found.");
            }
        }
    }

    /**
     * Get an aggregate by a name.
     *
     * @return XmlAggregate the return aggregate, otherwise null.
     */
    public XmlAggregate getAggregate(String name)
    {
        // Resolves one segment per level. "a/b" returns child "b" of the first child named "a".
        StringTokenizer sttParser = new StringTokenizer(name, "/");
        XmlAggregate agrCurNode = null;
        String strToken = null;
        int iCount = -1;

        iCount = sttParser.countTokens();
        if (iCount == 1) {
            for (int i = 0; i < mElements.size(); i++) {
                final Object oCurNode = mElements.elementAt(i);

                if (oCurNode instanceof XmlAggregate) {
                    if (((XmlAggregate) oCurNode).getName().equals(name)) {
                        return (XmlAggregate) oCurNode;
                    }
                }
            }
            return null;
        }
        else {
            // A name with no segments, such as "" or "/", never enters the loop and returns this
            // aggregate itself.
            agrCurNode = this;

            do {
                if (!sttParser.hasMoreTokens()) {
                    return agrCurNode;
                }
                // else
                strToken = sttParser.nextToken();
                // Each level takes its first match by name. A null ends the loop, and the result
                // is null.
                agrCurNode = agrCurNode.getAggregate(strToken);
            } while (agrCurNode != null);
            return null;
        }
    }

    /**
     * Returns every direct aggregate named by the last segment under the parent path. It returns
     * null, not an empty list, when the parent path is missing. The name must hold at least one
     * segment.
     */
    public List getAggregates(String name)
    {
        StringTokenizer sttParser = new StringTokenizer(name, "/");
        XmlAggregate agrCurNode = null;
        Vector<XmlAggregate> vRetValue = new Vector<XmlAggregate>();
        int iCount = -1;

        iCount = sttParser.countTokens();
        if (iCount == 1) {
            for (int i = 0; i < mElements.size(); i++) {
                final Object oCurNode = mElements.elementAt(i);

                if (oCurNode instanceof XmlAggregate) {
                    if (((XmlAggregate) oCurNode).getName().equals(name)) {
                        vRetValue.add((XmlAggregate) oCurNode);
                    }
                }
            }
            return vRetValue;
        }
        else {
            // lastIndexOf splits "a/b/c" into parent path "a/b" and leaf "c".
            int iIndex = name.lastIndexOf('/');
            agrCurNode = this.getAggregate(name.substring(0, iIndex));
            if (agrCurNode == null) {
                return null;
            }
            return agrCurNode.getAggregates(name.substring(iIndex + 1));
        }
    }

    public XmlElement getElement(String name)
    {
        // Without this, an empty name would reach the path branch, where lastIndexOf gives -1 and
        // substring(0, -1) throws.
        if ("".equals(name)) {
            return null;
        }

        StringTokenizer sttParser = new StringTokenizer(name, "/");
        XmlAggregate agrCurNode = null;
        int iCount = -1;

        iCount = sttParser.countTokens();
        if (iCount == 1) {
            for (int i = 0; i < mElements.size(); i++) {
                final Object oCurNode = mElements.elementAt(i);

                if (oCurNode instanceof XmlElement) {
                    if (((XmlElement) oCurNode).getName().equals(name)) {
                        return (XmlElement) oCurNode;
                    }
                }
            }
            return null;
        }
        else {
            // Example: "a/b/c" looks up aggregate "a/b", then element "c" in it.
            int iIndex = name.lastIndexOf('/');
            agrCurNode = this.getAggregate(name.substring(0, iIndex));
            if (agrCurNode == null) {
                return null;
            }
            return agrCurNode.getElement(name.substring(iIndex + 1));
        }
    }

    public String getElementStringValue(String name) throws ElementNotFoundException
    {
        // The typed getters and setters below all resolve paths this way and throw
        // ElementNotFoundException instead of returning null. Value conversion is left to
        // XmlElement.
        XmlElement elmFound = getElement(name);

        if (elmFound == null) {
            throw new ElementNotFoundException("Element " + name + " not found.");
        }
        return elmFound.getStringValue();
    }

    public void setElementValue(String name, String value) throws ElementNotFoundException
    {
        XmlElement elmFound = getElement(name);

        if (elmFound == null) {
            throw new ElementNotFoundException("Element " + name + " not found.");
        }
        elmFound.setValue(value);
    }

    public int getElementIntValue(String name) throws ElementNotFoundException
    {
        XmlElement elmFound = getElement(name);

        if (elmFound == null) {
            throw new ElementNotFoundException("Element " + name + " not found.");
        }
        return elmFound.getIntValue();
    }

    public void setElementValue(String name, int value) throws ElementNotFoundException
    {
        XmlElement elmFound = getElement(name);

        if (elmFound == null) {
            throw new ElementNotFoundException("Element " + name + " not found.");
        }
        elmFound.setValue(value);
    }

    public int getElementShortValue(String name) throws ElementNotFoundException
    {
        XmlElement elmFound = getElement(name);

        if (elmFound == null) {
            throw new ElementNotFoundException("Element " + name + " not found.");
        }
        return elmFound.getShortValue();
    }

    public void setElementValue(String name, short value) throws ElementNotFoundException
    {
        XmlElement elmFound = getElement(name);

        if (elmFound == null) {
            throw new ElementNotFoundException("Element " + name + " not found.");
        }
        elmFound.setValue(value);
    }

    public long getElementLongValue(String name) throws ElementNotFoundException
    {
        XmlElement elmFound = getElement(name);

        if (elmFound == null) {
            throw new ElementNotFoundException("Element " + name + " not found.");
        }
        return elmFound.getLongValue();
    }

    public void setElementValue(String name, long value) throws ElementNotFoundException
    {
        XmlElement elmFound = getElement(name);

        if (elmFound == null) {
            throw new ElementNotFoundException("Element " + name + " not found.");
        }
        elmFound.setValue(value);
    }

    /**
     * Same as getElementStringValue().
     */
    public String getElementValue(String name) throws ElementNotFoundException
    {
        return getElementStringValue(name);
    }

    public float getElementFloatValue(String name) throws ElementNotFoundException
    {
        XmlElement elmFound = getElement(name);

        if (elmFound == null) {
            throw new ElementNotFoundException("Element " + name + " not found.");
        }
        return elmFound.getFloatValue();
    }

    public void setElementValue(String name, float value) throws ElementNotFoundException
    {
        XmlElement elmFound = getElement(name);

        if (elmFound == null) {
            throw new ElementNotFoundException("Element " + name + " not found.");
        }
        elmFound.setValue(value);
    }

    public double getElementDoubleValue(String name) throws ElementNotFoundException
    {
        XmlElement elmFound = getElement(name);

        if (elmFound == null) {
            throw new ElementNotFoundException("Element " + name + " not found.");
        }
        return elmFound.getDoubleValue();
    }

    public void setElementValue(String name, double value) throws ElementNotFoundException
    {
        XmlElement elmFound = getElement(name);

        if (elmFound == null) {
            throw new ElementNotFoundException("Element " + name + " not found.");
        }
        elmFound.setValue(value);
    }

    /**
     * Like getAggregates(String) but for elements. No comment filtering happens here, so
     * "#comment" returns comment children.
     */
    public List getElements(String name)
    {
        StringTokenizer sttParser = new StringTokenizer(name, "/");
        XmlAggregate agrCurNode = null;
        Vector<XmlElement> vRetValue = new Vector<XmlElement>();
        int iCount = -1;

        iCount = sttParser.countTokens();
        if (iCount == 1) {
            for (int i = 0; i < mElements.size(); i++) {
                final Object oCurNode = mElements.elementAt(i);

                if (oCurNode instanceof XmlElement) {
                    if (((XmlElement) oCurNode).getName().equals(name)) {
                        vRetValue.add((XmlElement) oCurNode);
                    }
                }
            }

            // Empty when nothing matches. null is returned only when the parent path is missing.
            return vRetValue;
        }
        else {
            int iIndex = name.lastIndexOf('/');
            agrCurNode = this.getAggregate(name.substring(0, iIndex));
            if (agrCurNode == null) {
                return null;
            }
            return agrCurNode.getElements(name.substring(iIndex + 1));
        }
    }

    /**
     * Get the string of the xml with the xml prefix and encoding.
     */
    public String getXmlString(boolean prefixed_encoding)
    {
        // Only the declaration names mEncoding. The returned String is not encoded, so whoever
        // writes it out must use the same charset.
        if (prefixed_encoding) {
            return "<?xml version=\"1.0\" encoding=\"" + mEncoding + "\"?>" + getXmlString();
        }
        else {
            return getXmlString();
        }
    }

    /**
     * Get the string of the xml without the xml prefix.
     *
     * @return String
     */
    public String getXmlString()
    {
        // Compact form with no whitespace. An empty aggregate gives "<name></name>", never a
        // self-closing tag.
        String strAttrib = null;
        final Enumeration eAttribs = mAttributes.keys();
        final int iSize = mElements.size();
        Object oCurObject = null;

        final StringBuffer sbRet = new StringBuffer(64);

        sbRet.append('<');
        sbRet.append(mAggregateName);

        // Attribute order follows Hashtable key enumeration, not insertion order.
        while (eAttribs.hasMoreElements()) {
            strAttrib = (String) eAttribs.nextElement();
            sbRet.append(' ');
            sbRet.append(strAttrib);
            sbRet.append("=\"");
            // Names and values are appended as they are, so they must already be valid XML text.
            sbRet.append(mAttributes.get(strAttrib));
            sbRet.append('\"');
        }
        sbRet.append('>');

        // Children are written in insertion order. Anything that is not an XmlElement is cast to
        // XmlAggregate, so the vector must hold only these two types.
        for (int i = 0; i < iSize; i++) {
            oCurObject = mElements.elementAt(i);
            if (oCurObject instanceof XmlElement) {
                sbRet.append(((XmlElement) oCurObject).getXmlString());
            }
            else {
                sbRet.append(((XmlAggregate) oCurObject).getXmlString());
            }
        }
        sbRet.append("</");
        sbRet.append(mAggregateName);
        sbRet.append('>');

        return sbRet.toString();
    }

    /**
     * Get the string of the xml of the children only, without the tag
     * of the aggregate itself and without the xml prefix.
     */
    private String getXmlStringWithoutName()
    {
        final int iSize = mElements.size();
        Object oCurObject = null;

        final StringBuffer sbRet = new StringBuffer(64);

        for (int i = 0; i < iSize; i++) {
            oCurObject = mElements.elementAt(i);
            if (oCurObject instanceof XmlElement) {
                sbRet.append(((XmlElement) oCurObject).getXmlString());
            }
            else {
                sbRet.append(((XmlAggregate) oCurObject).getXmlString());
            }
        }

        return sbRet.toString();
    }

    /**
     * Get the string of the xml with an indenter string for nested xml_aggregate.
     */
    private String getXmlString(int iIndentCount)
    {
        String strAttrib = null;
        final Enumeration eAttribs = mAttributes.keys();
        final int iSize = mElements.size();
        Object oCurObject = null;

        final StringBuffer sbRet = new StringBuffer(64);

        // push the indent
        for (int i = 0; i < iIndentCount; i++) {
            sbRet.append('\t');
        }

        sbRet.append('<');
        sbRet.append(mAggregateName);

        while (eAttribs.hasMoreElements()) {
            strAttrib = (String) eAttribs.nextElement();
            sbRet.append(' ');
            sbRet.append(strAttrib);
            sbRet.append("=\"");
            sbRet.append(mAttributes.get(strAttrib));
            sbRet.append('\"');
        }
        sbRet.append(">\n");

        for (int i = 0; i < iSize; i++) {
            oCurObject = mElements.elementAt(i);
            if (oCurObject instanceof XmlElement) {
                sbRet.append(((XmlElement) oCurObject).getXmlString(iIndentCount + 1));
            }
            else {
                sbRet.append(((XmlAggregate) oCurObject).getXmlString(iIndentCount + 1));
            }
        }

        // push the indent
        for (int i = 0; i < iIndentCount; i++) {
            sbRet.append('\t');
        }

        sbRet.append("</");
        sbRet.append(mAggregateName);
        sbRet.append(">\n");

        return sbRet.toString();
    }

    /**
     * 以可讀方便人瀏覽的方式回傳XmlString
     */
    public String getFormattedXmlString(boolean prefixed_encoding)
    {
        if (prefixed_encoding) {
            // Unlike the compact form, a newline follows the declaration.
            return "<?xml version=\"1.0\" encoding=\"" + mEncoding + "\"?>\n" + getXmlString(0);
        }
        else {
            return getXmlString(0);
        }
    }

    /**
     * 以可讀方便人瀏覽的方式回傳XmlString
     */
    public String getFormattedXmlString()
    {
        return getXmlString(0);
    }

    /**
     * Compare if the contents of the two aggregates are the same,
     * ignoring the names of the aggregates themselves.
     *
     * @return boolean true for the same content, otherwise false.
     */
    public boolean isContentEqual(XmlAggregate agrData)
    {
        // Compares the compact child strings only. The names and attributes of both aggregates are
        // ignored. agrData must not be null.
        String strData = agrData.getXmlStringWithoutName();
        String strSrc = this.getXmlStringWithoutName();

        return strSrc.equals(strData);
    }

    /**
     * Compare if the two aggregate objects are the same.
     *
     * @return boolean true for the same, otherwise not the same.
     */
    public boolean isEqual(XmlAggregate agrData)
    {
        // Compares the full compact strings, so the name, attributes, child order and child text
        // must all match.
        String strData = agrData.getXmlString();
        String strSrc = this.getXmlString();

        return (strSrc.equals(strData));
    }

    /**
     * Get the reference to the map which hold the
     * attributes of this aggregate.
     * DO NOT ALTER THE CONTENT THROUGH THE RETURNED OBJECT.
     *
     * @return Map the reference of the map which hold the
     * attributes of this aggregate.
     */
    public Map<String, String> getAttributes()
    {
        // This is the live map, so changes made through it show up in this aggregate.
        return mAttributes;
    }

    /**
     * Replace the content in current aggregate with the referring
     * aggregate. Leave the aggregate name of the current aggregate unchanged.
     */
    public void setAggregateContent(XmlAggregate agr)
    {
        // Shares rather than copies. After this call both aggregates hold the same vector and map,
        // so changes through either show in both. The name and encoding stay unchanged.
        this.mElements = (Vector) agr.getElementVector();
        this.mAttributes = (Hashtable) agr.getAttribMap();
    }

    /**
     * Duplicate and return the aggregate with the name specified.
     *
     * @throws XmlException if can't find the aggregate from this aggregate.
     *                      else return a clone of the aggregate found.
     */
    public XmlAggregate clone(String name) throws XmlException
    {
        // The name is resolved by getAggregate(), so "" or "/" clones this aggregate itself.
        XmlAggregate agrFound = getAggregate(name);
        if (agrFound == null) {
            throw new XmlException("Cloning aggregate " + name + "not found...");
        }
        else {
            return agrFound.clone();
        }
    }

    /**
     * 複製出一個此物件本身
     */
    @Override
    public XmlAggregate clone()
    {
        // Deep copy. The copy gets a new attribute map and a new vector, and each child is cloned
        // recursively, so later changes to the copy do not reach this aggregate.
        final XmlAggregate agrRet = new XmlAggregate(mAggregateName);
        agrRet.setEncoding(mEncoding);
        agrRet.setAttributeMap(new Hashtable<String, String>(mAttributes));
        final Vector<Object> vElms = new Vector<Object>(mElements.size());

        final Enumeration e = mElements.elements();
        while (e.hasMoreElements()) {
            final Object obj = e.nextElement();
            if (obj instanceof XmlElement) {
                vElms.add(((XmlElement) obj).clone());
            }
            else {
                vElms.add(((XmlAggregate) obj).clone());
            }
        }
        agrRet.setElementVector(vElms);

        return agrRet;
    }

    /**
     * 刪除某個 aggregate
     */
    public boolean removeAggregate(XmlAggregate agr)
    {
        // Vector.remove(Object) uses equals(). XmlAggregate does not override it here, so this
        // matches by identity and removes only the first occurrence.
        return mElements.remove(agr);
    }

    /**
     * 刪除某個 element
     */
    public boolean removeElement(XmlElement elm)
    {
        // Removes only the first occurrence that Vector.remove(Object) matches.
        return mElements.remove(elm);
    }
}
