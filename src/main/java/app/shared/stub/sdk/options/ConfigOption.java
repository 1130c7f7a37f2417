/*
 * Setting whose raw string is read from the app SDK config under two keys. The first key is kept
 * in level3, and the second goes to the base class. Kotlin's Intrinsics checks reject null for
 * every constructor and read argument by throwing.
 */
package app.shared.stub.sdk.options;

import kotlin.jvm.internal.Intrinsics;

import app.sdk.core.common.StringDecoder;
import app.settings.values.Parser;
import app.settings.values.Value;
import app.core.loader.AppSdk;

public final class ConfigOption<ValueType extends Value<?>> extends app.settings.values.ActionItem<ValueType> {
    public final String level3;

    public ConfigOption(String keyLevel1, String keyLevel2, ValueType defaultValue, Parser<String, ValueType> parser) {
        super(keyLevel2, defaultValue, parser);
        Intrinsics.checkNotNullParameter(keyLevel1, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(keyLevel2, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(defaultValue, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(parser, StringDecoder.decode(""));
        this.level3 = keyLevel1;
    }

    @Override
    public String read(String keyLevel2) {
        Intrinsics.checkNotNullParameter(keyLevel2, StringDecoder.decode(""));
        // Looks up the stored level3 key together with the key passed to read, giving readConfig
        // null as its last argument.
        return AppSdk.readConfig(this.level3, keyLevel2, null);
    }
}
