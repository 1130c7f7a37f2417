package app.settings.values;

import com.google.common.base.Optional;

import runtime.text.Lambda;
import runtime.checks.internal.BindingHelper;
import app.sdk.core.common.StringDecoder;

public final class LongParser implements Parser<String, LongValue> {
    public static final LongParser INSTANCE = new LongParser();

    public Optional<LongValue> parse(String str) {
        BindingHelper.checkNotNullParameter(str, StringDecoder.decode(""));
        Long i = Lambda.toLongOrNull(str);
        Optional<LongValue> fromNullable = Optional.fromNullable(i != null ? ValueFactory.longValue(i.longValue()) : null);
        BindingHelper.checkNotNullValue(fromNullable, StringDecoder.decode(""));
        return fromNullable;
    }
}
