package com.n22.ehero.base.db;

/**
 * 模板中可引用的$DbTool（TemplateContext）
 */
public class DbTool {
}
