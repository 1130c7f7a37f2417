/*
 * Sums screen-on time per local calendar day over a time range. Log entries are read on the IO
 * dispatcher and walked in the order the query returns them. A screen-on entry immediately
 * followed by a screen-off entry forms one period, whose length goes into a map keyed by the
 * local-midnight timestamp of its day. The finished map is handed to the callback once the IO
 * block returns.
 */
package app.battery2

import app.callback.ResultCallback
import app.power.PowerMonitor
import app.log.model.ScreenLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.HashMap

class ScreenOnTimeByDay {
    suspend fun getScreenOnTimeDurationGroupByDay(
        startTime: Long,
        endTime: Long,
        result: ResultCallback<Map<Long, Long>>
    ) {
        val durations = withContext(Dispatchers.IO) {

            val data = BatteryDbHelper.level3.getInstance(PowerMonitor.getContext())
                .level4()
                .getLogs(startTime, endTime)

            var last: ScreenLog? = null
            val map: HashMap<Long, Long> = HashMap()
            for (screenLog in data.indices) {
                val q = data[screenLog]
                val qForCalendar = Calendar.getInstance()
                qForCalendar.timeInMillis = q.timestamp
                qForCalendar.set(Calendar.HOUR_OF_DAY, 0)
                qForCalendar.set(Calendar.MINUTE, 0)
                qForCalendar.set(Calendar.SECOND, 0)
                qForCalendar.set(Calendar.MILLISECOND, 0)
                // Key is midnight in the default time zone, so an entry at 14:30 and one at 09:00
                // on the same date share a key.
                val qDayOfWeek: Long = qForCalendar.timeInMillis

                // a screen-on entry followed by a screen-off entry closes one on-period
                if (last != null && last.isScreenOn && !q.isScreenOn) {

                    val lastForCalendar = Calendar.getInstance()
                    lastForCalendar.timeInMillis = last.timestamp
                    lastForCalendar.set(Calendar.HOUR_OF_DAY, 0)
                    lastForCalendar.set(Calendar.MINUTE, 0)
                    lastForCalendar.set(Calendar.SECOND, 0)
                    lastForCalendar.set(Calendar.MILLISECOND, 0)
                    val lastDayOfWeek: Long = lastForCalendar.timeInMillis

                    var duration: Long

                    // period crosses midnight: split it between the two days
                    if (qDayOfWeek != lastDayOfWeek) {
                        val lastForCalendarDayDiff = Calendar.getInstance()
                        lastForCalendarDayDiff.timeInMillis = last.timestamp
                        lastForCalendarDayDiff.set(Calendar.HOUR_OF_DAY, 23)
                        lastForCalendarDayDiff.set(Calendar.MINUTE, 59)
                        lastForCalendarDayDiff.set(Calendar.SECOND, 59)
                        lastForCalendarDayDiff.set(Calendar.MILLISECOND, 999)
                        // Worked example: on at 23:50:00.000 gives 599,999 ms up to 23:59:59.999
                        // for the on-day, and off at 00:10 next day gives 600,000 ms from that
                        // day's midnight.
                        val lastDayInForeground: Long = lastForCalendarDayDiff.timeInMillis - last.timestamp
                        duration = q.timestamp - qDayOfWeek
                        LongMapAccumulator.accumulate(map, lastDayOfWeek, lastDayInForeground)
                    } else {
                        duration = q.timestamp - last.timestamp
                    }
                    LongMapAccumulator.accumulate(map, qDayOfWeek, duration)
                }
                // Set for every entry, so two on entries in a row pair only the later one with the
                // following off.
                last = q

            }

            return@withContext map
        }
        // Runs on the caller's dispatcher, not IO.
        result.onSuccess(durations)
    }

}
