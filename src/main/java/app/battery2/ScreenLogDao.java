/*
 * Reads screen-state rows from the "sr" table through the given SQLiteOpenHelper, which the insert
 * coroutine also uses. It returns them as ScreenLog objects in time order.
 */
package app.battery2;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import app.log.model.ScreenLog;
import java.util.ArrayList;
import java.util.List;
import kotlin.io.CloseableKt;

public final class ScreenLogDao {
    public final SQLiteOpenHelper helper;

    public ScreenLogDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    @SuppressLint("Range")
    public final List<ScreenLog> getLogs(long startTime, long endTime) {
        List<ScreenLog> list = new ArrayList<>();
        // Both bounds are inclusive, so getLogs(100, 200) returns the rows at ts 100 and 200,
        // oldest first. A startTime above endTime yields an empty list.
        Cursor cursor = this.helper.getReadableDatabase().query(
                "sr",
                null,
                "ts >= ? AND ts <= ?",
                new String[]{String.valueOf(startTime), String.valueOf(endTime)},
                null, null,
                "ts ASC"
        );
        try {
            while (cursor.moveToNext()) {
                // A row that fails to convert is skipped, and the remaining rows are still read.
                try {
                    list.add(
                            new ScreenLog(
                                    cursor.getInt(cursor.getColumnIndex("id")),
                                    cursor.getLong(cursor.getColumnIndex("ts")),
                                    cursor.getInt(cursor.getColumnIndex("iso")) == 1
                            )
                    );
                } catch (Exception unused) {
                }
            }
        } catch (Throwable e) {
            // Failures while iterating close the cursor with the cause attached and then
            // propagate.
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(cursor, e);
            }
        }
        CloseableKt.closeFinally(cursor, null);
        return list;
    }
}
