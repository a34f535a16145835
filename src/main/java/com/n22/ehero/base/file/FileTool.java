/*
 * Normalizes path separators and maps classpath resources to file-system paths.
 */
package com.n22.ehero.base.file;

import java.io.File;

/**
 * 文件路径工具类
 * 
 * 
 */
public class FileTool {
	/**
	 * 将路径中的分隔符统一为'/'
	 * @param path 路径
	 * @return 格式化后的路径
	 */
	public static String format(String path) {
		return path.replace('\\', '/');
	}

	/**
	 * 取随类库发布的资源（如"/common/lanauage-config.xml"）在文件系统中的路径，从classpath中查找
	 * @param path 资源路径
	 * @return 文件路径
	 * @throws Exception 资源不存在时
	 */
	public static String getRealPath(String path) throws Exception {
		// A missing resource makes getResource return null and throws here, and a resource inside
		// a jar has no File path.
		return new File(FileTool.class.getResource(path).toURI()).getPath();
	}
}
