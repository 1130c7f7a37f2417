/*
 * Holds a single schema step that runs one decoded SQL statement against the given database;
 * DatabaseHelper calls it while creating a new database. The static block decodes eighteen strings
 * once, when the class loads, and discards every result.
 */
package app.db4;

import android.database.sqlite.SQLiteDatabase;

import app.sdk.core.common.StringDecoder;

public class SchemaSetup {

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static void create(SQLiteDatabase db) {
        // When reached from onCreate, this runs inside the caller's transaction.
        db.execSQL(StringDecoder.decode(""));

    }

}
