package app.log.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Immutable record of one screen on/off event (id, timestamp, state), with value equality and
 * hashing over all three fields.
 */
public final class ScreenLog {
    public final int id;
    public final boolean screenOn;
    public final long timestamp;

    public ScreenLog(int id, long timestamp, boolean screenOn) {
        this.id = id;
        this.timestamp = timestamp;
        this.screenOn = screenOn;
    }

    public ScreenLog(int id, long timestamp, boolean screenOn, int mask, DefaultConstructorMarker configHolder) {
        // When the lowest bit of mask is set, id becomes 0; other bits and the marker are ignored.
        this((mask & 1) != 0 ? 0 : id, timestamp, screenOn);
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean isScreenOn() {
        return this.screenOn;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScreenLog)) {
            return false;
        }
        ScreenLog screenLog = (ScreenLog) other;
        // The id is compared too, so events with equal timestamps and states but different ids
        // differ.
        if (this.id != screenLog.id) {
            return false;
        }
        if (this.timestamp != screenLog.timestamp) {
            return false;
        }
        return this.screenOn == screenLog.screenOn;
    }

    @Override
    public int hashCode() {
        // Example: id 2, timestamp 0, screenOn true gives 62, then (0+62)*31=1922, then 1923.
        int result = this.id * 31;
        result = (Long.hashCode(this.timestamp) + result) * 31;
        return result + (this.screenOn ? 1 : 0);
    }

    @Override
    public String toString() {
        // Labels the screenOn field as isScreenOn in the output.
        return "ScreenLog(id=" + this.id + ", timestamp=" + this.timestamp + ", isScreenOn=" + this.screenOn + ")";
    }
}
