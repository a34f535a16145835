package com.n22.ehero.base.tool;

/**
 * 模板中可引用的$StringTool（TemplateContext）
 */
public class StringTool {
}
