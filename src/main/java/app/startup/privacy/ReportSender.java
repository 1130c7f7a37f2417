package app.startup.privacy;

import android.content.Context;

import reporting.ReportDispatcher;

import kotlin.jvm.internal.Intrinsics;

import app.sdk.core.common.StringDecoder;
import app.startup.shared.contracts.ErrorReporter;

public final class ReportSender
        implements ErrorReporter {
    public static final ReportSender INSTANCE = new ReportSender();

    @Override
    public void report(Context context, String str, String str2) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str2, StringDecoder.decode(""));
        ReportDispatcher.Companion.report(context, str, str2);
    }
}
