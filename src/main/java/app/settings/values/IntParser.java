/*
 * Turns stored text into an IntValue, and returns an empty Optional instead of throwing when the
 * text is not a valid int.
 */
package app.settings.values;

import com.google.common.base.Optional;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import app.sdk.core.common.StringDecoder;

public final class IntParser implements Parser<String, IntValue> {
    public static final IntParser INSTANCE = new IntParser();

    public Optional<IntValue> parse(String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        // toIntOrNull gives null for text that is not a number or is out of range, such as
        // "2147483648", so overflow becomes absent rather than wrapping around.
        Integer attributes = StringsKt.toIntOrNull(str);
        Optional<IntValue> fromNullable = Optional.fromNullable(attributes != null ? ValueFactory.intValue(attributes.intValue()) : null);
        Intrinsics.checkNotNullExpressionValue(fromNullable, StringDecoder.decode(""));
        return fromNullable;
    }
}
