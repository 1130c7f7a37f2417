/*
 * Reads battery records from table br whose ts lies in a given range and turns each row into a
 * BatteryLog in ascending time order. The cursor is closed on both normal return and failure.
 */
package app.battery2;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.log.model.BatteryLog;

import java.util.ArrayList;
import java.util.List;

public final class BatteryLogDao {
  public final SQLiteOpenHelper helper;

  public BatteryLogDao(SQLiteOpenHelper sQLiteOpenHelper){
    this.helper=sQLiteOpenHelper;
  }

  @SuppressLint({"Range"})
  public final List<BatteryLog> queryRange(long startTs, long endTs){
    ArrayList result=(new ArrayList());
    SQLiteDatabase helperLevel21=this.helper.getReadableDatabase();
    // Both bounds are inclusive, so startTs 100 and endTs 200 match rows with ts 100, 150 or 200;
    // startTs greater than endTs gives an empty list.
    Cursor cu = helperLevel21.query("br", (String[])null, "ts >= ? AND ts <= ?", new String[]{String.valueOf(startTs), String.valueOf(endTs)}, (String)null, (String)null, "ts ASC");
    try {
      while(cu.moveToNext()) {
        try {
          // cg is stored as an integer, and only the value 1 maps to true. A row that throws while
          // being read is skipped, and the loop continues with the next row.
          result.add((new BatteryLog(cu.getInt(cu.getColumnIndex("id")), cu.getLong(cu.getColumnIndex("ts")), cu.getInt(cu.getColumnIndex("ll")), cu.getInt(cu.getColumnIndex("cg")) == 1)));
        } catch (Exception e) {
        }
      }
    } catch (Throwable e) {
      // close the cursor, then let the failure propagate
      try {
        // Rethrows the original failure while the finally block closes the cursor with it
        // attached.
        throw e;
      } finally {
        kotlin.io.CloseableKt.closeFinally(cu, e);
      }
    }
    // On normal completion the cursor is closed with no pending exception.
    kotlin.io.CloseableKt.closeFinally(cu, null);
    return (List)result;
  }
}
