/*
 * Forwards patch lifecycle callbacks to ReportSender, and every override first lets the
 * PatchReporter base class handle the event. Six callbacks pass a text form of their data to
 * sendWithExtras: a message, an error code, an exception message, an old/new version pair, the
 * upgrade flag or a dex-opt failure. onPatchLoaded reads the patch's properties, reports them with
 * send, deletes the file on success and then calls TinkerUtils.killProcess. onPatchIntent adds
 * nothing to the base behaviour.
 */
package app.cache.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import com.tencent.tinker.loader.shareutil.SharePatchInfo;

import java.io.File;
import java.util.List;
import java.util.Properties;

import patch.sdk.reporter.base.impl.PatchReporter;
import app.sdk.core.common.StringDecoder;

@SuppressLint("LongLogTag")
public final class PatchReportService extends PatchReporter {

	public PatchReportService(Context paramContext) {
		super(paramContext);
	}

	@Override
	public final void onPatchInfo(File internalFile, SharePatchInfo patchInfo, String message) {
		super.onPatchInfo(internalFile, patchInfo, message);
		ReportSender.sendWithExtras(StringDecoder.decode(""), StringDecoder.decode(""), message);
	}

	@Override
	public final void onPatchCode(File internalFile, int errCode) {
		super.onPatchCode(internalFile, errCode);
		ReportSender.sendWithExtras(StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(errCode));
	}

	@Override
	public final void onPatchLoaded(File internalFile, boolean loaded, long cost) {
		super.onPatchLoaded(internalFile, loaded, cost);
		// readProperties may return null, and the ternary then passes null as the value, which
		// sendWithExtras leaves out of the bundle.
		Properties props = TinkerUtils.readProperties(internalFile);
		ReportSender.send(StringDecoder.decode(loaded ? "" : ""),
				props != null ? props.toString() : null);

		// Deleting must follow readProperties, which reads this file, and happens only when
		// loading succeeded; killProcess below runs on both outcomes.
		if (loaded) {
			internalFile.delete();
		}
		TinkerUtils.killProcess();
	}

	@Override
	public final void onPatchException(File internalFile, Throwable exception) {
		super.onPatchException(internalFile, exception);
		// getMessage() may be null, and sendWithExtras then omits that field, so only the two
		// decoded fields and the versions are sent.
		ReportSender.sendWithExtras(StringDecoder.decode(""), StringDecoder.decode(""), exception.getMessage());
	}

	@Override
	public final void reportPatchPair(File internalFile, String oldVersion, String newVersion) {
		super.reportPatchPair(internalFile, oldVersion, newVersion);
		ReportSender.sendWithExtras(StringDecoder.decode(""), StringDecoder.decode(""),
				oldVersion + StringDecoder.decode("") + newVersion);
	}

	@Override
	public final void onPatchIntent(Intent intent) {
		super.onPatchIntent(intent);
	}

	@Override
	public final void onPatchResult(File patch, File internalFile, String mutex, int needUpgrade) {
		super.onPatchResult(patch, internalFile, mutex, needUpgrade);
		ReportSender.sendWithExtras(StringDecoder.decode(""), StringDecoder.decode(""),
				String.valueOf(needUpgrade));
	}

	@Override
	public final void reportDexOptFail(File dexFile, List<File> internalFiles, Throwable exception) {
		super.reportDexOptFail(dexFile, internalFiles, exception);
		ReportSender.sendWithExtras(StringDecoder.decode(""), StringDecoder.decode(""),
				exception.getMessage());
	}
}
