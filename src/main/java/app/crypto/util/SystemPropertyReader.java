/*
 * Reads an Android system property by reflection on android.os.SystemProperties, and returns the
 * given default when the lookup or the call fails.
 */
package app.crypto.util;

import java.lang.reflect.Method;

/**
 * 系统参数读取
 */
public class SystemPropertyReader {

	/**
	 * 获取系统参数
	 */
	public static String get(String key, String def) {
		String value = def;
		try {
			Class<?> sysPropClz = Class
					.forName("android.os.SystemProperties");
			Method getMet = sysPropClz.getMethod("get", String.class,
					String.class);
			value = (String) getMet.invoke(sysPropClz, key, def);
		} catch (Exception e) {
		}
		return value;
	}
}
