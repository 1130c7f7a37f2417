/*
 * Base for per-table schema steps: subclasses name their tables and implement check, and may
 * override the prepare and afterDrop hooks, which do nothing here. Upgrade and downgrade follow
 * the same steps: each drops every table returned by tableNames() and then calls afterDrop, so
 * existing rows in those tables are removed.
 */
package app.db2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.core.db2.crash.CrashUtil;
import app.core.db2.store.impl.RemoteSettings;

public abstract class TableMigration {
    public String description;
    public int version;
    public String name;

    public abstract void check(Context context, boolean isForce, ActionItem actionItem);

    public void prepare(RemoteSettings.Entry entry) {
    }

    public void afterDrop(SQLiteDatabase sqLiteDatabase) {
    }

    public abstract String[] tableNames();

    /**
     * tableNames() is called twice, so it must return the same array both times; null means
     * nothing is dropped and afterDrop is not called. A failing DROP stops the loop and skips
     * afterDrop. The error is printed unless CrashUtil.isIgnorable accepts it, and nothing is
     * rethrown to the caller.
     */
    public void downgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        try {
            if (tableNames() == null) {
                return;
            }
            for (String str : tableNames()) {
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + str);
            }
            afterDrop(sqLiteDatabase);
        } catch (Throwable th) {
            if (!CrashUtil.isIgnorable(th)) {
                th.printStackTrace();
            }
        }
    }

    /**
     * Same steps as downgrade, including the swallowed errors and the null check.
     */
    public void upgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        try {
            if (tableNames() == null) {
                return;
            }
            for (String str : tableNames()) {
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + str);
            }
            afterDrop(sqLiteDatabase);
        } catch (Throwable th) {
            if (!CrashUtil.isIgnorable(th)) {
                th.printStackTrace();
            }
        }
    }
}
