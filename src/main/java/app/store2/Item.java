/*
 * Opens a SQLite database at schema version 3 with the app context from AppSdk, creating it from a
 * list of SchemaSpec objects. On first creation each schema's SQL runs in list order, and on a
 * version change each schema's migrate receives both versions. openWritable and openReadable
 * return null on any failure instead of throwing, so callers must check.
 */
package app.store2;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

import app.core.loader.AppSdk;

public final class Item extends SQLiteOpenHelper {
    public final List<SchemaSpec> schemas;

    public Item(final List<? extends SchemaSpec> schemas, final String dbName) {
        super(AppSdk.getAppContext(), dbName, null, 3);
        // The unchecked cast keeps the caller's list reference, so later changes to that list
        // affect onCreate and onUpgrade.
        this.schemas = (List<SchemaSpec>) schemas;
    }

    @Override
    public final void onCreate(final SQLiteDatabase db) {
        try {
            for (final SchemaSpec schema : schemas) {
                // An exception stops the loop, so later schemas are not created, and it
                // reaches the caller.
                db.execSQL(schema.toSql());
            }
        } catch (Exception e) {
            // SQLiteOpenHelper runs onCreate inside a transaction, so this exception rolls back
            // any tables already created.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        for (final SchemaSpec schema : schemas) {
            schema.migrate(db, oldVersion, newVersion);
        }
    }

    public final SQLiteDatabase openWritable() {
        try {
            return getWritableDatabase();
        } catch (Exception e) {
            // Any open failure, including a RuntimeException thrown from onCreate, ends here as
            // null.
            return null;
        }
    }

    public final SQLiteDatabase openReadable() {
        try {
            return getReadableDatabase();
        } catch (Exception e) {
            return null;
        }
    }
}
