package defPackage;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.sdk.core.common.StringDecoder;

public final class SettingsActivity$9 extends Lambda implements Function1 {
    public static final SettingsActivity$9 INSTANCE = new SettingsActivity$9();

    public SettingsActivity$9() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        invoke((Context) obj);
        return Unit.INSTANCE;
    }

    // The row has no click action
    public final void invoke(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode("CxU="));
    }
}
