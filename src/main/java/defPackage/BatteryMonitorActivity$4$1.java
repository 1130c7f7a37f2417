/*
 * Click handler holding a StatsFragment; each call with a View starts a new StatsRefreshAction for
 * that fragment.
 */
package defPackage;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.sdk.core.common.StringDecoder;

public final class BatteryMonitorActivity$4$1 extends Lambda implements Function1 {
    public final StatsFragment val$activity;

    public BatteryMonitorActivity$4$1(StatsFragment activity) {
        super(1);
        val$activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        // A non-View argument fails this cast before any refresh happens.
        onClick((View) o);
        return Unit.INSTANCE;
    }

    public final void onClick(View view) {
        // A null view throws here, so no refresh runs.
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode("CxU="));
        new StatsRefreshAction(val$activity).invoke();
    }
}
