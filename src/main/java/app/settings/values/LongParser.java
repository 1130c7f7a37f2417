/*
 * Counterpart of IntParser for long values. Text that does not parse as a long, including text
 * with too many digits, gives an empty Optional.
 */
package app.settings.values;

import com.google.common.base.Optional;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import app.sdk.core.common.StringDecoder;

public final class LongParser implements Parser<String, LongValue> {
    public static final LongParser INSTANCE = new LongParser();

    public Optional<LongValue> parse(String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        // toLongOrNull returns null rather than throwing on bad or overflowing input.
        Long i = StringsKt.toLongOrNull(str);
        Optional<LongValue> fromNullable = Optional.fromNullable(i != null ? ValueFactory.longValue(i.longValue()) : null);
        Intrinsics.checkNotNullExpressionValue(fromNullable, StringDecoder.decode(""));
        return fromNullable;
    }
}
