/*
 * Shows an expiry notice when DeviceConfig reports an end time and message. listen registers a
 * callback that passes each report to report, which checks whether now lies within windowMillis
 * before the end time. If it does, report calls showDialog and stores true under KEY. showDialog
 * picks either a fixed error text or a formatted end time as the title, then shows a BundleSender
 * with the default icon for three seconds.
 */
package app.core.core.notice.dialog;

import android.app.Activity;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Result;

import app.core.util.storage.PreferenceUtils;

import app.sdk.core.common.StringDecoder;
import app.notice.LayoutResIds;
import contracts.DeviceConfig;

/**
 * Listens for an end time and message from DeviceConfig and shows a timed notice
 * dialog while the current time lies within the configured number of hours before
 * that end time, then records under KEY that it was shown.
 */

public final class ErrorReporter {

    // Configured hour count converted to milliseconds.
    public static long windowMillis = DeviceConfig.INSTANCE.getInstance().getTimestamp() * 60L * 60L * 1000L;
    public static final String KEY = StringDecoder.decode("");

    public final void listen(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        DeviceConfig.INSTANCE.getInstance().registerCallback((expiryTime, message) -> {
            Intrinsics.checkNotNullParameter(message, StringDecoder.decode(""));
            // Each reported time goes through report on its own, and nothing here remembers an
            // earlier report.
            report(activity, expiryTime, message);
            return Unit.INSTANCE;
        });
    }

    public final void report(Activity activity, long expiryTime, String message) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(message, StringDecoder.decode(""));
        // windowMillis is computed once, when the class is initialised. With a configured value of
        // 2, windowMillis is 7,200,000, so an end time of 10,000,000 gives a start of 2,800,000.
        // Both bounds are inclusive, so a current time of exactly 10,000,000 still shows the
        // notice.
        long startTime = expiryTime - windowMillis;
        long currentTime = System.currentTimeMillis();
        boolean inWindow = startTime <= currentTime && currentTime <= expiryTime;
        if (inWindow) {
            showDialog(activity, expiryTime, message);
            // The flag is written only inside the window, after the dialog has been shown.
            PreferenceUtils.putBoolean(KEY, true);
        }
    }

    public final void showDialog(Activity activity, long expiryTime, String message) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(message, StringDecoder.decode(""));
        long hourFlag = DeviceConfig.INSTANCE.getInstance().getTimestamp();
        var sdf = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());

        String exTime;
        Object timeResult;
        try {
            Result.Companion companion = Result.Companion;
            // A value of 24 or less uses the fixed error text as the title; larger values format
            // the end time with sdf between two decoded pieces.
            if (hourFlag <= 24) {
                exTime = activity.getResources().getString(LayoutResIds.errorText);
                Intrinsics.checkNotNullExpressionValue(exTime, StringDecoder.decode(""));
            } else {
                exTime = StringDecoder.decode("") + sdf.format(expiryTime) + StringDecoder.decode("");
            }
            timeResult = Unit.INSTANCE;
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            // Anything thrown while building the title, for example by formatting, is kept as a
            // failure instead of escaping the config callback.
            timeResult = ResultKt.createFailure(th);
            exTime = "";
        }

        // Falls back to the error text when building the title failed.
        if (timeResult instanceof Result.Failure && ((Result.Failure) timeResult).exception != null) {
            exTime = activity.getResources().getString(LayoutResIds.errorText);
            Intrinsics.checkNotNullExpressionValue(exTime, StringDecoder.decode(""));
        }

        // Passing 0 as the icon with flag 8 makes the second constructor use DEFAULT_ICON, and
        // showTimed dismisses the dialog after three seconds.
        new BundleSender(activity, exTime,
                StringDecoder.decode("") + message + StringDecoder.decode(""),
                0, 8, null)
                .showTimed();
    }
}
