/*
 * A singleton EventReporter that checks its three arguments are non-null and passes them unchanged
 * to Tracker.INSTANCE.track; ActionItem registers INSTANCE under EventReporter.class.
 */
package app.ui.screen.item;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import app.sdk.core.common.StringDecoder;
import contracts.EventReporter;
import defPackage.Tracker;

public final class ActionType implements EventReporter {
    public static final ActionType INSTANCE = new ActionType();

    @Override
    public void report(Context context, String type, String event) {
        // Any null argument throws before tracking happens.
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(type, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(event, StringDecoder.decode(""));
        Tracker.INSTANCE.track(context, type, event);
    }
}
