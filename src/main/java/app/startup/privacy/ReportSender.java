/*
 * Provides one shared EventReporter that rejects null arguments and forwards each report unchanged
 * to the Tracker singleton.
 */
package app.startup.privacy;

import android.content.Context;

import defPackage.Tracker;

import kotlin.jvm.internal.Intrinsics;

import app.sdk.core.common.StringDecoder;
import contracts.EventReporter;

public final class ReportSender
        implements EventReporter {
    public static final ReportSender INSTANCE = new ReportSender();

    @Override
    public void report(Context context, String str, String str2) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str2, StringDecoder.decode(""));
        // The context and both strings are passed through in the same order, with no filtering.
        Tracker.INSTANCE.track(context, str, str2);
    }
}
