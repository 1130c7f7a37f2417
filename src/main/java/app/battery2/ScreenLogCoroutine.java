/*
 * Appends one screen-state row to the "sr" table as a coroutine body, using the screen log DAO's
 * helper from the shared BatteryDbHelper instance. Each run inserts a row stamped with the current
 * time and the captured flag. Unlike the battery log, it does not compare against the previous
 * row.
 */
package app.battery2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.log.model.ScreenLog;
import app.power.PowerMonitor;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bl.ScreenRecorder$Companion$recordScreenLog$1", f = "ScreenRecorder.kt", l = {}, m = "invokeSuspend")
public final class ScreenLogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // This flag is stored in the row's iso column as the ScreenLog screen-on value.
    public final boolean $iso;

    public ScreenLogCoroutine(boolean iso, Continuation<? super ScreenLogCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$iso = iso;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new ScreenLogCoroutine(this.$iso, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new ScreenLogCoroutine(this.$iso, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        ScreenLogDao screenLogDao = BatteryDbHelper.level3.getInstance(PowerMonitor.Companion.getContext()).level4();
        // The id given here is not written; only ts and iso are put into the row.
        ScreenLog screenLog = new ScreenLog(0, System.currentTimeMillis(), this.$iso, 1, null);
        // Exceptions from opening or inserting are dropped, so a failed write records nothing for
        // this event.
        try {
            SQLiteDatabase writableDatabase = screenLogDao.helper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("ts", screenLog.getTimestamp());
            contentValues.put("iso", screenLog.isScreenOn());
            // 5 = SQLiteDatabase.CONFLICT_REPLACE
            writableDatabase.insertWithOnConflict("sr", null, contentValues, 5);
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }
}
