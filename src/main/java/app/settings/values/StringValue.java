/*
 * Wraps a non-null string as a setting value whose equality and hash come from the string's
 * content.
 */
package app.settings.values;

import kotlin.jvm.internal.Intrinsics;
import app.sdk.core.common.StringDecoder;

public final class StringValue implements Value<String> {
    public final String value;

    public StringValue(String str) {
        // Rejecting null up front lets hashCode call value.hashCode without a null check.
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        this.value = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringValue)) {
            return false;
        }
        // Compares contents, not identity, so two wrappers of equal text are equal.
        if (!Intrinsics.areEqual(this.value, ((StringValue) obj).value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return StringDecoder.decode("") + this.value + ")";
    }

    public String getValue() {
        return this.value;
    }
}
