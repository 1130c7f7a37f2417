/*
 * Wraps a primitive long as an immutable setting value that is compared and hashed by that long.
 */
package app.settings.values;

import app.sdk.core.common.StringDecoder;

public final class LongValue implements Value<Long> {
    public final long value;

    public LongValue(long j) {
        this.value = j;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LongValue)) {
            return false;
        }
        LongValue longValue = (LongValue) obj;
        if (this.value != longValue.value) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits together, because a long cannot be returned
        // directly as an int hash.
        return Long.hashCode(this.value);
    }

    public String toString() {
        return StringDecoder.decode("") + this.value + ")";
    }

    public Long getValue() {
        return Long.valueOf(this.value);
    }
}
