/*
 * Opens the local SQLite database at schema version 1 and creates two tables, br for battery level
 * and charging state, and sr for a second integer flag, each keyed by an autoincrement id and a ts
 * column. A single process-wide helper is handed out by Companion.getInstance, and each DAO is
 * built lazily on that helper the first time it is asked for.
 */
package app.battery2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class BatteryDbHelper extends SQLiteOpenHelper {
  /**
   * Shared instance for Companion.getInstance; volatile so the unlocked first null check sees a
   * fully built helper.
   */
  public static volatile BatteryDbHelper level4;

  public static final Companion level3=new Companion();
  public static final String DB_NAME = BatteryStore.DB_NAME;

  /**
   * Despite the field names, level21 caches the BatteryLogDao and batteryLogDao caches the
   * ScreenLogDao.
   */
  public volatile BatteryLogDao level21;

  public volatile ScreenLogDao batteryLogDao;


  public BatteryDbHelper(Context context) {
    super(context, DB_NAME, null, 1);
  }

  /**
   * Double-checked locking on this helper, so concurrent first calls still build only one DAO.
   */
  public final BatteryLogDao batteryLogDao() {
    if (level21 == null) {
      synchronized (this) {
        if (level21 == null) {
          level21 = new BatteryLogDao(this);
        }
      }
    }
    return level21;
  }

  public final ScreenLogDao level4() {
    if (batteryLogDao == null) {
      synchronized (this) {
        if (batteryLogDao == null) {
          batteryLogDao = new ScreenLogDao(this);
        }
      }
    }
    return batteryLogDao;
  }

  /**
   * IF NOT EXISTS makes repeated creation harmless; a null database skips both statements.
   */
  public void onCreate(SQLiteDatabase database) {
    if(database != null) {
      database.execSQL("CREATE TABLE IF NOT EXISTS br (id INTEGER PRIMARY KEY AUTOINCREMENT, ts INTEGER NOT NULL, ll INTEGER NOT NULL, cg INTEGER NOT NULL)");
    }

    if(database != null) {
      database.execSQL("CREATE TABLE IF NOT EXISTS sr (id INTEGER PRIMARY KEY AUTOINCREMENT, ts INTEGER NOT NULL, iso INTEGER NOT NULL)");
    }

  }

  /**
   * With version fixed at 1, existing tables are kept as they are.
   */
  public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
  }

  public static final class Companion {
    public final BatteryDbHelper getInstance(Context context){
      BatteryDbHelper instance;
      // Uses the application context so the shared helper does not hold on to the caller's
      // context; the first caller's context wins.
      if(level4 == null) {
        synchronized(this) {
          if(level4 == null) {
            BatteryDbHelper.level4 = new BatteryDbHelper(context.getApplicationContext());
          }

          instance = level4;
          return instance;
        }
      }

      instance = level4;
      return instance;
    }
  }
}
