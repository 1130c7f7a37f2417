/*
 * Wraps a SQLiteDatabase for subclasses and adds two cleanup helpers that never throw: one ends an
 * open transaction, the other closes a cursor.
 */
package app.store2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import app.core.loader.util.IoUtils;

public abstract class DatabaseWrapper {

	public final SQLiteDatabase db;

	public DatabaseWrapper(SQLiteDatabase db) {
		this.db = db;
	}

	/**
	 * The end call is skipped when no transaction is open, and any exception from the check or the
	 * end is swallowed.
	 */
	public final void endTransactionSafely() {
		try {
			if (db.inTransaction()) {
				db.endTransaction();
			}
		} catch (Exception ignored) {

		}
	}

	public static void close(Cursor cursor) {
		if (cursor != null) {
			// Null cursors are ignored. On API 16 and up the close goes through IoUtils; below
			// that, failures are swallowed here.
			if (Build.VERSION.SDK_INT >= 16) {
				IoUtils.close(cursor);
			} else {
				try {
					cursor.close();
				} catch (Exception ignored) {

				}
			}
		}
	}
}
