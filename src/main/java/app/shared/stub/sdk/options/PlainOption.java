package app.shared.stub.sdk.options;

import runtime.checks.internal.BindingHelper;

import app.sdk.core.common.StringDecoder;
import app.settings.values.Parser;
import app.settings.values.Value;
import app.net.broadcast.StatsFacade;

public final class PlainOption<ValueType extends Value<?>> extends app.settings.values.Setting<ValueType> {
    public PlainOption(String keyLevel1, ValueType defaultValue, Parser<String, ValueType> parser) {
        super(keyLevel1, defaultValue, parser);
        BindingHelper.checkNotNullParameter(keyLevel1, StringDecoder.decode(""));
        BindingHelper.checkNotNullParameter(defaultValue, StringDecoder.decode(""));
        BindingHelper.checkNotNullParameter(parser, StringDecoder.decode(""));
    }

    @Override
    public String getValue(String keyLevel2) {
        BindingHelper.checkNotNullParameter(keyLevel2, StringDecoder.decode(""));
        return StatsFacade.instance.level3(keyLevel2, null);
    }
}
