/*
 * Builds a small xml tree and prints it indented with its declaration: root holds an order with an
 * id attribute, a comment, a customer and a nested item. It reads one value back by path,
 * round-trips today's date through an R.O.C. year pattern, centres a word in a star-filled field
 * and prints the encoded form of a password.
 */
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import com.dravaza.safe.util.CalendarUtil;
import com.dravaza.safe.util.EncodeUtil;
import com.dravaza.safe.util.StringUtil;
import com.dravaza.safe.util.xml.XmlAggregate;
import com.dravaza.safe.util.xml.XmlElement;

/**
 * Uses the library as a caller would and prints what it computed.
 */
public class Example {
	public static void main(String[] args) throws Exception {
		XmlAggregate order = new XmlAggregate("order");
		order.addAttrib("id", "A-17");
		// The "#comment" name makes this element print as <!--one item--> instead of a tag.
		order.addElement(new XmlElement("#comment", "one item"));
		order.addElement(new XmlElement("customer", "Lin"));
		XmlAggregate item = new XmlAggregate("item");
		item.addElement(new XmlElement("name", "tea"));
		item.addElement(new XmlElement("qty", "3"));
		order.addAggregate(item);
		XmlAggregate root = new XmlAggregate("root");
		root.addAggregate(order);
		System.out.println(root.getFormattedXmlString(true));
		// The path runs from root to order to item, and the qty text "3" is parsed as an int.
		System.out.println("order/item/qty = " + root.getElementIntValue("order/item/qty"));

		String today = CalendarUtil.format(new Date(), "yyy/MM/dd", Locale.TAIWAN);
		Calendar back = CalendarUtil.parse(today, "yyy/MM/dd", Locale.TAIWAN);
		System.out.println("R.O.C. today = " + today + ", parsed back = " + CalendarUtil.format(back.getTime(), CalendarUtil.BS_DATE));
		System.out.println("centred = [" + StringUtil.align("tea", StringUtil.ALIGN_CENTER, 10, '*') + "]");
		System.out.println("encoded secret = " + EncodeUtil.encode("secret"));
	}
}
