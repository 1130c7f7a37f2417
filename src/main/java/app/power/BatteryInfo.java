/*
 * Immutable snapshot of battery readings: every field is public final and set once by the single
 * constructor. equals checks all 23 fields one by one and stops at the first difference. hashCode
 * folds the same 23 fields in the same order with the multiply-by-31 scheme, so equal snapshots
 * hash alike. Getters cover only some fields; the rest are read directly through the public
 * fields.
 */
package app.power;

import kotlin.jvm.internal.Intrinsics;

public final class BatteryInfo {
    /**
     * equals compares status, source and health with != and so tolerates null. hashCode calls
     * hashCode on each of them and throws NullPointerException if any is null.
     */
    public final BatteryStatus status;
    public final boolean present;
    public final boolean charging;
    public final int level;
    public final int scale;
    public final int voltage;
    public final int plugged;

    public final PowerSource source;
    public final double temperature;
    public final double capacity;
    public final BatteryHealth health;
    /**
     * technology is the only field both methods treat as nullable. Two nulls are equal, and
     * hashCode hashes null like an empty string, so null and "" share a hash while staying
     * unequal.
     */
    public final String technology;
    public final double current;
    public final long chargeCounter;
    public final long energyCounter;
    public final long maxChargeCurrent;
    public final long uptime;
    public final long cycleCount;
    public final long timestamp;
    public final long chargeRemaining;
    public final long sequence;
    public final int flags;
    public final int extra;

    /**
     * Stores each argument as given, with no null or range checks. Eight long parameters sit in a
     * row, so swapping two of them still compiles.
     */
    public BatteryInfo(BatteryStatus status, boolean present, boolean charging, int level, int scale, int voltage, int plugged, PowerSource source, double temperature, double capacity, BatteryHealth health, String technology, double current, long chargeCounter, long energyCounter, long maxChargeCurrent, long uptime, long cycleCount, long timestamp, long chargeRemaining, long sequence, int flags, int extra) {
        this.status = status;
        this.present = present;
        this.charging = charging;
        this.level = level;
        this.scale = scale;
        this.voltage = voltage;
        this.plugged = plugged;
        this.source = source;
        this.temperature = temperature;
        this.capacity = capacity;
        this.health = health;
        this.technology = technology;
        this.current = current;
        this.chargeCounter = chargeCounter;
        this.energyCounter = energyCounter;
        this.maxChargeCurrent = maxChargeCurrent;
        this.uptime = uptime;
        this.cycleCount = cycleCount;
        this.timestamp = timestamp;
        this.chargeRemaining = chargeRemaining;
        this.sequence = sequence;
        this.flags = flags;
        this.extra = extra;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;

        }
        if (!(other instanceof BatteryInfo)) {
            return false;

        }
        BatteryInfo that = (BatteryInfo) other;
        if (this.status != that.status) {
            return false;

        }
        if (this.present != that.present) {
            return false;

        }
        if (this.charging != that.charging) {
            return false;

        }
        if (this.level != that.level) {
            return false;

        }
        if (this.scale != that.scale) {
            return false;

        }
        if (this.voltage != that.voltage) {
            return false;

        }
        if (this.plugged != that.plugged) {
            return false;

        }
        if (this.source != that.source) {
            return false;

        }
        // Comparing boxed Doubles uses Double.equals, which compares bit patterns: NaN equals NaN
        // but 0.0 and -0.0 differ, unlike ==. This matches Double.hashCode below.
        if (!Intrinsics.areEqual(Double.valueOf(this.temperature), Double.valueOf(that.temperature))) {
            return false;

        }
        if (!Intrinsics.areEqual(Double.valueOf(this.capacity), Double.valueOf(that.capacity))) {
            return false;

        }
        if (this.health != that.health) {
            return false;

        }
        if (!Intrinsics.areEqual(this.technology, that.technology)) {
            return false;

        }
        if (!Intrinsics.areEqual(Double.valueOf(this.current), Double.valueOf(that.current))) {
            return false;

        }
        if (this.chargeCounter != that.chargeCounter) {
            return false;

        }
        if (this.energyCounter != that.energyCounter) {
            return false;

        }
        if (this.maxChargeCurrent != that.maxChargeCurrent) {
            return false;

        }
        if (this.uptime != that.uptime) {
            return false;

        }
        if (this.cycleCount != that.cycleCount) {
            return false;

        }
        if (this.timestamp != that.timestamp) {
            return false;

        }
        if (this.chargeRemaining != that.chargeRemaining) {
            return false;

        }
        if (this.sequence != that.sequence) {
            return false;

        }
        if (this.flags != that.flags) {
            return false;

        }
        return this.extra == that.extra;
    }


    @Override
    public int hashCode() {
        // Enum hashCode is the identity hash, so results differ between process runs and are only
        // meaningful in memory. With h = status.hashCode(), present = true and charging = false,
        // the value is ((h*31 + 1)*31 + 0)*31 before level is added. Int overflow simply wraps.
        int result = this.status.hashCode() * 31;
        int flagHash = this.present ? 1 : 0;
        result = (result + flagHash) * 31;
        flagHash = this.charging ? 1 : 0;
        result = (((((((((result + flagHash) * 31 + this.level) * 31 + this.scale) * 31 + this.voltage) * 31 + this.plugged) * 31 + this.source.hashCode()) * 31 + Double.hashCode(this.temperature)) * 31 + Double.hashCode(this.capacity)) * 31 + this.health.hashCode()) * 31;
        String tech = this.technology;
        if (tech == null) {
            tech = "";

            }
        return (((((((((((result + tech.hashCode()) * 31 + Double.hashCode(this.current)) * 31 + Long.hashCode(this.chargeCounter)) * 31 + Long.hashCode(this.energyCounter)) * 31 + Long.hashCode(this.maxChargeCurrent)) * 31 + Long.hashCode(this.uptime)) * 31 + Long.hashCode(this.cycleCount)) * 31 + Long.hashCode(this.timestamp)) * 31 + Long.hashCode(this.chargeRemaining)) * 31 + Long.hashCode(this.sequence)) * 31 + this.flags) * 31 + this.extra;
    }


    @Override
    public String toString() {
        // Object.toString prints the class name and the hex of hashCode(), which here is the
        // field-based hash. Equal snapshots therefore print alike, and a null enum field makes
        // this throw.
        return super.toString();
    }

    public final int getVoltage() {
        return this.voltage;
    }

    public final long getEnergyCounter() {
        return this.energyCounter;
    }

    public final double getTemperature() {
        return this.temperature;
    }

    public final boolean isCharging() {
        return this.charging;
    }

    public final int getPlugged() {
        return this.plugged;
    }

    public final long getChargeCounter() {
        return this.chargeCounter;
    }

    public final BatteryStatus getStatus() {
        return this.status;
    }

    public final double getCurrent() {
        return this.current;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final int getScale() {
        return this.scale;
    }

    public final long getSequence() {
        return this.sequence;
    }

    public final int getLevel() {
        return this.level;
    }

    public final long getMaxChargeCurrent() {
        return this.maxChargeCurrent;
    }

    public final double getCapacity() {
        return this.capacity;
    }

    public final long getCycleCount() {
        return this.cycleCount;
    }

    public final long getChargeRemaining() {
        return this.chargeRemaining;
    }

    public final BatteryHealth getHealth() {
        return this.health;
    }
}
