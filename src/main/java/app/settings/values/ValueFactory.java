/*
 * Static creation points that the parsers use to build each value wrapper; every call returns a
 * new instance, with no caching.
 */
package app.settings.values;

import app.sdk.core.common.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class ValueFactory {

    public static final StringValue stringValue(String s) {
        // Checks for null here as well as in the StringValue constructor.
        Intrinsics.checkNotNullParameter(s, StringDecoder.decode("XhUcHRZM"));
        return new StringValue(s);
    }

    public static final IntValue intValue(int i) {
        return new IntValue(i);
    }

    public static final LongValue longValue(long l) {
        return new LongValue(l);
    }
}
