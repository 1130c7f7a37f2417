package app.store2;

import android.database.Cursor;

/**
 * One row of table aa (CacheSchema): a page (plugin) offered by the config, with its version, download
 * address, digest and size, texts, icon and state, as PageDao.replaceAll writes it.
 */
public final class CacheRecord {
    public String pageId;
    public String versionName;
    public int versionCode;
    public String pageTitle;
    public String pageSummary;
    public int dataSize;
    public String modelData;
    public String time1;
    public String pageLocale;
    public String iconUrl;
    public String blob;
    public String pageCharset;
    public int flags;
    public long timestamp;
    public String nextIconUrl;
    public String nextTime1;
    public String nextTime2;
    public String appLabel;
    public String pageNote;
    public int state;

    public CacheRecord() {
    }

    public CacheRecord(Cursor cursor) {
        pageId = string(cursor, "p");
        versionName = string(cursor, "vn");
        versionCode = integer(cursor, "vc");
        pageTitle = string(cursor, "d_u");
        pageSummary = string(cursor, "d_m");
        dataSize = integer(cursor, "d_s");
        modelData = string(cursor, "m_d");
        time1 = string(cursor, "t1");
        pageLocale = string(cursor, "t2");
        iconUrl = string(cursor, "i_u");
        blob = string(cursor, "b");
        pageCharset = string(cursor, "a");
        flags = integer(cursor, "f");
        int index = cursor.getColumnIndex("ts");
        timestamp = index < 0 || cursor.isNull(index) ? 0L : cursor.getLong(index);
        nextIconUrl = string(cursor, "n_i_u");
        nextTime1 = string(cursor, "n_t1");
        nextTime2 = string(cursor, "n_t2");
        appLabel = string(cursor, "a_l");
        pageNote = string(cursor, "a_i");
        state = integer(cursor, "s");
    }

    private static String string(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static int integer(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? 0 : cursor.getInt(index);
    }
}
