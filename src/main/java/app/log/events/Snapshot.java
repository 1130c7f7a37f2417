/*
 * Immutable record of a source string, an enabled flag, a timestamp and a payload, with value
 * equality over all four fields. The constructor rejects a null source or payload, so equals and
 * hashCode can use both without null checks.
 */
package app.log.events;

import kotlin.jvm.internal.Intrinsics;

import app.sdk.core.common.StringDecoder;

public final class Snapshot {
    public final boolean enabled;
    public final String payload;
    public final String source;
    public final long timestamp;

    /**
     * The argument order (source, enabled, timestamp, payload) differs from the field declaration
     * order. checkNotNullParameter throws when str or str2 is null.
     */
    public Snapshot(String str, boolean z, long j, String str2) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str2, StringDecoder.decode(""));
        this.source = str;
        this.enabled = z;
        this.timestamp = j;
        this.payload = str2;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Snapshot)) {
            return false;
        }
        Snapshot snapshot = (Snapshot) obj;
        if (!Intrinsics.areEqual(this.source, snapshot.source) || this.enabled != snapshot.enabled || this.timestamp != snapshot.timestamp || !Intrinsics.areEqual(this.payload, snapshot.payload)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the fields with multiplier 31 in the same order that equals compares them, so
        // equal snapshots hash equally. The enabled flag contributes 1 or 0.
        return ((((((this.source.hashCode() * 31) + (this.enabled ? 1 : 0)) * 31) + Long.hashCode(this.timestamp)) * 31) + this.payload.hashCode());
    }

    public String toString() {
        return StringDecoder.decode("") + this.source + StringDecoder.decode("") + this.enabled + StringDecoder.decode("") + this.timestamp + StringDecoder.decode("") + this.payload + ')';
    }
}
