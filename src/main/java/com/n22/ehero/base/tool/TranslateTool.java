/*
 * Translates Chinese display strings into another language using a dictionary loaded once, when
 * the class initializes, from an XML config file. Each dict element becomes a map from its
 * attribute names (language codes) to their values and is pooled under its chn attribute. The
 * config's targetLanguage is the default target. Both translate methods return the source text
 * when the word, language or value is missing.
 */
package com.n22.ehero.base.tool;

import com.n22.ehero.base.file.FileTool;
import com.n22.ehero.base.xml.dom4j.XmlTool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.Element;

/**
 * 根据配置文件进行文字之间的转译
 * 
 * 
 */
public class TranslateTool {
	public static Map<String,TranslateItem> LanDictPool=new HashMap<String,TranslateItem>();
	public static String targetLanguage;

	static {
		try {
			String path = FileTool.getRealPath("/common/lanauage-config.xml");
			Document doc = XmlTool.bulidXmlDocByFile(path);
			// 读配置文件
			targetLanguage =doc.selectSingleNode("/config/targetLanguage").getText().trim();
			// 读词典池
			List<Element> list = doc.selectNodes("/config/dicts/dict");
			for (Element e : list) {
				TranslateItem item = new TranslateItem();
				List<Attribute> attlist = e.attributes();
				Map<String,String> lanMap = new HashMap<String,String>();
				for (Attribute att : attlist) {
					lanMap.put(att.getName(), att.getValue());
				}
				item.setMap(lanMap);
				// A dict without a chn attribute is stored under a null key, and a repeated chn
				// value replaces the earlier entry.
				LanDictPool.put(lanMap.get("chn"), item);
			}
		} catch (Exception e) {
			//配置文件不存在或格式错误时只记录警告
			LogTool.warn(TranslateTool.class,"language-config.xml is not exist or error format!");
		}
	}
	/**
	 * 将汉语的字段，根据指定的语言，翻译成相应的词，供前台页面显示。
	 * @param src 源字段（汉语）
	 * @return 翻译好的字段（指定语言）
	 */
	public static String translate(String src) {
		String targetLan = getTargetLanguage();
		String targetText = src;
		try {
			// For a dict with chn="X" and en="Y" and target en, the result is "Y". An unknown src
			// makes get return null, and the call on it throws into the catch, leaving targetText
			// as src.
			targetText = LanDictPool.get(src).getMap().get(targetLan);
			if (targetText == null || targetText.equals("")) {
				targetText = src;
			}
		} catch (Exception e) {
			LogTool.debug(TranslateTool.class,src+" has not target language config!");
		}
		return targetText;
	}
	
	/**
	 * 按指定的目标语言转译
	 * 
	 * @param src
	 *            源字段（汉语）
	 * @param targetLan
	 *            指定的目标语言
	 * @return 翻译好的字段（指定语言）
	 */
	public static String translate(String src, String targetLan) {
		String targetText = src;
		try {
			targetText = LanDictPool.get(src).getMap().get(targetLan);
			if (targetText == null || targetText.equals("")) {
				targetText = src;
			}
		} catch (Exception e) {
			LogTool.debug(TranslateTool.class,src+" has not target language config!");
		}
		return targetText;
	}
	
	
	public static String getTargetLanguage() {
		return targetLanguage;
	}
	/**
	 * The value is static, so a change here alters the default for every caller.
	 */
	public static void setTargetLanguage(String targetLanguage) {
		TranslateTool.targetLanguage = targetLanguage;
	}
	
    public static void main(String[] args){
        String src="职业";
        String tar=TranslateTool.translate(src);
        src="年龄";
        tar=TranslateTool.translate(src);
        
        return;
    }
}
