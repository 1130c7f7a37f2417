/*
 * Parser for string settings that accepts any text, so an ActionItem using it does not fall back
 * to its default once text is stored.
 */
package app.settings.values;

import com.google.common.base.Optional;

import kotlin.jvm.internal.Intrinsics;
import app.sdk.core.common.StringDecoder;

public final class Item implements Parser<String, StringValue> {
    public static final Item INSTANCE = new Item();

    public Optional<StringValue> parse(String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        // Optional.of is never empty here, since every string is a valid value.
        Optional of = Optional.of(ValueFactory.stringValue(str));
        Intrinsics.checkNotNullExpressionValue(of, StringDecoder.decode(""));
        return of;
    }
}
