package defPackage;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.sdk.core.common.StringDecoder;
import app.consent.startup.StringResIds;

public final class SettingsActivity$1 extends Lambda<String> implements Function1<Context, String> {
    public static final SettingsActivity$1 INSTANCE = new SettingsActivity$1();

    public SettingsActivity$1() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final String invoke(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode("CxU="));
        String string = context.getString(StringResIds.versionTitle);
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode("CxVaEwAGKisfCBoVQTFLABYTHRoCXBoyj+HSBgANAgA9DgQADB0XAAwRBC0fBhcACw4aXQ=="));
        return string;
    }
}
