/*
 * Opens the SQLite database "mf_residual.db" at schema version 1 and creates four tables inside
 * one transaction the first time it is opened. pathquery and path_query_tmp share the same column
 * layout, keyed by a unique dir text, so rows can move between them column for column. langalert
 * and langname each map an integer _id to a unique text value.
 */
package app.residual;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ResidualDbHelper extends SQLiteOpenHelper {

    public ResidualDbHelper( Context context ) {
        // A null cursor factory gives the default cursors; the version number 1 decides whether
        // onCreate or onUpgrade runs.
        super( context, "mf_residual.db", null, 1 );
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // All four CREATE statements commit together because setTransactionSuccessful precedes
        // endTransaction; without that call endTransaction rolls every table back.
        db.beginTransaction();
        // "if not exists" makes repeated runs harmless; the unique dir column rejects a second row
        // with the same dir unless the insert names a conflict policy.
        db.execSQL("create table if not exists pathquery (\n" +
                "pathid            integer default (0),\n" +
                "dir              text unique,\n" +
                "rescode           integer default (0),\n" +
                "cleantype         integer default (0),\n" +
                "contenttype       integer default (0),\n" +
                "cleanadv          integer default (0),\n" +
                "dirs              text,\n" +
                "pkgs              text,\n" +
                "repkgs            text,\n" +
                "langnamealert     text,\n" +
                "subdirs           text,\n" +
                "cleantime         integer default (0),\n" +
                "suffixinfo        text,\n" +
                "unincleantime     integer default (0),\n" +
                "ut        integer default (0),\n" +
                "stat              integer default (0)\n" +
                ");\n");
        db.execSQL("create table if not exists path_query_tmp (\n" +
                "pathid            integer default (0),\n" +
                "dir              text unique,\n" +
                "rescode           integer default (0),\n" +
                "cleantype         integer default (0),\n" +
                "contenttype       integer default (0),\n" +
                "cleanadv          integer default (0),\n" +
                "dirs              text,\n" +
                "pkgs              text,\n" +
                "repkgs            text,\n" +
                "langnamealert     text,\n" +
                "subdirs           text,\n" +
                "cleantime         integer default (0),\n" +
                "suffixinfo        text,\n" +
                "unincleantime     integer default (0),\n" +
                "ut        integer default (0),\n" +
                "stat              integer default (0)\n" +
                ");\n");
        // An integer primary key is the rowid alias, so _id identifies the row and alert must also
        // be unique.
        db.execSQL("create table if not exists langalert (\n" +
                "_id      integer primary key default (0),\n" +
                "alert    text unique\n" +
                ");");
        db.execSQL("create table if not exists langname (\n" +
                "_id     integer primary key default (0),\n" +
                "name    text unique\n" +
                ");");
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * SQLiteOpenHelper calls this only when a stored version is lower than the version passed to
     * super, which stays 1 here.
     */
    @Override
    public void onUpgrade( SQLiteDatabase sqLiteDatabase, int i, int i1 ) {

    }

}
