package app.crash.core;

import android.os.Parcel;

import java.util.HashMap;
import java.util.Map;

import app.crash.sdk.upload.model.sdk.TaskDetail;

/**
 * Writes and reads the maps of a parcelled upload task (TaskInfo): the size first (-1 for a null map), then each
 * key and value in turn; read back in the same order.
 */
public final class ParcelMapCodec {

    private ParcelMapCodec() {
    }

    public static void writeStringMap(Parcel dest, Map<String, String> map) {
        if (map == null) {
            dest.writeInt(-1);
            return;
        }
        dest.writeInt(map.size());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    public static Map<String, String> readStringMap(Parcel in) {
        int size = in.readInt();
        if (size < 0) {
            return null;
        }
        Map<String, String> map = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            map.put(key, in.readString());
        }
        return map;
    }

    public static void writeDetailMap(Parcel dest, Map<String, TaskDetail> map) {
        if (map == null) {
            dest.writeInt(-1);
            return;
        }
        dest.writeInt(map.size());
        for (Map.Entry<String, TaskDetail> entry : map.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeParcelable(entry.getValue(), 0);
        }
    }

    public static Map<String, TaskDetail> readDetailMap(Parcel in) {
        int size = in.readInt();
        if (size < 0) {
            return null;
        }
        Map<String, TaskDetail> map = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            map.put(key, in.readParcelable(TaskDetail.class.getClassLoader()));
        }
        return map;
    }
}
