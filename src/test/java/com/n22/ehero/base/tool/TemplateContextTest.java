/*
 * Checks that a new TemplateContext already exposes the three tool references next to values the
 * caller puts in.
 */
package com.n22.ehero.base.tool;

import static org.junit.Assert.assertEquals;

import java.io.StringWriter;

import org.apache.velocity.app.Velocity;
import org.junit.Test;

public class TemplateContextTest {
	@Test
	public void templateReachesToolsAndValues() {
		TemplateContext context = new TemplateContext();
		context.put("name", "Li");
		StringWriter out = new StringWriter();
		// The #if prints "tools" only when all three references resolve to non-null values.
		Velocity.evaluate(context, out, "test", "#if($StringTool && $DbTool && $TemplateArgs)tools#end $name");
		assertEquals("tools Li", out.toString());
	}
}
