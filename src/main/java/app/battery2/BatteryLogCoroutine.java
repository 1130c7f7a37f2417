/*
 * Records one battery sample in the SQLite table "br" as a coroutine body. It reads the newest
 * stored row and compares its level and charging flag with the captured BatteryInfo. It inserts a
 * new timestamped row only when one of them differs, so repeated identical samples add nothing.
 * create and invoke each build a fresh instance holding the same info.
 */
package app.battery2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.log.model.BatteryLog;
import app.power.BatteryInfo;
import app.power.BatteryStatus;
import app.power.PowerMonitor;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bl.BatteryRecorder$Companion$recordBatteryLog$1$1", f = "BatteryRecorder.kt", l = {}, m = "invokeSuspend")
public final class BatteryLogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BatteryInfo $info;

    public BatteryLogCoroutine(BatteryInfo batteryInfo, Continuation<? super BatteryLogCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$info = batteryInfo;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new BatteryLogCoroutine(this.$info, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new BatteryLogCoroutine(this.$info, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Nothing here suspends, so the body runs to completion in a single call.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // A full battery counts as charging, so a change from CHARGING to FULL at the same level
        // stores no new row.
        boolean charging = this.$info.getStatus() == BatteryStatus.BATTERY_STATUS_CHARGING || this.$info.getStatus() == BatteryStatus.BATTERY_STATUS_FULL;
        BatteryLogDao batteryLogDao = BatteryDbHelper.level3.getInstance(PowerMonitor.Companion.getContext()).batteryLogDao();
        // Latest stored record only
        Cursor cursor = batteryLogDao.helper.getReadableDatabase().query("br", null, null, null, null, null, "ts DESC", "1");
        BatteryLog lastLog;
        try {
            // The stored cg integer is true only when it equals 1. An empty table or any Exception
            // while reading leaves lastLog null, which forces an insert below.
            lastLog = cursor.moveToFirst() ? new BatteryLog(cursor.getInt(cursor.getColumnIndex("id")), cursor.getLong(cursor.getColumnIndex("ts")), cursor.getInt(cursor.getColumnIndex("ll")), cursor.getInt(cursor.getColumnIndex("cg")) == 1) : null;
        } catch (Exception e) {
            lastLog = null;
        } catch (Throwable throwable) {
            // Non-Exception throwables close the cursor with the cause attached and then
            // propagate.
            try {
                throw throwable;
            } finally {
                CloseableKt.closeFinally(cursor, throwable);
            }
        }
        CloseableKt.closeFinally(cursor, null);
        // Only store a new record when the charging state or the level changed
        if (lastLog == null || lastLog.isCharging() != charging || lastLog.getLevel() != this.$info.getLevel()) {
            // Example: a stored row with level 80 and not charging, and new info at level 80 with
            // status FULL, gives charging true, so the row (now, 80, true) is written.
            long currentTimeMillis = System.currentTimeMillis();
            int batteryLevel = this.$info.getLevel();
            // The id given here is never written; only ts, ll and cg go into the row.
            BatteryLog batteryLog = new BatteryLog(0, currentTimeMillis, batteryLevel, charging, 1, null);
            // Any Exception from opening or inserting is dropped, so a failed write is not retried
            // and the next call compares against the last row that was stored.
            try {
                SQLiteDatabase writableDatabase = batteryLogDao.helper.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("ts", batteryLog.getTimestamp());
                contentValues.put("ll", batteryLog.getLevel());
                contentValues.put("cg", batteryLog.isCharging());
                // 5 = SQLiteDatabase.CONFLICT_REPLACE
                writableDatabase.insertWithOnConflict("br", null, contentValues, 5);
            } catch (Exception unused) {
            }
        }
        return Unit.INSTANCE;
    }
}
