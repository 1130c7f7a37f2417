/*
 * Holds a fixed record of one document's size, time, MIME type and Uri, with value-based equality
 * so that two records with the same fields compare equal and hash alike. The constructor throws on
 * a null MIME type or Uri, so equals, hashCode and isDirectory use those fields without null
 * checks.
 */
package app.fileindex;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentFileWrapper {
    public final long size;
    public final long time;

    public final String mimeType;

    public final Uri uri;

    public DocumentFileWrapper(long size, long time, String mimeType, Uri uri) {
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.size = size;
        this.time = time;
        this.mimeType = mimeType;
        this.uri = uri;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DocumentFileWrapper)) {
            return false;
        }
        DocumentFileWrapper documentFileWrapper = (DocumentFileWrapper) obj;
        if (this.size != documentFileWrapper.size) {
            return false;
        }
        if (this.time != documentFileWrapper.time) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mimeType, documentFileWrapper.mimeType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uri, documentFileWrapper.uri)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        long size = this.size;
        long time = this.time;
        // Folds the four fields through the usual multiply-by-31 chain, over the same fields
        // equals compares, so equal records always give equal hashes.
        return (((((Long.hashCode(size) * 31) + Long.hashCode(time)) * 31) + this.mimeType.hashCode()) * 31) + this.uri.hashCode();
    }

    public final boolean isDirectory() {
        // Matches only this exact directory MIME type string; any other type gives false.
        return Intrinsics.areEqual("vnd.android.document/directory", this.mimeType);
    }

    public String toString() {
        long size = this.size;
        long time = this.time;
        String mimeType = this.mimeType;
        Uri uri = this.uri;
        StringBuilder sb = new StringBuilder();
        sb.append("DocumentFileWrapper(size=");
        sb.append(size);
        sb.append(", time=");
        sb.append(time);
        sb.append(", mimeType=");
        sb.append(mimeType);
        sb.append(", uri=");
        sb.append(uri);
        sb.append(")");
        return sb.toString();
    }
}
