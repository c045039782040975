/*
 * Loads date and number patterns from the classpath resource /format.properties into a map once,
 * at construction, and uses them to render values as text. The format method turns null into "-",
 * cuts strings to a display width ending in an ellipsis, and renders Date and Number values with
 * the pattern whose key ends in the given int. Values of any other type fall back to toString.
 */
package com.elnolin.embed.print.template.utils;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class FormatUtils {

    /**双字节分隔*/
    private static final int DOUBLE_SPLIE = 127;
    
    /**剪切符*/
    private static final char APPEND = '…';
    
    private static final String DATE_FORMAT = "Date.format.%1$s";

    private static final String NUMBER_FORMAT = "Number.format.%1$s";

    /**
     * Keyed by the trimmed property name, for example "Date.format.2", and filled only by
     * initFormatProps.
     */
    private Map<String, Format> formatMap = new HashMap<String, Format>();

    public FormatUtils() {
        initFormatProps();
    }

    private void initFormatProps() {
        InputStream in = FormatUtils.class.getResourceAsStream("/format.properties");
        Properties properties = new Properties();
        try {
            properties.load(in);
            Set<Map.Entry<Object, Object>> propSet = properties.entrySet();
            for (Map.Entry<Object, Object> entry : propSet) {
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                value = value.trim();
                key = key.trim();
                // Properties whose names start with neither prefix are ignored.
                if (key.startsWith("Date")) {
                    formatMap.put(key, new SimpleDateFormat(value));
                } else if (key.startsWith("Number")) {
                    formatMap.put(key, new DecimalFormat(value));
                }
            }
        } catch (IOException e) {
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

    /**
     * Plain double division, so a zero divisor gives infinity or NaN, which is then formatted as a
     * Number.
     */
    public String format(Double source, Double num, int format) {
        Double result = source / num;
        return format(result, format);
    }

    public String format(Object source, int format) {
        if (source == null) {
            return "-";
        } else if (source instanceof String) {
            // truncate to the given width, counting non-ASCII chars as two
            String s = (String) source;
            int len = format;
            // The width counts every char above 127 as two, as the loop below does.
            if(width(s) <= len) {
                return s;
            }
            StringBuilder sb = new StringBuilder();
            char[] cs = s.toCharArray();
            int cl = 0;
            for(char c : cs) {
                cl++;
                if(c > DOUBLE_SPLIE) {
                    cl++;
                }
                // Stops one unit short so the ellipsis fits; with len 5 and "abcdef", cl reaches 4
                // at 'd', giving "abc…".
                if(cl >= len - 1) {
                    sb.append(APPEND);
                    return sb.toString();
                }
                sb.append(c);
            }
            return sb.toString();
        }
        // A type that is neither Date nor Number leaves the key null, so the lookup finds nothing
        // and toString is used.
        String formatKey = null;
        if (source instanceof Date) {
            formatKey = String.format(DATE_FORMAT, format);
        } else if (source instanceof Number) {
            formatKey = String.format(NUMBER_FORMAT, format);
        }
        Format f = formatMap.get(formatKey);
        if (f != null) {
            return f.format(source);
        }
        return source.toString();
    }

    /**
     * Sums the display width of s, counting each char above 127 as 2 and every other char as 1.
     */
    private static int width(String s) {
        int w = 0;
        for (char c : s.toCharArray()) {
            w += c > DOUBLE_SPLIE ? 2 : 1;
        }
        return w;
    }

}
