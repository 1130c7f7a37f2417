/*
 * Builds per-day TransferStats from three buckets keyed by day and reports them as one list. merge
 * reads two maps of ChunkState lists and one map of numbers. It scales level differences by a
 * factor read from PowerMonitor's current BatteryInfo and joins entries on their day key through a
 * shared lookup map, so each day yields one stats object. createChunk turns two BatteryLog records
 * into a ChunkState.
 */
package app.battery2;

import android.util.ArrayMap;

import app.callback.ResultCallback;
import app.log.model.BatteryLog;
import app.power.BatteryInfo;
import app.power.ChunkState;
import app.power.PowerMonitor;
import app.power.TransferStats;

import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StatsMerger {

    // Merges three per-day buckets into one list of stats; does nothing unless all three have entries.
    public static final void merge(
        Ref.ObjectRef firstBucket,
        Ref.ObjectRef secondBucket,
        Ref.ObjectRef thirdBucket,
        ResultCallback result
    ) {

        // If any bucket is still null, merge returns without invoking result, so only a call made
        // after all three are set reports anything.
        if (firstBucket.element == null || secondBucket.element == null || thirdBucket.element == null) {
            return;
        }

        List outList = new ArrayList();
        
        Map groups = new ArrayMap();

        // With no BatteryInfo the factor is 0.0, so every computed startTime and durationMs comes
        // out as 0.
        BatteryInfo batteryInfo = PowerMonitor.Companion.getBatteryInfo();
        // The snapshot's ninth field holds the battery capacity (ActionType's toPowerBatteryInfo).
        double percent = batteryInfo == null
                ? 0.0
                : batteryInfo.getTemperature();
        if (firstBucket.element != null) {
            Map mapA = (Map) firstBucket.element;
            for (Map.Entry entry : (Set<Map.Entry>) mapA.entrySet()) {
                TransferStats stats = new TransferStats();
                stats.setEndTime(((Number) entry.getKey()).longValue());
                List listA = (List) entry.getValue();
                // code records how many chunks the day holds, and startTime gets the scaled sum of
                // the absolute differences between index and percent.
                stats.setCode(listA.size());

                int sum = 0;
                List<ChunkState> listA2 = (List<ChunkState>) entry.getValue();
                for (ChunkState item : listA2) {
                    sum += Math.abs(item.getIndex() - item.getPercent());
                }
                // Example: chunks with index 80 and percent 60, and index 50 and percent 45, give
                // a sum of 25; a factor of 40.0 then yields 25 * 40.0 / 100 = 10, with the long
                // cast dropping any fraction.
                stats.setStartTime((long) ((sum * percent) / 100.0));
                groups.put(entry.getKey(), stats);
                outList.add(stats);
            }
        }

        if (secondBucket.element != null) {
            Map mapB = (Map) secondBucket.element;
            for (Map.Entry entry : (Set<Map.Entry>) mapB.entrySet()) {
                // A day missing from the first bucket gets a new stats object here, added to the
                // output after all of the first bucket's days.
                TransferStats stats2 = (TransferStats) groups.get(entry.getKey());
                if (stats2 == null) {
                    stats2 = new TransferStats();
                    stats2.setEndTime(((Number) entry.getKey()).longValue());
                    groups.put(entry.getKey(), stats2);
                    outList.add(stats2);
                }
                int sum = 0;
                List<ChunkState> listB = (List<ChunkState>) entry.getValue();
                for (ChunkState item : listB) {
                    sum += Math.abs(item.getIndex() - item.getPercent());
                }
                stats2.setDurationMs((long) ((sum * percent) / 100.0));
            }
        }

        if (thirdBucket.element != null) {
            Map mapC = (Map) thirdBucket.element;
            for (Map.Entry entry : (Set<Map.Entry>) mapC.entrySet()) {
                TransferStats stats3 = (TransferStats) groups.get(entry.getKey());
                if (stats3 == null) {
                    stats3 = new TransferStats();
                    stats3.setEndTime(((Number) entry.getKey()).longValue());
                    groups.put(entry.getKey(), stats3);
                    outList.add(stats3);
                }
                // The third bucket holds numbers rather than chunk lists, and each value is stored
                // directly as reserved.
                stats3.setReserved(((Number) entry.getValue()).longValue());
            }
        }

        result.onSuccess(outList);
    }

    /**
     * Stores the first log's timestamp as offset and its level as index, and the second log's
     * timestamp as length and its level as total.
     */
    public static final ChunkState createChunk(BatteryLog first, BatteryLog second) {

        ChunkState state = new ChunkState();
        state.setOffset(first.getTimestamp());
        state.setLength(second.getTimestamp());

        state.setIndex(first.getLevel());
        state.setTotal(second.getLevel());

        return state;
    }
}
