/*
 * Wraps a primitive int as an immutable setting value whose equality and hash come from that int.
 */
package app.settings.values;

import app.sdk.core.common.StringDecoder;

public final class IntValue implements Value<Integer> {
    public final int value;

    public IntValue(int j) {
        this.value = j;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntValue)) {
            return false;
        }
        IntValue intValue = (IntValue) obj;
        if (this.value != intValue.value) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The int itself works as a hash, and equal values always give the same hash.
        return this.value;
    }

    public String toString() {
        return StringDecoder.decode("") + this.value + ")";
    }

    public Integer getValue() {
        // Boxes the int on each call while the field stays primitive.
        return Integer.valueOf(this.value);
    }
}
