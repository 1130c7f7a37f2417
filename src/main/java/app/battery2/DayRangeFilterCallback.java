/*
 * Wraps a callback that expects chunks grouped by day. For each ChunkState, onSuccess computes the
 * start and end of the local day that contains its offset and keeps the chunk if its offset falls
 * between those bounds. Each kept chunk is filed under its day-start key before the map is
 * forwarded, and errors pass straight through.
 */
package app.battery2;

import android.util.ArrayMap;

import app.callback.ResultCallback;
import app.power.ChunkState;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DayRangeFilterCallback implements ResultCallback {
    public final ResultCallback<Map<Long, List<ChunkState>>> callback;

    public DayRangeFilterCallback(ResultCallback<Map<Long, List<ChunkState>>> resultCallback) {
        this.callback = resultCallback;
    }

    @Override // app.callback.ResultCallback
    public void onError(int code, String msg) {
        this.callback.onError(code, msg);
    }

    // Groups the chunks by day, keeping only those whose offset lies within that day.
    @Override // app.callback.ResultCallback
    public void onSuccess(Object data) {
        List checkedData = (List) data;
        Map groupedData = new ArrayMap();
        if (!checkedData.isEmpty()) {
            Iterator it = checkedData.iterator();
            while (it.hasNext()) {
                ChunkState chunk = (ChunkState) it.next();
                long offset = chunk.getOffset();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(offset);
                // Zeroing HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND (fields 11 to 14) gives
                // local midnight in the default time zone.
                calendar.set(11, 0);
                calendar.set(12, 0);
                calendar.set(13, 0);
                calendar.set(14, 0);
                long startTime = calendar.getTimeInMillis();
                long endOffset = chunk.getOffset();
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTimeInMillis(endOffset);
                // Setting the same fields to 23, 59, 59 and 999 gives the day's last millisecond,
                // so an offset at 08:10 yields bounds of 00:00:00.000 and 23:59:59.999 on that
                // day.
                calendar2.set(11, 23);
                calendar2.set(12, 59);
                calendar2.set(13, 59);
                calendar2.set(14, 999);
                long endTime = calendar2.getTimeInMillis();
                long offset2 = chunk.getOffset();
                boolean inRange = false;
                // Both bounds are inclusive.
                if (startTime <= offset2 && offset2 <= endTime) {
                    inRange = true;
                }
                if (inRange) {
                    // The day-start key is computed the same way as in DayGroupCallback, so both
                    // produce the same key for the same offset.
                    if (groupedData.get(Long.valueOf(startTime)) == null) {
                        groupedData.put(Long.valueOf(startTime), new ArrayList());
                    }
                    List list = (List) groupedData.get(Long.valueOf(startTime));
                    if (list != null) {
                        list.add(chunk);
                    }
                }
            }
        }
        this.callback.onSuccess(groupedData);
    }
}
