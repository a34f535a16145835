/*
 * An XStream converter for java.util.Date that writes dates with a SimpleDateFormat pattern and
 * reads them back. Reading also accepts partial forms, which DateTool.getDate completes with
 * defaults, before falling back to the pattern.
 */
package com.n22.ehero.base.tool;

import com.thoughtworks.xstream.converters.ConversionException;
import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <pre>
 * xstream序列化中，日期格式化工具
 * </pre>
 * 
 * 
 */
public class XstreamDateConverter implements Converter {
	public String format;

	public XstreamDateConverter(String format) {
		this.format = format;
	}

	/**
	 * The comparison is exact, so subclasses of Date are not handled by this converter.
	 */
	public boolean canConvert(Class type) {
		if (Date.class == type)
			return true;
		return false;
	}

	public void marshal(Object value, HierarchicalStreamWriter writer,
			MarshallingContext context) {
		Date date = (Date) value;
		// A fresh SimpleDateFormat is built for each call, so this non-thread-safe class is never
		// shared between threads.
		SimpleDateFormat formatter = new SimpleDateFormat(format);
		writer.setValue(formatter.format(date));
	}

	public Object unmarshal(HierarchicalStreamReader reader,
			UnmarshallingContext context) {
		Date date = new Date();
		String value = reader.getValue();
		// A blank value becomes 1800-01-01. If that parse fails, the error is only logged and the
		// current time is returned.
		if (value==null|| value.trim().equals("")){
		    try {
                date = DateTool.getDate("1800-01-01");
            } catch (Exception e1) {
                LogTool.error(DateTool.class, e1);
            }
		}
        else if (value.length() == 4) {
			// A four-character value is taken as a year, e.g. "2020" becomes "2020-01-01".
			try {
				date = DateTool.getDate(value + "-01-01");
			} catch (Exception e1) {
				throw new ConversionException(e1.getMessage(), e1);
			}
		} else if (value.length() == 7) {
			// A seven-character value is taken as year and month, e.g. "2020-05" becomes
			// "2020-05-01".
			try {
				date = DateTool.getDate(value + "-01");
			} catch (Exception e1) {
				throw new ConversionException(e1.getMessage(), e1);
			}
		} else if (value.length() == 5) {
			// A five-character value is taken as month and day, e.g. "05-17" becomes "1800-05-17".
			try {
				date = DateTool.getDate("1800-" + value);
			} catch (Exception e1) {
				throw new ConversionException(e1.getMessage(), e1);
			}
		}
		else {
			// Any other length must match format. A mismatch throws ConversionException, as in
			// the short forms above.
			SimpleDateFormat dateFm = new SimpleDateFormat(format);
			try {
				date = dateFm.parse(value);
			} catch (ParseException e) {
				throw new ConversionException(e.getMessage(), e);
			}
		}
		return date;
	}

	public static void main(String[] args) {

	}

}
