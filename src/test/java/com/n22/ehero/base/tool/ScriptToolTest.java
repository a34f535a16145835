/*
 * Checks that ScriptTool calls a named function from a script file and that eval returns the
 * chosen variables.
 */
package com.n22.ehero.base.tool;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;

public class ScriptToolTest {
	@Test
	public void callFunctionCallsTheNamedFunction() throws Exception {
		File js = File.createTempFile("tool", ".js");
		js.deleteOnExit();
		Files.write(js.toPath(), "function join(a,b){return a+'-'+b;}".getBytes("UTF-8"));
		Object r = ScriptTool.callFunction(js.getPath(), "join", new Object[] { "m1", "m2" });
		assertEquals("m1-m2", String.valueOf(r));
	}

	@Test
	public void evalReturnsTheNamedVariables() {
		Map r = ScriptTool.eval("var i=1;var j=2;var c=(i+j)*100;", new String[] { "i", "c" });
		// Only the requested names come back, so j is absent and the map holds two entries.
		assertEquals(2, r.size());
		// c is (1+2)*100 = 300, read through Number because the engine chooses the numeric type.
		assertEquals(300, ((Number) r.get("c")).intValue());
	}
}
