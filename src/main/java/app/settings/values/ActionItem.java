/*
 * Binds a settings key to a default value and a parser, and leaves subclasses to supply read,
 * which returns the stored text for a key or null. get reads the key, parses the text, and takes
 * the parsed value or the default. toString also calls read, so its output shows whatever is
 * stored at that moment.
 */
package app.settings.values;

import com.google.common.base.MoreObjects;

import kotlin.jvm.internal.Intrinsics;
import app.sdk.core.common.StringDecoder;

public abstract class ActionItem<ValueType extends Value<?>> {
    public final String key;
    public final ValueType defaultValue;
    public final Parser<String, ValueType> parser;

    public ActionItem(String str, ValueType valuetype, Parser<String, ValueType> parser2) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(valuetype, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(parser2, StringDecoder.decode(""));
        this.key = str;
        this.defaultValue = valuetype;
        this.parser = parser2;
    }

    public String toString() {
        MoreObjects.ToStringHelper toStringHelper = MoreObjects.toStringHelper(this);
        toStringHelper.add(StringDecoder.decode(""), this.key);
        // This calls the subclass read on every use, so it shows the raw stored string, possibly
        // null, not the parsed value.
        toStringHelper.add(StringDecoder.decode(""), read(this.key));
        toStringHelper.add(StringDecoder.decode(""), this.defaultValue);
        String toStringHelper2 = toStringHelper.toString();
        Intrinsics.checkNotNullExpressionValue(toStringHelper2, StringDecoder.decode(""));
        return toStringHelper2;
    }

    public abstract String read(String str);

    // Falls back to the default when nothing is stored or the stored text does not parse.
    public final ValueType get() {
        ValueType value;
        value = this.defaultValue;
        String read = read(this.key);
        if (read != null) {
            // An empty Optional from the parser, such as IntParser given "abc", makes or return
            // the default instead. A null read skips parsing altogether.
            Object or = this.parser.parse(read).or(value);
            Intrinsics.checkNotNullExpressionValue(or, StringDecoder.decode(""));
            value = (ValueType) or;
        }
        return value;
    }
}
