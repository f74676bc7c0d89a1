/*
 * Tests XmlAggregate's output in two forms: compact, and indented with an optional xml
 * declaration. They also cover typed reads and writes of element values by slash-separated path,
 * listing and removing children by path or by object, and cloning and comparing trees. Each test
 * builds a fresh tree through order(), so changes made in one test never reach another.
 */
package com.dravaza.safe.util.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;

import org.junit.Test;

public class XmlAggregateTest
{
    /** order(id=7) holding a comment, customer and item(name, qty, detail(weight)). */
    private static XmlAggregate order()
    {
        XmlAggregate detail = new XmlAggregate("detail");
        detail.addElement(new XmlElement("weight", "1.5"));
        XmlAggregate item = new XmlAggregate("item");
        item.addElement(new XmlElement("name", "tea"));
        item.addElement(new XmlElement("qty", "3"));
        item.addAggregate(detail);
        XmlAggregate order = new XmlAggregate("order");
        order.addAttrib("id", "7");
        order.addElement(new XmlElement("#comment", "note"));
        order.addElement(new XmlElement("customer", "Lin"));
        order.addAggregate(item);
        return order;
    }

    /**
     * The expected compact form has no whitespace between tags, the attribute sits in the start
     * tag and the comment is written as <!--note-->.
     */
    private static final String COMPACT = "<order id=\"7\"><!--note--><customer>Lin</customer>"
            + "<item><name>tea</name><qty>3</qty><detail><weight>1.5</weight></detail></item></order>";

    @Test
    public void writesTheTreeCompactAndIndented()
    {
        XmlAggregate order = order();
        // An element built with a name only has an empty value and is written as an open and close
        // tag, not self-closed.
        order.addElement(new XmlElement("empty"));
        assertEquals(COMPACT.replace("</order>", "<empty></empty></order>"), order.getXmlString());
        order.setEncoding("Big5");
        assertEquals("Big5", order.getEncoding());
        // The declaration carries the set encoding and is followed directly by the compact tree.
        // The formatted form below adds a newline after it and one tab per level of depth.
        assertEquals("<?xml version=\"1.0\" encoding=\"Big5\"?>" + order.getXmlString(), order.getXmlString(true));
        assertEquals("<?xml version=\"1.0\" encoding=\"Big5\"?>\n"
                + "<order id=\"7\">\n\t<!--note-->\n\t<customer>Lin</customer>\n\t<item>\n\t\t<name>tea</name>\n"
                + "\t\t<qty>3</qty>\n\t\t<detail>\n\t\t\t<weight>1.5</weight>\n\t\t</detail>\n\t</item>\n"
                + "\t<empty></empty>\n</order>\n", order.getFormattedXmlString(true));
        // The no-argument formatted form leaves the declaration out.
        assertEquals(order.getFormattedXmlString(), order.getFormattedXmlString(false));
    }

    @Test
    public void readsAndChangesValuesByPath() throws ElementNotFoundException
    {
        XmlAggregate order = order();
        assertEquals("tea", order.getElementValue("item/name"));
        assertEquals(3, order.getElementIntValue("item/qty"));
        assertEquals(1.5, order.getElementDoubleValue("item/detail/weight"), 0.0);
        assertEquals(1.5f, order.getElementFloatValue("item/detail/weight"), 0.0f);
        // 40000 is outside the short range, so the short value set next replaces it, which is what
        // lets getElementShortValue succeed.
        order.setElementValue("item/qty", 40000L);
        assertEquals(40000L, order.getElementLongValue("item/qty"));
        order.setElementValue("item/qty", (short) 12);
        assertEquals(12, order.getElementShortValue("item/qty"));
        order.setElementValue("item/detail/weight", 2.25);
        // A double is stored as its text, "2.25".
        assertEquals("2.25", order.getElementStringValue("item/detail/weight"));
        order.setElementValue("customer", "Wu");
        assertEquals("Wu", order.getElement("customer").getStringValue());
        // getAggregate returns the first match of getAggregates, as the same object and not a
        // copy.
        assertSame(order.getAggregate("item/detail"), order.getAggregates("item/detail").get(0));
        try {
            // A missing last name on the path throws ElementNotFoundException, and setting under a
            // missing aggregate throws it too.
            order.getElementStringValue("item/detail/height");
            fail("found a missing element");
        }
        catch (ElementNotFoundException expected) {
        }
        try {
            order.setElementValue("nothing/qty", 1);
            fail("set a missing element");
        }
        catch (ElementNotFoundException expected) {
        }
    }

    @Test
    public void listsChildrenByPathLeavingCommentsOut()
    {
        XmlAggregate order = order();
        // This adds a second name to the first item, and the next line adds a second, empty item.
        order.getAggregate("item").addElement(new XmlElement("name", "cake"));
        order.addAggregate(new XmlAggregate("item"));
        // Without an argument the comment is left out, so only customer counts; getElements(true)
        // lists the comment first.
        assertEquals(1, order.getElements().size());
        assertEquals("#comment", order.getElements(true).get(0).getName());
        assertEquals(1, order.getElements("#comment").size());
        // Both names come from the first item: tea, then the added cake.
        List names = order.getElements("item/name");
        assertEquals(2, names.size());
        assertEquals("cake", ((XmlElement) names.get(1)).getStringValue());
        assertEquals(2, order.getAggregates("item").size());
        assertEquals(2, order.getAggregates().size());
        // A missing last name gives an empty list, but a missing aggregate earlier on the path
        // gives null. getAggregate and getElement give null rather than throwing.
        assertTrue(order.getElements("item/none").isEmpty());
        assertNull(order.getElements("none/name"));
        assertNull(order.getAggregates("none/item"));
        assertNull(order.getAggregate("item/none"));
        assertNull(order.getElement(""));
    }

    @Test
    public void removesByPathAndByObject() throws XmlException
    {
        XmlAggregate order = order();
        // Removing by path returns the removed element.
        assertEquals("3", order.removeElement("item/qty").getStringValue());
        assertNull(order.getElement("item/qty"));
        assertEquals("weight", order.removeAggregate("item/detail").getElements().get(0).getName());
        XmlElement customer = order.getElement("customer");
        // Removal by object returns true once, then false because the element is gone.
        assertTrue(order.removeElement(customer));
        assertFalse(order.removeElement(customer));
        assertTrue(order.removeAttrib("id"));
        assertFalse(order.removeAttrib("id"));
        assertTrue(order.removeAggregate(order.getAggregate("item")));
        // After the removals only the comment is left.
        assertEquals("<order><!--note--></order>", order.getXmlString());
        // None of these paths exist any longer, so each removal is expected to throw the matching
        // not-found exception.
        for (String path : new String[] { "item", "item/qty", "nothing/qty" }) {
            try {
                order.removeElement(path);
                fail("removed missing element " + path);
            }
            catch (ElementNotFoundException expected) {
            }
            try {
                order.removeAggregate(path);
                fail("removed missing aggregate " + path);
            }
            catch (AggregateNotFoundException expected) {
            }
        }
    }

    @Test
    public void comparesAndCopiesTrees() throws XmlException
    {
        XmlAggregate order = order();
        // Changes to the clone's nested value, attribute and name leave the original at COMPACT,
        // so the clone copies the whole tree.
        XmlAggregate copy = order.clone();
        assertTrue(order.isEqual(copy));
        copy.setElementValue("item/detail/weight", "9");
        copy.getAggregate("item").setAttribValue("sku", "T1");
        copy.setName("copy");
        assertEquals(COMPACT, order.getXmlString());
        assertFalse(order.isEqual(copy));

        XmlAggregate renamed = order.clone();
        renamed.setName("other");
        renamed.removeAttrib("id");
        assertFalse(order.isEqual(renamed));
        // isContentEqual ignores the differing name and the removed id attribute, which isEqual
        // counts.
        assertTrue(order.isContentEqual(renamed));

        // clone with a path copies the aggregate found there, and changing that copy leaves the
        // original's qty at 3.
        XmlAggregate item = order.clone("item");
        assertTrue(item.isEqual(order.getAggregate("item")));
        assertTrue(order.clone("item/detail").isEqual(order.getAggregate("item/detail")));
        item.setElementValue("qty", 5);
        assertEquals(3, order.getElementIntValue("item/qty"));
        try {
            order.clone("item/none");
            fail("cloned a missing aggregate");
        }
        catch (XmlException expected) {
        }

        XmlAggregate shared = new XmlAggregate("shared");
        // setAggregateContent makes shared use the same children as order, so setting customer
        // through shared changes order too, while shared keeps its own name.
        shared.setAggregateContent(order);
        assertTrue(shared.isContentEqual(order));
        shared.setElementValue("customer", "Wu");
        assertEquals("Wu", order.getElementValue("customer"));
        assertEquals("shared", shared.getName());
    }
}
