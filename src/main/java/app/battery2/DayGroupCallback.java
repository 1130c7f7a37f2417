/*
 * Wraps a callback that expects chunks grouped by day. onSuccess sorts a List of ChunkState into
 * buckets by the local midnight of each chunk's offset and passes the resulting map on, while
 * onError forwards the code and message unchanged.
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

public final class DayGroupCallback implements ResultCallback {
    public final ResultCallback<Map<Long, List<ChunkState>>> callback;

    public DayGroupCallback(ResultCallback<Map<Long, List<ChunkState>>> resultCallback) {
        this.callback = resultCallback;
    }

    @Override // app.callback.ResultCallback
    public void onError(int code, String msg) {
        this.callback.onError(code, msg);
    }

    // Groups the chunks by the start of the day of their offset.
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
                // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so an offset at
                // 14:35:20.123 becomes 00:00:00.000 of that day in the device's default time zone.
                calendar.set(11, 0);
                calendar.set(12, 0);
                calendar.set(13, 0);
                calendar.set(14, 0);
                long time = calendar.getTimeInMillis();
                // The first chunk of a day creates its list, and later chunks with the same
                // midnight key are appended to it.
                if (groupedData.get(Long.valueOf(time)) == null) {
                    groupedData.put(Long.valueOf(time), new ArrayList());
                }
                List list = (List) groupedData.get(Long.valueOf(time));
                if (list != null) {
                    list.add(chunk);
                }
            }
        }
        // An empty input list still delivers an empty map.
        this.callback.onSuccess(groupedData);
    }
}
