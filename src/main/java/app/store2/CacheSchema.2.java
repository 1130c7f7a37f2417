package app.store2;

import android.database.sqlite.SQLiteDatabase;

public final class CacheSchema implements SchemaSpec {
    @Override
    public final String createSql() {
        // IF NOT EXISTS lets this run again without failing when table a exists.
        return "CREATE TABLE IF NOT EXISTS a (_id INTEGER PRIMARY KEY,k TEXT ,v BLOB,a INTEGER,v_c INTEGER,m_n TEXT,ut INTEGER);";
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
    }
}
