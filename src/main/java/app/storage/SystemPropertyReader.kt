/*
 * Reads Android system properties through SystemProperties.get, which is found by reflection once
 * during initialization; get returns defVal if the lookup failed or the call throws.
 */
package app.storage

import java.lang.reflect.Method

object SystemPropertyReader {
	private var getMethod: Method?

	init {
		var m: Method? = null
		try {
			val c = Class.forName("android.os.SystemProperties")
			m = c?.getDeclaredMethod("get", String::class.java, String::class.java)
			m?.isAccessible = true
		} catch (_: Throwable) {
		}
		getMethod = m
	}

	@JvmStatic
	fun get(key: String?, defVal: String): String {
		return try {
			val m = getMethod
			if (m != null) m.invoke(null, key, null) as String else defVal
		} catch (_ : Throwable) {
			defVal
		}
	}
}
