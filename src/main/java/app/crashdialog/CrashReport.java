/*
 * Holds the text fields of one crash and travels as a Parcelable, so it fits into fragment
 * arguments and saved state. The parcel constructor and writeToParcel handle the same eight values
 * in the same order: seven strings, then the callback. logPath and dumpPath are not part of the
 * parcel. The copy constructor reshapes only the stack trace for a given FileKind.
 */
package app.crashdialog;

import android.os.Parcel;
import android.os.Parcelable;

import app.cache9.ZipCacheBundle;
import app.util.IoUtils;
import app.util.IoUtils.FileKind;

public final class CrashReport implements Parcelable {
    /**
     * Android rebuilds reports from parcels through this public static field, which must be named
     * CREATOR.
     */
    public static final Parcelable.Creator<CrashReport> CREATOR = new Parcelable.Creator<CrashReport>() {
        @Override // android.os.Parcelable.Creator
        public CrashReport createFromParcel(Parcel in) {
            return new CrashReport(in);
        }

        @Override // android.os.Parcelable.Creator
        public CrashReport[] newArray(int size) {
            return new CrashReport[size];
        }
    };
    public String appVersion;
    public String deviceModel;
    public String message;
    public String osVersion;
    /**
     * transient affects only Java serialization; the parcel code still writes and reads this
     * field.
     */
    public transient ZipCacheBundle restartCallback;
    public String stackTrace;
    public String timestamp;
    public String title;
    /** The crash-report SDK's log and native dump paths, added to the reports built from the saved crash files. */
    public transient String logPath;
    public transient String dumpPath;

    public CrashReport() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; reordering either side shifts every later
     * field.
     */
    public CrashReport(Parcel parcel) {
        this.title = parcel.readString();
        this.message = parcel.readString();
        this.stackTrace = parcel.readString();
        this.appVersion = parcel.readString();
        this.deviceModel = parcel.readString();
        this.osVersion = parcel.readString();
        this.timestamp = parcel.readString();
        // ZipCacheBundle's class loader lets the nested parcelable be resolved.
        this.restartCallback = (ZipCacheBundle) parcel.readParcelable(ZipCacheBundle.class.getClassLoader());
    }

    /**
     * Fields are copied by reference, so both reports share one restartCallback object; only
     * stackTrace passes through IoUtils.formatField with kind.
     */
    public CrashReport(CrashReport other, FileKind kind) {
        this.title = other.title;
        this.message = other.message;
        this.stackTrace = IoUtils.formatField(other.stackTrace, kind);
        this.appVersion = other.appVersion;
        this.deviceModel = other.deviceModel;
        this.osVersion = other.osVersion;
        this.timestamp = other.timestamp;
        this.restartCallback = other.restartCallback;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public String toString() {
        return "";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.title);
        parcel.writeString(this.message);
        parcel.writeString(this.stackTrace);
        parcel.writeString(this.appVersion);
        parcel.writeString(this.deviceModel);
        parcel.writeString(this.osVersion);
        parcel.writeString(this.timestamp);
        parcel.writeParcelable(this.restartCallback, flags);
    }
}
