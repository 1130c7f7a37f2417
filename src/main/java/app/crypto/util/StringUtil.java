/*
 * hash follows String.hashCode's 31-multiplier polynomial, e.g. "ab" is 97*31+98 = 3105, and wraps
 * on overflow.
 */
package app.crypto.util;

import java.util.regex.Pattern;

public class StringUtil {

	public static int hash(String str) {
		int len = str.length();
		int h = 0;
		if (len > 0) {
			char[] val = str.toCharArray();
			for (int i = 0; i < val.length; i++) {
				h = val[i] + h * 31;
			}
		}
		return h;
	}

	public static boolean isEmpty(String value) {
		return value == null || value.length() <= 0;
	}

	static {
		Pattern.compile("([\t\r\n])+");
	}
}
