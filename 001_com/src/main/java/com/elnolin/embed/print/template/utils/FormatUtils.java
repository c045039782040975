/*
 * Turns values into display text for print templates. The constructor reads the classpath resource
 * /format.properties once; each key starting with Date becomes a SimpleDateFormat and each key
 * starting with Number becomes a DecimalFormat, both stored under the trimmed key. format then
 * chooses by value type. Null gives "-". A String is measured with non-ASCII chars counting as
 * two, and is shortened when too wide. A Date or Number uses the pattern stored under
 * "Date.format.N" or "Number.format.N", where N is the width. Anything else, or a type with no
 * stored pattern, falls back to toString().
 */
package com.elnolin.embed.print.template.utils;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * <b>说明：<b><br>
 * 保存所有的Format
 */
public class FormatUtils {

  //	格式名到Format的映射
  private Map<String, Format> formats = new HashMap<String, Format>();

  public FormatUtils() {
    loadFormats();
  }

  //	读取format，初始化Map
  @SuppressWarnings("unchecked")
  private void loadFormats() {
    // Keys without a Date or Number prefix are read but ignored, so only those two kinds of
    // entries take effect.
    InputStream in = FormatUtils.class.getResourceAsStream("/format.properties");
    Properties prop = new Properties();
    try {
      prop.load(in);
      Set<Map.Entry<Object, Object>> props = prop.entrySet();
      Map.Entry<Object, Object> entry;
      String className;
      String pattern;
      for (Iterator<Map.Entry<Object, Object>> it = props.iterator(); it.hasNext(); ) {
        entry = it.next();
        className = (String) entry.getKey();
        pattern = (String) entry.getValue();
        pattern = pattern.trim();
        className = className.trim();
        if (className.startsWith("Date")) {
          formats.put(className, new SimpleDateFormat(pattern));
        } else if (className.startsWith("Number")) {
          formats.put(className, new DecimalFormat(pattern));
        }
      }
    } catch (IOException e) {
      // A read error is only printed, so the instance still works with whatever formats were
      // stored before the failure, possibly none.
      e.printStackTrace();
    } finally {
      if (in != null) {
        try {
          in.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }

  }

  public String format(Object data, int byteNum) {
    if (data == null) {
      return "-";
    }
    if (data instanceof String) {
			/*	String 特殊处理
			 * 非ASCII字符按两个字节计算长度
			 * */
      String str = (String) data;
      int length = 0;
      for (char c : str.toCharArray()) {
        // Worked example: "ab中" measures 1+1+2 = 4.
        length += c > 127 ? 2 : 1;
      }
      if (length <= byteNum) {
        return str;
      }
			/*	非ASCII字符按两个字节计，超长时截断并加省略号
			 * */
      StringBuilder result = new StringBuilder();
      char[] chars = str.toCharArray();
      char ch;
      int len = 0;
      for (char aChar : chars) {
        ch = aChar;
        len += 1;
        if (ch > 127) {
          len += 1;
        }
        // The cut leaves room for the ellipsis, which is not counted itself. For example,
        // "abcdefg" with byteNum 5 stops when len reaches 4 at 'd' and returns "abc…".
        if (len >= byteNum - 1) {
          result.append('…');
          return result.toString();
        }
        result.append(ch);
      }
      return result.toString();
    }

    String key = null;
    if (data instanceof Date) {
      // byteNum 8 gives the key "Date.format.8", so each column width needs its own properties
      // entry.
      key = String.format("Date.format.%1$s", byteNum);
    } else if (data instanceof Number) {
      key = String.format("Number.format.%1$s", byteNum);
    }
    // For types other than Date and Number the key stays null, get finds nothing, and the value
    // falls through to toString().
    Format format = formats.get(key);
    if (format != null) {
      return format.format(data);
    }
    return data.toString();
  }
}
