/*
 * Holds the state of one upload task as public mutable fields and lets Android carry it between
 * processes or components as a Parcel. writeToParcel flattens the fields in a fixed sequence. The
 * Parcel constructor, reached through CREATOR, reads them back in that same sequence and hands the
 * string and detail maps to ParcelMapCodec. Instances sort by createTime, so a sorted collection
 * lists older tasks first.
 */
package app.crash.upload;

import android.os.Parcel;
import android.os.Parcelable;

import app.crash.core.ParcelMapCodec;
import app.crash.sdk.upload.model.sdk.TaskDetail;

import java.util.Map;
import java.util.UUID;

/**
 * Implements raw Comparable, so compareTo accepts any Object and casts it; passing something that
 * is not a TaskInfo throws ClassCastException.
 */
public class TaskInfo implements Parcelable, Comparable {

    /**
     * Never written to or read from the Parcel, so a copy rebuilt from one always has id -1
     * whatever the source held.
     */
    public long id = -1;
    public int status = 0;
    // RandomUuid
    public String uuid = UUID.randomUUID().toString();
    public boolean hidden = false;
    public String name = "";
    public String title = "";
    public String url = "";

    public Map<String, TaskDetail> subTasks = null;
    public Map<String, TaskDetail> detailMap = null;

    public boolean paused = false;
    public boolean cancelled = false;
    public int priority = 0;
    public String method = "";
    public String contentType = "";
    public String fileName = "";
    public String mimeType = "";
    public String savePath = "";
    /**
     * -1 marks an unset time; compareTo orders by this value, so tasks left at -1 tie with each
     * other and sort before any task with a positive time.
     */
    public long createTime = -1;
    public String token = null;
    public int retryCount = 0;
    public String description = "";
    public String userAgent = "";
    public String proxy = null;
    public String tag = null;
    /**
     * writeByteArray and createByteArray carry null as null, so an unset array stays null after
     * the round trip.
     */
    public byte[] data = null;
    public Map<String, String> queryParams = null;
    public String encoding = "";
    public String referer = "";
    public long startByte = -1;
    public long endByte = -1;
    public long startTime = -1;
    public long finishTime = -1;
    public long connectTime = -1;
    public long readTime = -1;
    public long totalBytes = -1;
    public long downloadedBytes = -1;
    public long speed = -1;
    public String cookie = "";
    public String accept = "";
    public String origin = "";
    public String category = "";
    public String label = "";
    public long timeout = -1;
    public boolean compressed = false;
    public Map<String, String> requestHeaders = null;
    public Map<String, String> responseHeaders = null;
    public int errorCode = -1;
    public int maxRetries = -1;
    public Map<String, String> params = null;
    public Map<String, String> extras = null;
    public byte[] payload = null;
    public String host = null;
    public String path = null;

    public TaskInfo() {
    }

    // Read order must match writeToParcel
    public TaskInfo(Parcel in) {
        status = in.readInt();
        uuid = in.readString();
        // A boolean comes back true only for the byte 1, matching the 1 or 0 that writeToParcel
        // emits.
        hidden = in.readByte() == 1;
        name = in.readString();
        title = in.readString();
        url = in.readString();
        paused = in.readByte() == 1;
        cancelled = in.readByte() == 1;
        priority = in.readInt();
        method = in.readString();
        contentType = in.readString();
        fileName = in.readString();
        mimeType = in.readString();
        savePath = in.readString();
        createTime = in.readLong();
        token = in.readString();
        retryCount = in.readInt();
        description = in.readString();
        userAgent = in.readString();
        proxy = in.readString();
        // Each map must consume exactly the bytes its ParcelMapCodec write counterpart produced,
        // or every field read after it is shifted.
        queryParams = ParcelMapCodec.readStringMap(in);
        encoding = in.readString();
        referer = in.readString();
        startByte = in.readLong();
        endByte = in.readLong();
        startTime = in.readLong();
        finishTime = in.readLong();
        connectTime = in.readLong();
        readTime = in.readLong();
        cookie = in.readString();
        accept = in.readString();
        origin = in.readString();
        category = in.readString();
        label = in.readString();
        timeout = in.readLong();
        compressed = in.readByte() == 1;
        requestHeaders = ParcelMapCodec.readStringMap(in);
        subTasks = ParcelMapCodec.readDetailMap(in);
        detailMap = ParcelMapCodec.readDetailMap(in);
        errorCode = in.readInt();
        maxRetries = in.readInt();
        params = ParcelMapCodec.readStringMap(in);
        extras = ParcelMapCodec.readStringMap(in);
        // payload is read before data, mirroring the write side; swapping either pair would
        // silently exchange the two arrays.
        payload = in.createByteArray();
        data = in.createByteArray();
        host = in.readString();
        path = in.readString();
        tag = in.readString();
        totalBytes = in.readLong();
        downloadedBytes = in.readLong();
        speed = in.readLong();
    }

    /**
     * Android's unmarshalling looks up this static field to rebuild TaskInfo objects and arrays of
     * them.
     */
    public static final Creator<TaskInfo> CREATOR = new Creator<TaskInfo>() {
        @Override
        public TaskInfo createFromParcel(Parcel in) {
            return new TaskInfo(in);
        }

        @Override
        public TaskInfo[] newArray(int size) {
            return new TaskInfo[size];
        }
    };

    @Override
    public int compareTo(Object o) {
        TaskInfo b = (TaskInfo) o;
        // Casting null succeeds, so a null argument reaches this check and yields 1, ranking null
        // below every task.
        if (b == null) {
            return 1;
        } else {
            // Only the sign of the difference is returned; for createTime 100 against 250 the diff
            // is -150 and the result is -1.
            long diff = this.createTime - b.createTime;
            if (diff > 0) {
                return 1;
            } else if (diff < 0) {
                return -1;
            } else {
                return 0;
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence of writes here defines the layout the Parcel constructor reads; a new field
        // must be added at the same position in both.
        dest.writeInt(status);
        dest.writeString(uuid);
        dest.writeByte((byte) (hidden ? 1 : 0));
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeByte((byte) (paused ? 1 : 0));
        dest.writeByte((byte) (cancelled ? 1 : 0));
        dest.writeInt(priority);
        dest.writeString(method);
        dest.writeString(contentType);
        dest.writeString(fileName);
        dest.writeString(mimeType);
        dest.writeString(savePath);
        dest.writeLong(createTime);
        dest.writeString(token);
        dest.writeInt(retryCount);
        dest.writeString(description);
        dest.writeString(userAgent);
        dest.writeString(proxy);
        ParcelMapCodec.writeStringMap(dest, queryParams);
        dest.writeString(encoding);
        dest.writeString(referer);
        dest.writeLong(startByte);
        dest.writeLong(endByte);
        dest.writeLong(startTime);
        dest.writeLong(finishTime);
        dest.writeLong(connectTime);
        dest.writeLong(readTime);
        dest.writeString(cookie);
        dest.writeString(accept);
        dest.writeString(origin);
        dest.writeString(category);
        dest.writeString(label);
        dest.writeLong(timeout);
        dest.writeByte((byte) (compressed ? 1 : 0));
        ParcelMapCodec.writeStringMap(dest, requestHeaders);
        // Detail maps use ParcelMapCodec's separate encoding for TaskDetail values, distinct from
        // the string-map one used above.
        ParcelMapCodec.writeDetailMap(dest, subTasks);
        ParcelMapCodec.writeDetailMap(dest, detailMap);
        dest.writeInt(errorCode);
        dest.writeInt(maxRetries);
        ParcelMapCodec.writeStringMap(dest, params);
        ParcelMapCodec.writeStringMap(dest, extras);
        dest.writeByteArray(payload);
        dest.writeByteArray(data);
        dest.writeString(host);
        dest.writeString(path);
        dest.writeString(tag);
        dest.writeLong(totalBytes);
        dest.writeLong(downloadedBytes);
        dest.writeLong(speed);
    }
}
