/*
 * Supplies two localized strings from the app's resources through the ContextTextProvider
 * contract, using a stateless shared INSTANCE. getText and getAltText each read a different string
 * resource from the given Context, so the result follows that Context's locale and configuration.
 * Each method checks its argument and its result for null.
 */
package app.flag.store;

import android.content.Context;

import com.velvoro.fengpansqaorcts.R;

import kotlin.jvm.internal.Intrinsics;

import contracts.ContextTextProvider;

public final class StringDecoder implements ContextTextProvider {
    public static final StringDecoder INSTANCE = new StringDecoder();

    @Override // contracts.ContextTextProvider
    public String getText(Context context) {
        // The fully qualified name is needed because this class is itself named StringDecoder.
        Intrinsics.checkNotNullParameter(context, app.sdk.core.common.StringDecoder.decode(""));
        String string = context.getString(R.string.z1);
        Intrinsics.checkNotNullExpressionValue(string, app.sdk.core.common.StringDecoder.decode(""));
        return string;
    }

    @Override // contracts.ContextTextProvider
    public String getAltText(Context context) {
        Intrinsics.checkNotNullParameter(context, app.sdk.core.common.StringDecoder.decode(""));
        String string = context.getString(R.string.zw);
        Intrinsics.checkNotNullExpressionValue(string, app.sdk.core.common.StringDecoder.decode(""));
        return string;
    }
}
