package app.store2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.google.flatbuffers.FlatBufferBuilder;

import app.cache.core.task.NetInfo;
import app.core.loader.AppSdk;
import app.http.cache.CacheHolder;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A report to the config server: the body is the protocol id byte followed by the payload the request
 * builds; the helpers write the app's and the device's facts into the payload's builder.
 */
public abstract class BaseRequest extends CacheHolder {

    /** The config server's address: held in the SDK's config (hidden in this source); a run or test sets it. */
    public static volatile String serverUrl = "";

    public final Context context;
    public final String tag;
    public final NetInfo netInfo;

    public BaseRequest(Context context, String tag, NetInfo netInfo) {
        this.context = context;
        this.tag = tag;
        this.netInfo = netInfo;
    }

    public Context getContext() {
        return context;
    }

    public abstract byte getProtocolId();

    public abstract byte[] buildPayload();

    @Override
    public RequestBody getUnit() {
        byte[] payload = buildPayload();
        byte[] body = new byte[payload.length + 1];
        body[0] = getProtocolId();
        System.arraycopy(payload, 0, body, 1, payload.length);
        return RequestBody.create(body, MediaType.parse("application/octet-stream"));
    }

    @Override
    public String getUrl() {
        return serverUrl;
    }

    @Override
    public String getKey() {
        return tag;
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    /** The app's package name. */
    public static int getAppId(FlatBufferBuilder writer) {
        Context context = AppSdk.getContext();
        return writer.createString(context == null ? "" : context.getPackageName());
    }

    public static short getProtocolVersion() {
        return 1;
    }

    /** The SDK's state: "d" in a debuggable build, "t" in test mode. */
    public static int getFlags(FlatBufferBuilder writer) {
        return writer.createString((AppSdk.isDebuggable() ? "d" : "") + (AppSdk.isTestMode() ? "t" : ""));
    }

    /** The app's version name. */
    public static int getVersion(FlatBufferBuilder writer) {
        Context context = AppSdk.getContext();
        String name = null;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            name = info.versionName;
        } catch (Exception ignored) {
        }
        return writer.createString(text(name));
    }

    /** The SIM operator's country and network codes (MCC, MNC), or null without a SIM. */
    public static int[] getSimIds(FlatBufferBuilder writer) {
        Context context = AppSdk.getContext();
        TelephonyManager telephony = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephony == null ? null : telephony.getSimOperator();
        if (operator == null || operator.length() < 5) {
            return null;
        }
        try {
            return new int[]{Integer.parseInt(operator.substring(0, 3)), Integer.parseInt(operator.substring(3))};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static int getOsName(FlatBufferBuilder writer) {
        return writer.createString("Android " + Build.VERSION.RELEASE);
    }

    /** The active network's type name (WIFI, MOBILE…), empty without one. */
    public int getNetworkType(FlatBufferBuilder writer) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return writer.createString(info == null ? "" : text(info.getTypeName()));
    }

    /** The screen as width x height @ density dpi. */
    public int getScreenInfo(FlatBufferBuilder writer) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return writer.createString(metrics.widthPixels + "x" + metrics.heightPixels + "@" + metrics.densityDpi);
    }

    /** The mobile network operator's name. */
    public int getNetworkInfo(FlatBufferBuilder writer) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return writer.createString(telephony == null ? "" : text(telephony.getNetworkOperatorName()));
    }

    /** The SIM's country code. */
    public int getSimInfo(FlatBufferBuilder writer) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return writer.createString(telephony == null ? "" : text(telephony.getSimCountryIso()));
    }
}
