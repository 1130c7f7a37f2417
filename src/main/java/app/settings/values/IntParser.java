package app.settings.values;

import com.google.common.base.Optional;

import runtime.text.Lambda;
import runtime.checks.internal.BindingHelper;
import app.sdk.core.common.StringDecoder;

public final class IntParser implements Parser<String, IntValue> {
    public static final IntParser INSTANCE = new IntParser();

    public Optional<IntValue> parse(String str) {
        BindingHelper.checkNotNullParameter(str, StringDecoder.decode(""));
        Integer attributes = Lambda.attributes(str);
        Optional<IntValue> fromNullable = Optional.fromNullable(attributes != null ? ValueFactory.intValue(attributes.intValue()) : null);
        BindingHelper.checkNotNullValue(fromNullable, StringDecoder.decode(""));
        return fromNullable;
    }
}
