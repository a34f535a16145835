/*
 * Logs through java.util.logging to a logger named after the given class, with one method per
 * level.
 */
package com.n22.ehero.base.tool;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 日志工具类，按调用类记录日志（java.util.logging）
 * 
 * 
 */
public class LogTool {
	public static void error(Class clazz, Throwable e) {
		Logger.getLogger(clazz.getName()).log(Level.SEVERE, e.getMessage(), e);
	}

	public static void warn(Class clazz, String msg) {
		Logger.getLogger(clazz.getName()).warning(msg);
	}

	public static void inf(Class clazz, String msg) {
		Logger.getLogger(clazz.getName()).info(msg);
	}

	public static void debug(Class clazz, String msg) {
		// FINE sits below the default INFO threshold, so these messages are dropped unless the
		// level is lowered.
		Logger.getLogger(clazz.getName()).fine(msg);
	}
}
