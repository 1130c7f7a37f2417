package app.store2;

import android.database.sqlite.SQLiteDatabase;

/**
 * A table of the store2 database: the statement that creates it, and what an upgrade does to it.
 */
public interface SchemaSpec {
    String toSql();

    void migrate(SQLiteDatabase database, int oldVersion, int newVersion);
}
