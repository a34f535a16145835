/*
 * A Velocity context that starts out holding DbTool, StringTool and TemplateArgs instances under
 * those names.
 */
package com.n22.ehero.base.tool;

import com.n22.ehero.base.db.DbTool;

import org.apache.velocity.VelocityContext;

public class TemplateContext extends VelocityContext {
    public TemplateContext(){
    	this.put("DbTool", new DbTool());
    	this.put("StringTool", new StringTool());
    	this.put("TemplateArgs", new TemplateArgs());
    }
}
