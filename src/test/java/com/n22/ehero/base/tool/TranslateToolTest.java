/*
 * Checks lookups in the dictionary found on the classpath.
 */
package com.n22.ehero.base.tool;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TranslateToolTest {
	@Test
	public void translatesThroughTheShippedDictionary() {
		assertEquals("Occupation", TranslateTool.translate("职业"));
		// This word comes back exactly as given.
		assertEquals("性别", TranslateTool.translate("性别"));
		assertEquals("Age", TranslateTool.translate("年龄", "eng"));
		// 年龄 has an eng entry, but fra yields the input unchanged.
		assertEquals("年龄", TranslateTool.translate("年龄", "fra"));
	}
}
