package app.core.db2.crash;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteFullException;
import android.database.sqlite.SQLiteReadOnlyDatabaseException;

/**
 * Which database failures come from the device's state (storage full, database locked or read-only)
 * rather than from the code, so they are not worth reporting.
 */
public final class CrashUtil {

    private CrashUtil() {
    }

    public static boolean isIgnorable(Throwable th) {
        return th instanceof SQLiteFullException
                || th instanceof SQLiteDatabaseLockedException
                || th instanceof SQLiteReadOnlyDatabaseException;
    }
}
