package defPackage;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import contracts.DeviceInfo;
import app.sdk.core.common.StringDecoder;

public final class SettingsActivity$4 extends Lambda implements Function1 {
    public static final SettingsActivity$4 INSTANCE = new SettingsActivity$4();

    public SettingsActivity$4() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        invoke((Context) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode("AQ4aAAAKDQ=="));
        WebActivity.Companion.start(context, DeviceInfo.INSTANCE.getInstance().getAgreementUrl(context));
    }
}
