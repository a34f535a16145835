/*
 * Runs the shared tools once each and prints what they return: a dictionary translation, a
 * JavaScript snippet evaluated for three named variables, a function called from a script file, an
 * XStream round trip of an Order whose Date goes through XstreamDateConverter, and a Velocity
 * template filled from a TemplateContext. The translated label feeds both the script call and the
 * template.
 */
import java.io.StringWriter;
import java.util.Date;

import org.apache.velocity.app.Velocity;

import com.n22.ehero.base.tool.ScriptTool;
import com.n22.ehero.base.tool.TemplateContext;
import com.n22.ehero.base.tool.TranslateTool;
import com.n22.ehero.base.tool.XstreamDateConverter;
import com.thoughtworks.xstream.XStream;

/**
 * 示例：转译、执行js、xstream日期转换和velocity模板
 */
public class Example {
	public static class Order {
		String name;
		Date date;
	}

	public static void main(String[] args) {
		String label = TranslateTool.translate("职业");
		System.out.println("translate 职业: " + label);
		System.out.println("eval: " + ScriptTool.eval("var i=1;var j=2;var c=(i+j)*100;", new String[] { "i", "j", "c" }));
		System.out.println("callFunction: " + ScriptTool.callFunction("example/sample.js", "greet", new Object[] { "teacher", label }));

		XStream xstream = new XStream();
		xstream.setClassLoader(Example.class.getClassLoader());
		// Dates are written only to the second, so the date read back at the end has lost its
		// milliseconds.
		xstream.registerConverter(new XstreamDateConverter("yyyy-MM-dd HH:mm:ss"));
		xstream.alias("order", Order.class);
		xstream.allowTypes(new Class[] { Order.class });
		Order order = new Order();
		order.name = "A-1";
		order.date = new Date();
		String xml = xstream.toXML(order);
		System.out.println(xml);
		System.out.println("read back: " + ((Order) xstream.fromXML(xml)).date);

		TemplateContext context = new TemplateContext();
		context.put("label", TranslateTool.translate("年龄"));
		context.put("age", 30);
		StringWriter out = new StringWriter();
		Velocity.evaluate(context, out, "example", "$label: $age (StringTool: $StringTool)");
		System.out.println("template: " + out);
	}
}
