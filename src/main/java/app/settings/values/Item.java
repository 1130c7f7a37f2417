package app.settings.values;

import com.google.common.base.Optional;

import runtime.checks.internal.BindingHelper;
import app.sdk.core.common.StringDecoder;

public final class Item implements Parser<String, StringValue> {
    public static final Item INSTANCE = new Item();

    public Optional<StringValue> parse(String str) {
        BindingHelper.checkNotNullParameter(str, StringDecoder.decode(""));
        Optional of = Optional.of(ValueFactory.stringValue(str));
        BindingHelper.checkNotNullValue(of, StringDecoder.decode(""));
        return of;
    }
}
