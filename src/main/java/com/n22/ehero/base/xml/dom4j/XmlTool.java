/*
 * Loads an XML file into a dom4j Document.
 */
package com.n22.ehero.base.xml.dom4j;

import java.io.File;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;

/**
 * dom4j的xml工具类
 * 
 * 
 */
public class XmlTool {
	/**
	 * 读取xml文件
	 * @param path 文件路径
	 * @return xml文档
	 * @throws DocumentException 文件不存在或格式错误时
	 */
	public static Document bulidXmlDocByFile(String path) throws DocumentException {
		// A relative path resolves against the working directory, and each call uses its own
		// SAXReader.
		return new SAXReader().read(new File(path));
	}
}
