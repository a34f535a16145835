/*
 * Checks XstreamDateConverter with a minute pattern: an exact round trip of a Date field, the
 * shortened values it accepts on reading, and rejection of other text.
 */
package com.n22.ehero.base.tool;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.ConversionException;

public class XstreamDateConverterTest {
	public static class Doc {
		Date date;
	}

	private final XStream xstream = new XStream();
	{
		// This is registered per instance, so every test method builds its own XStream.
		xstream.registerConverter(new XstreamDateConverter("yyyy-MM-dd HH:mm"));
		xstream.alias("doc", Doc.class);
		xstream.allowTypes(new Class[] { Doc.class });
	}

	private String read(String value) {
		Doc doc = (Doc) xstream.fromXML("<doc><date>" + value + "</date></doc>");
		// Reformatting with the same pattern lets each case compare plain text.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(doc.date);
	}

	@Test
	public void writesAndReadsTheFormat() throws Exception {
		Doc doc = new Doc();
		doc.date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2024-03-05 14:30");
		String xml = xstream.toXML(doc);
		assertEquals("<doc>\n  <date>2024-03-05 14:30</date>\n</doc>", xml);
		assertEquals(doc.date, ((Doc) xstream.fromXML(xml)).date);
	}

	@Test
	public void readsTheShortForms() {
		assertEquals("2024-01-01 00:00", read("2024"));
		assertEquals("2024-03-01 00:00", read("2024-03"));
		// Without a year the parsed date lands in 1800, and a blank value gives the first minute
		// of that year.
		assertEquals("1800-03-05 00:00", read("03-05"));
		assertEquals("1800-01-01 00:00", read(" "));
	}

	@Test(expected = ConversionException.class)
	public void rejectsOtherValues() {
		read("5 March 2024");
	}
}
