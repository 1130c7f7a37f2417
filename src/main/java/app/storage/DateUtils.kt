/*
 * Formats epoch milliseconds as yyyy-MM-dd through one shared formatter, yielding an empty string
 * on any error, and counts elapsed whole days.
 */
package app.storage

import java.text.SimpleDateFormat

object DateUtils {
	val formatter: DateFormatter = DateFormatter()
	private var dateFormat: SimpleDateFormat = SimpleDateFormat.getDateInstance() as SimpleDateFormat

	class DateFormatter {
		fun format(value: Long): String {
			return try {
				dateFormat.applyPattern("yyyy-MM-dd")
				val ret = dateFormat.format(value)
				ret ?: ""
			} catch (_: Throwable) {
				""
			}
		}
	}

	@JvmStatic
	fun daysSince(value: Long): Long {
		// Integer division truncates partial days, so a timestamp 36 hours old gives 1.
		return (System.currentTimeMillis() - value) / (24 * 60 * 60 * 1000)
	}
}
