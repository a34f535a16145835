package com.n22.ehero.base.tool;

import java.io.FileReader;
import java.util.HashMap;
import java.util.Map;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;

/**
 * 执行js的工具类
 * 
 * 
 */
public class ScriptTool {
	public static Map TemplateMap = new HashMap();

	/**
	 * 执行js脚本文件
	 * 
	 * @param jsFile
	 *            js文件路径
	 * @param funName
	 *            js方法名
	 * @param args
	 *            js方法参数值
	 * @return
	 */
	public static Object callFunction(String jsFile, String funName,
			Object[] args) {
		Object o = null;
		// Context.enter binds a context to the current thread. It must always be paired with
		// Context.exit in finally.
		Context cx = Context.enter();
		try {
			Scriptable scope = cx.initStandardObjects();
			// read js script
			cx.evaluateReader(scope, new FileReader(jsFile), "<cmd>", 1, null);
			// find the function which is defined in the js script
			Object fObj = scope.get(funName, scope);
			// call the function and get the result
			if (fObj instanceof Function) {
				Function f = (Function) fObj;
				// The scope serves both as the call scope and as "this".
				o = f.call(cx, scope, scope, args);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			Context.exit();
		}
		return o;
	}

	/**
	 * 执行js内容
	 * 
	 * @param jString
	 *            js内容
	 * @param varNames
	 *            从js中提取的变量名数组
	 * @return 返回js中提取的变量值map
	 */
	public static Map eval(String jString, String[] varNames) {
		Map result = new HashMap();
		Context cx = Context.enter();
		try {
			Scriptable scope = cx.initStandardObjects();
			cx.evaluateString(scope, jString, "<cmd>", 1, null);

			for (int i = 0; i < varNames.length; i++) {
				// read the variable from the script scope
				result.put(varNames[i], scope.get(varNames[i], scope));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			Context.exit();
		}
		return result;
	}

	public static void main(String[] args) {
		 //params
		String jsFile="c:\\mactest.js";//the js file
		String funName="mactest";//the function will be call 
		Object[] arges={"m1","m2"};//the function argument
		
		//js content
		StringBuffer jString=new StringBuffer();
		jString.append("var i=1;");
		jString.append("var j=2;");
		jString.append("var c=(i+j)*100;");
		
		//execute the js file
		try {
			ScriptTool.callFunction(jsFile,funName,arges);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		//execute the javascript's content
		try {
			ScriptTool.eval(jString.toString(), new String[]{"i","j","c"});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
