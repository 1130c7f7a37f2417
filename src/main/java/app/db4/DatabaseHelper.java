/*
 * Opens the app's SQLite database at schema version 5. On first creation it builds every table and
 * index inside one transaction and then runs a migration step. On upgrade it adds only the pieces
 * that older versions lack.
 */
package app.db4;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.cache.store3.PageRepository;
import app.sdk.core.common.StringDecoder;

public class DatabaseHelper extends SQLiteOpenHelper {

    public Context context;
    static String dbname= StringDecoder.decode("");
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade, passing the stored version as
     * oldVersion.
     */
    static int version=5;

    public DatabaseHelper(Context context) {
        super(context, dbname, null, version);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        db.beginTransaction();

        DbMigrator.createTable(db);
        DbMigrator.createIndex(db);
        SchemaSetup.create(db);
        ProviderPrefs.SchemaHelper.create(db);

        db.setTransactionSuccessful();
        db.endTransaction();

        // Migration is called only after the transaction block has been marked successful and
        // ended.
        DbMigrator.migrate(context, db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A database at version 2 takes both branches. One at version 3 only rebuilds indexes and
        // clears cached pages.
        if (oldVersion < 3) {
            ProviderPrefs.SchemaHelper.create(db);
        }
        if (oldVersion < 4) {
            DbMigrator.createIndex(db);
            PageRepository.clear(context.getApplicationContext(), null);
        }
    }


}
