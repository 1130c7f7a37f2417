/*
 * Setting with a single key, passed to the base class, whose raw string comes from
 * StatsFacade.instance instead of the SDK config. Kotlin's Intrinsics checks throw on any null
 * constructor or read argument.
 */
package app.shared.stub.sdk.options;

import kotlin.jvm.internal.Intrinsics;

import app.sdk.core.common.StringDecoder;
import app.settings.values.Parser;
import app.settings.values.Value;
import app.net.broadcast.StatsFacade;

public final class PlainOption<ValueType extends Value<?>> extends app.settings.values.ActionItem<ValueType> {
    public PlainOption(String keyLevel1, ValueType defaultValue, Parser<String, ValueType> parser) {
        super(keyLevel1, defaultValue, parser);
        Intrinsics.checkNotNullParameter(keyLevel1, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(defaultValue, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(parser, StringDecoder.decode(""));
    }

    @Override
    public String read(String keyLevel2) {
        Intrinsics.checkNotNullParameter(keyLevel2, StringDecoder.decode(""));
        // Forwards the key given to read unchanged, with null as the second argument.
        return StatsFacade.instance.level3(keyLevel2, null);
    }
}
