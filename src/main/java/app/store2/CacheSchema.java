/*
 * Supplies SQLite DDL for two tables: toSql builds aa, where p is UNIQUE so each value has at most
 * one row, and createSql builds a. IF NOT EXISTS makes reruns harmless, and migrate changes
 * nothing on upgrade.
 */
package app.store2;

import android.database.sqlite.SQLiteDatabase;

public final class CacheSchema implements SchemaSpec {

    @Override
    public final String toSql() {
        return "CREATE TABLE IF NOT EXISTS aa (_id INTEGER PRIMARY KEY,p TEXT UNIQUE,vn TEXT,vc INTEGER,d_u TEXT,d_m TEXT,d_s INTEGER,m_d TEXT,t1 TEXT,t2 TEXT,i_u TEXT,b TEXT,a TEXT,f INTEGER,ts INTEGER,n_i_u TEXT,n_t1 TEXT,n_t2 TEXT,a_l TEXT,a_i TEXT,s INTEGER);";
    }

    public final String createSql() {
        return "CREATE TABLE IF NOT EXISTS a (_id INTEGER PRIMARY KEY,k TEXT ,v BLOB,a INTEGER,v_c INTEGER,m_n TEXT,ut INTEGER);";
    }

    @Override
    public final void migrate(SQLiteDatabase database, int oldVersion, int newVersion) {

    }
}
