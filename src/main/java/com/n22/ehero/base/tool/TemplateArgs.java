package com.n22.ehero.base.tool;

/**
 * 模板中可引用的$TemplateArgs（TemplateContext）
 */
public class TemplateArgs {
}
