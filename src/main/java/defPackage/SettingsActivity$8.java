package defPackage;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.sdk.core.common.StringDecoder;
import app.consent.startup.StringResIds;

public final class SettingsActivity$8 extends Lambda<String> implements Function1<Context, String> {
    public static final SettingsActivity$8 INSTANCE = new SettingsActivity$8();

    public SettingsActivity$8() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final String invoke(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode("CxU="));
        String string = context.getString(StringResIds.termsTitle);
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode("CxVaEwAGKisfCBoVQTFLABYTHRoCXBoyj+HSFRo8CgMWCBsaOgcKOh8+FRUbBgAeBw8AXQ=="));
        return string;
    }
}
