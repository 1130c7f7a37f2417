/*
 * Fills a crash report's in-memory key-value store with app, device, signing and log details, and
 * writes a shorter text summary to the Android log. onCrash is the entry point: it stores package
 * and path data, time zone, launch count, the stack trace with its causes, the process name and
 * the store's log, then package-manager facts such as installer, version code, signing digest,
 * certificate issuers and an APK hash. It then calls recordDeviceInfo, recordVersion and
 * recordCacheStats, and each of them writes into the same MemoryStorage. Most steps sit in catch
 * blocks that drop failures, so a failed lookup leaves only its own keys unset.
 */
package crash.report;

import app.sdk.core.common.StringDecoder;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.TimeZone;

import app.core.loader.util.DeviceInfo;
import app.crash.handler.CacheStore;
import app.crash.handler.CrashHandler;
import app.crash.handler.ReportLog;
import app.cache9.PrefsUtil;
import common.cache.ReportCore;
import common.util.IoUtils;

public class CrashReporter extends CrashHandler {
	/**
	 * Supplies the values the reporter reads; recordCacheStats parses getName as a number, and
	 * onCrash stores and summarises getLogPath.
	 */
	public interface Store {

		public abstract String getName();

		public abstract String getLogPath();

		public abstract String getDumpPath();

		public abstract String getVersion();
	}

	public Context context;
	public Store store;

	public CrashReporter(Context context, Store store) {
		this.context = context;
		this.store = store;
	}

	/**
	 * Stores the store name, ReportCore fields, elapsed time in seconds, and a difference between
	 * the name and maxAge. Any exception is swallowed, so keys written before a failure stay while
	 * later ones are missing.
	 */
	public final void recordCacheStats(CacheStore reportCache) {
		try {
			CacheStore.MemoryStorage data = reportCache.getMemoryStore();
			String now = store.getName();
			data.putStringValue(StringDecoder.decode(""),
					now);
			data.putStringValue(StringDecoder.decode(""),
					String.valueOf(ReportCore.maxAge));
			data.putStringValue(StringDecoder.decode(""),
					String.valueOf(ReportCore.sendingEnabled));
			data.putStringValue(StringDecoder.decode(""),
					String.valueOf(StringDecoder.decode(ReportCore.initialized ? "" : "")));
			data.putStringValue(StringDecoder.decode(""),
					String.valueOf(PrefsUtil.getElapsed(context) / 1000L));
			// -2 if the session id is not a number, -1 if either value is not above 1
			long delta = -2;
			try {
				// For example, a name of "5000" with maxAge 3000 gives 2000, and a name of "abc"
				// leaves -2.
				long ts = Long.parseLong(now);
				if (ts > 1 && ReportCore.maxAge > 1) {
					delta = ts - ReportCore.maxAge;
				} else {
					delta = -1;
				}
			} catch (NumberFormatException e) {
			}
			data.putStringValue(StringDecoder.decode(""),
					String.valueOf(delta));
		} catch (Throwable e) {
		}
	}

	public static final String STACK_KEY = StringDecoder.decode(
			"");

	/**
	 * Two outputs are built side by side: kv receives every value, while sb gathers only a header,
	 * the log text and path, the version code and the signing digest for the Log.e call at the
	 * end.
	 */
	@Override
	public void onCrash(CacheStore data, Thread panicThread, Throwable e) {
		CacheStore.MemoryStorage kv = data.getMemoryStore();
		StringBuilder sb = new StringBuilder(400);
		String packageName = context.getPackageName();
		kv.putStringValue(StringDecoder.decode(""),
				packageName);
		kv.putStringValue(StringDecoder.decode(""),
				ReportLog.getLogName(store));
		kv.putStringValue(StringDecoder.decode(""),
				context.getApplicationInfo().dataDir);
		kv.putStringValue(StringDecoder.decode(""),
				TimeZone.getDefault().getDisplayName());
		kv.putStringValue(StringDecoder.decode(""),
				IoUtils.newLine());
		kv.putStringValue(StringDecoder.decode(""),
				StringDecoder.decode(""));
		kv.putStringValue(StringDecoder.decode(""),
				PrefsUtil.getString(context, StringDecoder.decode(""))
						+ StringDecoder.decode("") + PrefsUtil.getInt(context,
								StringDecoder.decode(""), -1));
		kv.putStringValue(StringDecoder.decode(""),
				IoUtils.newLine());
		sb.append(StringDecoder.decode("")
				+ IoUtils.newLine());
		kv.putStringValue(StringDecoder.decode(""),
				java.lang.String.valueOf(PrefsUtil.getLaunchCount(context)));
		try {
			// If the device id lookup throws, its key is left unset and the report carries on.
			String deviceId = DeviceInfo.getDeviceId(context);
			kv.putStringValue(StringDecoder.decode(""), deviceId);
		} catch (Throwable ex) {
		}
		try {
			StringWriter writer = new StringWriter();
			PrintWriter wr = new PrintWriter(writer);
			e.printStackTrace(wr);

			// Walks the cause chain and prints each cause's trace after the top-level one into the
			// same writer.
			Throwable cause = e;
			while ((cause = cause.getCause()) != null) {
				cause.printStackTrace(wr);
			}

			String result = writer.toString();
			wr.close();
			kv.putStringValue(STACK_KEY, result);
		} catch (Throwable ex) {
			StringWriter writer = new StringWriter();
			PrintWriter wr = new PrintWriter(writer);
			ex.printStackTrace(wr);
			kv.putStringValue(STACK_KEY, StringDecoder.decode("")
					+ writer.toString());
			wr.close();
		}
		kv.putStringValue(StringDecoder.decode(""),
				String.valueOf(IoUtils.getProcessName(context)));
		String logText = ReportLog.readLog(store);
		// The log text is stored only when it is non-empty, but it is appended to the summary
		// either way.
		if (!TextUtils.isEmpty(logText)) {
			kv.putStringValue(StringDecoder.decode(""), logText);
		}
		kv.putStringValue(StringDecoder.decode(""), store.getLogPath());
		sb.append(StringDecoder.decode("")
				+ logText);
		sb.append(StringDecoder.decode("") + store.getLogPath());
		try {
			PackageManager pm = context.getPackageManager();

			// GET_SIGNATURES fills info.signatures for the digest and issuer steps. A lookup
			// failure skips this whole block.
			PackageInfo info = pm.getPackageInfo(packageName,
					PackageManager.GET_SIGNATURES);
			kv.putStringValue(StringDecoder.decode(""),
					pm.getInstallerPackageName(packageName));
			if (null != info) {
				kv.putStringValue(StringDecoder.decode(""),
						String.valueOf(info.versionCode));
				sb.append(StringDecoder.decode("")
						+ info.versionCode);
				// A set FLAG_SYSTEM bit means the app is installed as a system app.
				boolean systemApp = (0 != (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM));
				kv.putStringValue(StringDecoder.decode(""),
						String.valueOf(systemApp));
				try {
					String key = IoUtils
							.digest(IoUtils.encodeSignatures(info.signatures));
					kv.putStringValue(StringDecoder.decode(""),
							key);
					sb.append(StringDecoder.decode("") + key);
				} catch (Throwable ex) {
				}
				try {
					// With null signatures, certificateIssuers returns null, so String.valueOf
					// yields "null" and that text is what gets URL-encoded and stored.
					kv.putStringValue(
							StringDecoder.decode(""),
							URLEncoder
									.encode(String
											.valueOf(certificateIssuers(info.signatures)),
													StringDecoder.decode("")));
				} catch (Throwable ex) {
				}
				// The APK hash is stored only for a readable file at publicSourceDir. Otherwise
				// the same key gets a decoded placeholder value.
				if (TextUtils.isEmpty(info.applicationInfo.publicSourceDir)) {
					kv.putStringValue(StringDecoder.decode(""),
							StringDecoder.decode(""));
				} else {
					File apkFile = new File(
							info.applicationInfo.publicSourceDir);
					if (apkFile.isFile() && apkFile.canRead()) {
						kv.putStringValue(StringDecoder.decode(""),
								String.valueOf(IoUtils.fileHash(apkFile)));
					} else {
						kv.putStringValue(StringDecoder.decode(""),
								StringDecoder.decode(""));
					}
				}
			}

		} catch (Throwable ex) {
		}
		// These helpers run after the package data is collected, and each one catches its own
		// errors.
		recordDeviceInfo(data);
		recordVersion(data.getMemoryStore());
		recordCacheStats(data);

		// The summary goes only to the Android log and is never put into the store.
		String log = sb.toString();
		Log.e(StringDecoder.decode(""), log);
	}

	/**
	 * Stores the SDK level, model, manufacturer and primary ABI. A failure drops the remaining
	 * keys.
	 */
	public final void recordDeviceInfo(CacheStore data) {
		try {
			CacheStore.MemoryStorage kv = data.getMemoryStore();
			kv.putStringValue(StringDecoder.decode(""),
					String.valueOf(android.os.Build.VERSION.SDK_INT));
			kv.putStringValue(StringDecoder.decode(""),
					android.os.Build.MODEL);
			kv.putStringValue(StringDecoder.decode(""),
					String.valueOf(android.os.Build.MANUFACTURER));
			kv.putStringValue(StringDecoder.decode(""),
					android.os.Build.CPU_ABI);
		} catch (Throwable ex) {
		}
	}

	/**
	 * Parses each signature as a certificate from the decoded factory type and joins the issuer
	 * names with a decoded separator, then trims the result. It returns null if any signature
	 * fails to parse or if sigs is null.
	 */
	public final String certificateIssuers(Signature[] sigs) {
		try {
			CertificateFactory cf = CertificateFactory
					.getInstance(StringDecoder.decode(""));
			StringBuilder sb = new StringBuilder();
			for (Signature sig : sigs) {
				X509Certificate cert = (X509Certificate) cf
						.generateCertificate(new ByteArrayInputStream(sig
								.toByteArray()));
				sb.append(cert.getIssuerDN().toString());
				sb.append(StringDecoder.decode(""));
			}
			return sb.toString().trim();
		} catch (Throwable ex) {
		}
		return null;
	}

	/**
	 * Stores "versionName + separator + versionCode" for two packages with decoded names. The
	 * first lookup has its own catch, so a missing first package does not stop the second.
	 */
	public final void recordVersion(CacheStore.MemoryStorage report) {
		try {
			PackageManager pm = context.getPackageManager();
			try {
				PackageInfo info = pm.getPackageInfo(
						StringDecoder.decode(""), 0);
				String plugVer = info.versionName + StringDecoder.decode("") + info.versionCode;
				report.putStringValue(StringDecoder.decode(""), plugVer);
			} catch (Throwable ex) {
			}
			PackageInfo info = pm.getPackageInfo(
					StringDecoder.decode(""), 0);
			String plugVer = info.versionName + StringDecoder.decode("") + info.versionCode;
			report.putStringValue(StringDecoder.decode(""), plugVer);
		} catch (Throwable ex) {
		}
	}
}
