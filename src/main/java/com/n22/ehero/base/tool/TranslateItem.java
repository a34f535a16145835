/*
 * Holds one dictionary entry as a map from a language key to the word in that language.
 */
package com.n22.ehero.base.tool;

import java.util.Map;

/**
 * 词典中的一个词条：语言到词的映射
 * 
 * 
 */
public class TranslateItem {
	private Map<String,String> map;

	public Map<String,String> getMap() {
		return map;
	}

	public void setMap(Map<String,String> map) {
		this.map = map;
	}
}
