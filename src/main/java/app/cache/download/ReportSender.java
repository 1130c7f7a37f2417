/*
 * Builds Bundles of string fields and hands them to one of two event channels. sendWithExtras
 * attaches the stored app and patch versions and reports through AppSdk.report. sendPair logs a
 * smaller bundle through the shared level21 sender. setVersions updates the two static fields that
 * each later sendWithExtras call reads.
 */
package app.cache.download;

import android.annotation.SuppressLint;
import android.os.Bundle;

import app.core.loader.AppSdk;
import platform.events.api.ActionItem;
import platform.events.api.log.sender.impl.EventSender;
import app.sdk.core.common.StringDecoder;

@SuppressLint("LongLogTag")
public final class ReportSender {

	/**
	 * These start empty, so reports sent before setVersions carry empty version strings.
	 */
	public static String patchVersion = "";
	public static String appVersion = "";

	public static final EventSender level21 = ActionItem.create(StringDecoder.decode(""));

	public static void send(String logTag, String value) {
		sendWithExtras(logTag, value, null);
	}

	/* 记录随后上报的应用版本和补丁版本，null 保留原值 */
	public static void setVersions(String app, String patch) {
		if (app != null)
			appVersion = app;
		if (patch != null)
			patchVersion = patch;
	}

	public static void sendPair(String key, String versions) {
		Bundle bundle = new Bundle();

		bundle.putString(StringDecoder.decode(""), key);
		if (versions != null)
			bundle.putString(StringDecoder.decode(""), versions);

		try {
			// An IllegalStateException from logging is swallowed, so a failed event never reaches
			// the caller.
			level21.log(67240821, bundle);
		} catch (IllegalStateException e) {
		}
	}

	public static void sendWithExtras(String key, String value, String exception) {
		Bundle bundle = new Bundle();

		bundle.putString(StringDecoder.decode(""), key);
		if (value != null)
			bundle.putString(StringDecoder.decode(""), value);
		if (exception != null)
			bundle.putString(StringDecoder.decode(""), exception);
		bundle.putString(StringDecoder.decode(""), patchVersion);
		bundle.putString(StringDecoder.decode(""), appVersion);

		AppSdk.report(StringDecoder.decode(""), 84030837, bundle);
	}
}
