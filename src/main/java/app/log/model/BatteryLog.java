/*
 * Immutable record of one battery reading (id, timestamp, level and charging flag), with value
 * equality and hashing over all four fields.
 */
package app.log.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BatteryLog {
    public final boolean charging;
    public final int id;
    public final int level;
    public final long timestamp;

    public BatteryLog(int id, long timestamp, int level, boolean charging) {
        this.id = id;
        this.timestamp = timestamp;
        this.level = level;
        this.charging = charging;
    }

    public BatteryLog(int id, long timestamp, int level, boolean charging, int mask, DefaultConstructorMarker configHolder) {
        // When the lowest bit of mask is set, id is replaced by 0; example: mask 1 with id 7 gives
        // id 0. Other bits are ignored and the marker is not read.
        this((mask & 1) != 0 ? 0 : id, timestamp, level, charging);
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final int getLevel() {
        return this.level;
    }

    public final boolean isCharging() {
        return this.charging;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BatteryLog)) {
            return false;
        }
        BatteryLog batteryLog = (BatteryLog) other;
        // The id takes part in equality, so two readings with equal data but different ids are not
        // equal.
        if (this.id != batteryLog.id) {
            return false;
        }
        if (this.timestamp != batteryLog.timestamp) {
            return false;
        }
        if (this.level != batteryLog.level) {
            return false;
        }
        return this.charging == batteryLog.charging;
    }

    @Override
    public int hashCode() {
        // Example: id 1, timestamp 0, level 50, charging true gives 31, then (0+31)*31=961, then
        // (961+50)*31=31341, then 31342.
        int result = this.id * 31;
        result = (Long.hashCode(this.timestamp) + result) * 31;
        result = (result + this.level) * 31;
        return result + (this.charging ? 1 : 0);
    }

    @Override
    public String toString() {
        // Prints every field, including id, which has no getter.
        return "BatteryLog(id=" + this.id + ", timestamp=" + this.timestamp + ", level=" + this.level + ", charging=" + this.charging + ")";
    }
}
