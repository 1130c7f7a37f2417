package app.cache.base.base.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import app.sdk.core.common.StringDecoder;
import flag.FlagDao;
import digest.Digester;
import app.account.sdk.AccountSdk;
import app.db4.ProviderPrefs;
import app.core.loader.AppSdk;
import app.core.loader.util.CryptoUtils;
import app.core.loader.util.DataEncoder;
import app.core.loader.util.DeviceIdCache;
import app.core.loader.util.DeviceStateUtils;
import app.core.loader.util.FeatureGate;
import app.core.base.core.TokenProvider;
import net.obrodex.NetworkUtils;

public class Item {
    public static synchronized String getCachedDeviceId(Context ctx) {
        String deviceId = AccountSdk.getStore().getDeviceToken();
        try {
            if (TextUtils.isEmpty(deviceId) || TextUtils.equals(deviceId, AppSdk.getDeviceName())) {
                String fallback = DeviceIdReader.getDeviceId(ctx);
                if (!TextUtils.isEmpty(fallback)) deviceId = fallback;
            }
        } catch (Exception ignored) {
        }
        return deviceId;
    }

    public static FlagDao.Flag saveItem(Context context, FlagDao.Flag item) {
        if (item == null) return null;
        item.put(StringDecoder.decode(""), AccountSdk.getStore().getAppId());
        item.put(StringDecoder.decode(""), String.valueOf(AccountSdk.getStore().getInstallId()));
        String sdk = readSdkValue(context);
        if (!TextUtils.isEmpty(sdk)) {
            item.put(StringDecoder.decode(""), sdk);
        }
        try {
            item.put(StringDecoder.decode(""), String.valueOf(FeatureGate.isEnabled(context) ? 1 : 0));
        } catch (Throwable ignored) {
        }
        // A failure while adding the extras also skips the provider token
        try {
            if (AccountSdk.getStore() != null) {
                Bundle bd = AccountSdk.getStore().getExtras();
                item.put(StringDecoder.decode(""), buildQuery(context, bd));
            }
            String token = ProviderPrefs.getValue(context, StringDecoder.decode(""));
            if (!TextUtils.isEmpty(token)) item.put(StringDecoder.decode(""), token);
        } catch (Throwable ignored) {
        }
        String appKey = AccountSdk.getStore().getClientKey();
        String deviceId = getCachedDeviceId(context);
        String ts = "";
        String sign = TokenProvider.getInstance().getToken(context, appKey, deviceId, ts);
        item.put(StringDecoder.decode(""), sign);
        return item;
    }

    public static String randomString(int len) {
        String base = StringDecoder.decode("");
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < len; i++) {
            int number = random.nextInt(62);
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }

    public static String getInterfaceJson() {
        try {
            JSONArray array = new JSONArray();
            ArrayList<NetworkUtils.InterfaceInfo> list = NetworkUtils.getInterfaces();
            if (!list.isEmpty()) {
                for (int i = 0, size = list.size(); i < size; i++) {
                    JSONObject obj = new JSONObject();
                    NetworkUtils.InterfaceInfo info = list.get(i);
                    String val = Digester.hash(info.address).toHex();
                    obj.put(StringDecoder.decode(""), info.name);
                    obj.put(StringDecoder.decode(""), val);
                    obj.put(StringDecoder.decode(""), info.mac);
                    array.put(obj);
                }
            }
            return array.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String buildQuery(Context context, Bundle extras) {
        if (extras == null) extras = new Bundle();
        if (!extras.containsKey(StringDecoder.decode(""))) {
            String fresh = getStoredPrefValue(context);
            extras.putString(StringDecoder.decode(""), fresh);
        }
        if (!DeviceStateUtils.isTrusted()) {
            if (!extras.containsKey(StringDecoder.decode(""))) {
                String iface = getInterfaceJson();
                extras.putString(StringDecoder.decode(""), iface);
            }
        }
        if (!extras.containsKey(StringDecoder.decode(""))) {
            String did = DeviceIdCache.get();
            if (did != null && did.length() > 0) {
                extras.putString(StringDecoder.decode(""), did);
            }
        }
        StringBuilder stringBuilder = new StringBuilder();
        boolean first = true;
        for (String key : extras.keySet()) {
            if (TextUtils.isEmpty(key)) continue;
            String value = extras.getString(key);
            if (first) {
                first = false;
            } else {
                stringBuilder.append(StringDecoder.decode(""));
            }
            stringBuilder.append(key);
            stringBuilder.append(StringDecoder.decode(""));
            stringBuilder.append(value);
        }
        String salt = DataEncoder.getSalt();
        String sign = CryptoUtils.encode(CryptoUtils.sign(stringBuilder.toString(), salt));
        try {
            return URLEncoder.encode(sign, StringDecoder.decode(""));
        } catch (Exception e) {
            return "";
        }
    }

    public static synchronized String readSdkValue(Context context) {
        String sdk = null;
        try {
            sdk = AccountSdk.getStore().getServiceKey();
        } catch (Exception e) {
            try {
                sdk = (String) ReflectHelper.invoke(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        new Class[]{},
                        context
                );
            } catch (Exception e2) {
            }
        }
        return sdk;
    }

    public static boolean containsCode(int key) {
        if (AccountSdk.getStore() == null) return false;
        int[] codes = AccountSdk.getStore().getCodes();
        if (codes == null) return false;
        for (int code : codes) {
            // -4900 matches every key
            if (code == -4900) return true;
            if (code == key) return true;
        }
        return false;
    }

    public static String getStoredPrefValue(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + StringDecoder.decode(""), Context.MODE_PRIVATE);
        return sharedPreferences.getString(StringDecoder.decode(""), "");
    }

    public static void closeQuietly(Cursor cursor) {
        try {
            if (cursor != null) cursor.close();
        } catch (Throwable ignored) {
        }
    }
}
