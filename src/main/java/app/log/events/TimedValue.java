/*
 * Immutable pair of an int value and a long time, compared and hashed by both fields.
 */
package app.log.events;

import app.sdk.core.common.StringDecoder;

public final class TimedValue {
    public final long time;
    public final int value;

    /**
     * The value comes first and the time second, the reverse of the field declaration order.
     */
    public TimedValue(int i, long j) {
        this.value = i;
        this.time = j;
    }

    public final int getValue() {
        return this.value;
    }

    public final long getTime() {
        return this.time;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimedValue)) {
            return false;
        }
        TimedValue timedValue = (TimedValue) obj;
        if (this.value != timedValue.value || this.time != timedValue.time) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // With value 2 and time 5, the hash is 2*31 + Long.hashCode(5) = 62 + 5 = 67.
        return (((this.value * 31) + Long.hashCode(this.time)));
    }

    public String toString() {
        return StringDecoder.decode("") + this.value + StringDecoder.decode("") + this.time + ')';
    }
}
