/*
 * Mutable field holder whose toString prints most of its fields as a map in a fixed key order.
 */
package app.cache.model;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class CacheRecord {
    public String descId;
    public String pathId;
    public int pathType;
    public int cleanType;
    public int cleanLevel;
    public int cleanAdv;
    public int cleanPro;
    public long pkgId;
    public String dir;
    public String createTime;
    public String extraInfo;
    public int extraFlag;

    @Override
    public String toString() {
        // LinkedHashMap keeps insertion order, so the output reads {pathid=..., pathtype=0, ...}
        // in the order of the puts below.
        HashMap<String, String> map = new LinkedHashMap<>();
        // String.valueOf turns a null pathId into the text "null", while dir, createTime and
        // descId go in as real nulls; both forms print as null.
        map.put("pathid", String.valueOf(pathId));
        map.put("pathtype", String.valueOf(pathType));
        map.put("cleanType", String.valueOf(cleanType));
        map.put("cleanLevel", String.valueOf(cleanLevel));
        map.put("cleanAdv", String.valueOf(cleanAdv));
        map.put("cleanPro", String.valueOf(cleanPro));
        map.put("pkgId", String.valueOf(pkgId));
        map.put("dir", dir);
        // createTime may be null, like dir and descId.
        map.put("createTime", createTime);
        map.put("descId", descId);
        // The detial key always maps to null, and extraInfo and extraFlag are never printed.
        map.put("detial", null);

        return map.toString();
    }

}
