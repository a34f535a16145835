/*
 * Parses day-precision date strings.
 */
package com.n22.ehero.base.tool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具类
 * 
 * 
 */
public class DateTool {
	/**
	 * 将yyyy-MM-dd格式的字符串转为日期
	 * @param date 日期字符串
	 * @return 日期
	 * @throws ParseException 无法解析时
	 */
	public static Date getDate(String date) throws ParseException {
		// A new lenient format is made on each call, so "2024-13-01" rolls over to 2025-01-01 and
		// text after the date is ignored.
		return new SimpleDateFormat("yyyy-MM-dd").parse(date);
	}
}
