/*
 * Static helpers that report connectivity state: whether a network is up, Wi-Fi, VPN, roaming and
 * proxy use, and a byte network category, plus the Wi-Fi SSID and BSSID, a filtered hardware
 * interface list and an escaped User-Agent string. getNetworkCategory checks isNetworkAvailable,
 * then isWifiConnected, then getActiveSubtypeCategory or getNetworkType, and both of those go
 * through mapSubtype, which asks checkServiceState whether LTE should count as category 5. Two
 * static caches are shared across calls: interfaces, filled by getInterfaceList, and userAgent,
 * set at once to an escaped property value and later replaced from a background thread. Several
 * lookups swallow exceptions and return an empty string, false or 0 instead.
 */
package net.obrodex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.ServiceState;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;

import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;

import app.sdk.core.common.StringDecoder;

import app.core.loader.AppSdk;
import app.core.loader.util.DeviceStateUtils;
import app.core.loader.util.HiddenApiHelper;
import app.core.loader.util.IntentHelper;
import app.core.loader.util.PermissionUtils;
import app.gate.AppGate;

public class NetworkUtils {
    /**
     * Filled by getInterfaceList and returned to callers as this same list; no code here clears
     * it, and it is read and written without locking.
     */
    public static ArrayList<InterfaceInfo> interfaces = new ArrayList<>();
    /**
     * Volatile so the value written by the background thread in getUserAgent is seen by other
     * threads; null means not yet initialised.
     */
    public static volatile String userAgent = null;

    /**
     * 判断手机是否处于漫游状态
     */
    public static boolean isRoaming(Context context) {
        TelephonyManager manager = (TelephonyManager) IntentHelper.getService(
                context, StringDecoder.decode(""));
        return manager.isNetworkRoaming();
    }

    public static boolean isNetworkAvailable(Context context) {
        boolean networkAvailable = false;
        ConnectivityManager cm = null;
        try {
            cm = (ConnectivityManager) IntentHelper.getService(
                    context, StringDecoder.decode(""));
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // Availability here only means an active NetworkInfo exists, without checking its
            // connected state; any exception, including a null manager, leaves false.
            networkAvailable = networkInfo != null;
        } catch (Throwable ignore) {
        }
        return networkAvailable;
    }

    public static String getWifiSsidBssid(Context context) {
        String ret = "";
        // Both early exits, missing permission or a debuggable build that AppGate allows, return
        // the same fallback as the failure path at the end.
        if (PermissionUtils.checkPermission(context, StringDecoder.decode("")) !=
                PackageManager.PERMISSION_GRANTED) {
            return StringDecoder.decode(ret);
        } else if (AppSdk.isDebuggable() && AppGate.isAllowed()) {
            return StringDecoder.decode(ret);
        }
        try {
            WifiManager wifiManager =
                    (WifiManager) IntentHelper.getService(context, StringDecoder.decode(""));
            if (wifiManager != null) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo != null) {
                    // SSID and BSSID are joined by a decoded separator into one string.
                    return wifiInfo.getSSID()
                            + StringDecoder.decode("")
                            + wifiInfo.getBSSID();
                }
            }
        } catch (Throwable ignore) {
        }
        return StringDecoder.decode(ret);
    }

    /**
     * 获取用户代理标识
     *
     * @param context context
     * @return 用户代理标识(特殊字符经 encode)
     */
    public static String getUserAgent(final Context context) {
        // Double-checked locking: the outer check skips the lock once a value is set, and the
        // inner one stops two threads from each starting the loader thread.
        if (userAgent == null) {
            synchronized (NetworkUtils.class) {
                if (userAgent == null) {
                    String name = System.getProperty(StringDecoder.decode(""));
                    // The first caller gets this escaped property value right away, or an empty
                    // string when the property is empty; the thread below later overwrites
                    // userAgent, so later calls can return a different string.
                    userAgent = escapeNonAscii(TextUtils.isEmpty(name) ? "" : name);
                    new Thread() {
                        @Override
                        public void run() {
                            String origUA;
                            // WebSettings.getDefaultUserAgent exists from API 17, so older
                            // versions and any exception from it fall back to a system property.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                try {
                                    origUA = WebSettings.getDefaultUserAgent(context);
                                } catch (final Exception e) {
                                    origUA = System.getProperty(StringDecoder.decode(""));
                                }
                            } else {
                                origUA = System.getProperty(StringDecoder.decode(""));
                            }

                            setUserAgent(toSafeUserAgent(origUA));
                        }
                    }.start();
                }
            }
        }
        return userAgent;
    }

    public static byte getActiveSubtypeCategory(Context ctx) {
        ConnectivityManager connect = (ConnectivityManager) ctx.getSystemService(StringDecoder.decode(""));
        NetworkInfo activeInfo;
        if (connect != null && (activeInfo = connect.getActiveNetworkInfo()) != null) {
            // Uses the subtype of the active network; 0 is returned when there is no manager or no
            // active network.
            return NetworkUtils.mapSubtype(ctx, activeInfo.getSubtype());
        }
        return 0;
    }

    /**
     * 获取网络信息中网络接口列表
     *
     * @return 网络接口地址信息列表
     */
    public static ArrayList<InterfaceInfo> getInterfaceList() {
        // Once anything is cached it is returned directly; if no interface matched, the list stays
        // empty and the scan repeats on every call.
        if (!interfaces.isEmpty()) {
            return interfaces;
        }

        try {
            Enumeration<NetworkInterface> interfaceList = NetworkInterface.getNetworkInterfaces();
            // Only interfaces whose lowercased display name is one of the five decoded names are
            // kept.
            HashSet<String> conNameSet = new HashSet<>(7);
            conNameSet.add(StringDecoder.decode(""));
            conNameSet.add(StringDecoder.decode(""));
            conNameSet.add(StringDecoder.decode(""));
            conNameSet.add(StringDecoder.decode(""));
            conNameSet.add(StringDecoder.decode(""));

            while (interfaceList.hasMoreElements()) {
                NetworkInterface networkInterface = interfaceList.nextElement();
                String disName = networkInterface.getDisplayName();
                if (TextUtils.isEmpty(disName)) {
                    continue;
                }
                disName = disName.toLowerCase();

                if (!conNameSet.contains(disName)) {
                    continue;
                }

                // Interfaces without a hardware address are skipped.
                byte[] mac = networkInterface.getHardwareAddress();
                if (mac == null) {
                    continue;
                }

                InterfaceInfo info = new InterfaceInfo();
                info.name = disName;
                info.macAddress = mac;
                info.isUp = networkInterface.isUp();
                interfaces.add(info);
            }
        } catch (SocketException ignore) {
        }

        return interfaces;
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) IntentHelper.getService(context, StringDecoder.decode(""));
        NetworkInfo info = null;
        try {
            // Type 1 is ConnectivityManager.TYPE_WIFI; an exception or a missing NetworkInfo gives
            // false.
            info = cm.getNetworkInfo(1);
        } catch (Exception e) {
        }

        return null != info && info.isConnected();
    }

    public static int getDataSubscriptionId() {
        // getDefaultDataSubscriptionId needs API 24; -1 makes checkServiceState use the default
        // service state.
        return Build.VERSION.SDK_INT >= 24 ? SubscriptionManager.getDefaultDataSubscriptionId() : -1;
    }

    public static boolean isVpnActive(Context context) {
        return hasVpnTransport(context, null);
    }

    public static byte getAddressCategory(Context ctx, InetAddress address) {
        // On Wi-Fi, an address accepted by isPrivateIpv4 gives 8 and any other gives 9; off Wi-Fi
        // the cellular category from getNetworkType is returned.
        return isWifiConnected(ctx) ? (isPrivateIpv4(ctx, address) ? (byte) 8 : (byte) 9) : getNetworkType(ctx);
    }

    public static byte getNetworkType(Context context) {
        TelephonyManager manager = (TelephonyManager) IntentHelper.getService(context, StringDecoder.decode(""));
        if (null != manager) {
            // TelephonyManager.getNetworkType yields the same NETWORK_TYPE codes that mapSubtype
            // groups; 0 is returned when the service is missing.
            return mapSubtype(context, manager.getNetworkType());
        }
        return 0;
    }

    public static byte mapSubtype(Context context, int subtype) {
        // Groups network type codes into 2 or 3, 4 for LTE and LTE_CA, 5 for NR, and -2 for
        // anything else, including 0 for an unknown type.
        switch (subtype) {
            case 1:     // GPRS
            case 2:     // EDGE
            case 4:     // CDMA
            case 11:    // IDEN
            case 16:    // GSM
                return 2;
            case 3:     // UMTS
            case 5:     // EVDO_0
            case 6:     // EVDO_A
            case 7:     // 1xRTT
            case 8:     // HSDPA
            case 9:     // HSUPA
            case 10:    // HSPA
            case 12:    // EVDO_B
            case 14:    // EHRPD
            case 15:    // HSPAP
            case 17:    // TD_SCDMA
            case 18:    // IWLAN
                return 3;
            case 13:    // LTE, counted as 5 when the service state check reports 20
                // Example: subtype 13 whose service state text passes isVirtualInterface comes
                // back from checkServiceState as 20, so 5 is returned; otherwise it falls through
                // to 4.
                if (checkServiceState(context, 13) == 20) {
                    return 5;
                }
                break;
            case 19:    // LTE_CA
                break;
            case 20:    // NR
                return 5;
            default:
                return -2;
        }
        return 4;
    }

    public static boolean hasVpnTransport(Context context, String vpnTypeName) {
        boolean isVpn = false;
        ConnectivityManager manager = (ConnectivityManager) IntentHelper.getService(context, StringDecoder.decode(""));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and later only the active network is inspected.
            Network activeNetwork = manager.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities nc = manager.getNetworkCapabilities(activeNetwork);
                if (nc != null && nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    isVpn = true;
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A later connected network that has capabilities but no VPN transport sets isVpn back
            // to false.
            Network[] networks = manager.getAllNetworks();
            if (null != networks) {
                // the last connected network with capabilities decides the result
                for (Network network : networks) {
                    NetworkInfo info = manager.getNetworkInfo(network);
                    if (null != info && info.isConnected()) {
                        NetworkCapabilities nc = manager.getNetworkCapabilities(network);
                        if (nc != null) {
                            isVpn = nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                        }
                    }
                }
            }
        } else {
            // Before API 21, a missing vpnTypeName is taken from the active network's type name,
            // read only when the permission is granted; the result is whether that name starts
            // with a decoded prefix.
            if (TextUtils.isEmpty(vpnTypeName)) {
                ConnectivityManager connectionManager = (ConnectivityManager)
                        context.getSystemService(StringDecoder.decode(""));
                NetworkInfo active = null;
                if (PermissionUtils.checkPermission(context, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
                    active = connectionManager.getActiveNetworkInfo();
                }
                if (null != active) {
                    vpnTypeName = active.getTypeName();
                }
            }
            if (!TextUtils.isEmpty(vpnTypeName)) {
                isVpn = vpnTypeName.startsWith(StringDecoder.decode(""));
            }
        }

        return isVpn;
    }

    public static String setUserAgent(String ua) {
        // Returns its argument so the caller can use the stored value directly.
        userAgent = ua;
        return ua;
    }

    /**
     * 处理 User-Agent 特殊字符
     *
     * @param ua 用户代理
     * @return 特殊字符编码后的用户代理
     */
    public static String toSafeUserAgent(String ua) {
        return escapeNonAscii(ua);
    }

    // 网络类型
    public static byte getNetworkCategory(Context context) {
        if (!isNetworkAvailable(context)) {
            // Results: -1 for no network, 9 for Wi-Fi (the same value getAddressCategory uses for
            // Wi-Fi addresses that isPrivateIpv4 rejects), otherwise a cellular category.
            return -1;
        }
        // 优先检测 Wi-Fi 网络
        if (isWifiConnected(context)) {
            return 9;
        }
        // On API 29 and later the active network's subtype is used instead of
        // TelephonyManager.getNetworkType.
        return Build.VERSION.SDK_INT >= 29 ?
                NetworkUtils.getActiveSubtypeCategory(context) : NetworkUtils.getNetworkType(context);
    }

    public static String escapeNonAscii(String ua) {
        StringBuffer buf = new StringBuffer();
        // ua must not be null, since its length is read without a check.
        int len = ua.length();
        for (int i = 0; i < len; i++) {
            char ch = ua.charAt(i);
            // Keeps printable ASCII from 0x20 to 0x7e; each other UTF-16 unit is written through a
            // decoded format pattern with its int code, so in "a\tb" the tab (0x09) is formatted
            // while a and b stay as they are.
            if (ch > 0x1f && ch < 0x7f) {
                buf.append(ch);
            } else {
                buf.append(String.format(StringDecoder.decode(""), (int) ch));
            }
        }
        return buf.toString();
    }

    //
    // Utilities
    //
    public static boolean isPrivateIpv4(Context context, InetAddress address) {
        // Only IPv4 addresses count; the host address text must start with one of two decoded
        // prefixes.
        return address instanceof Inet4Address
                && (((Inet4Address) address).getHostAddress().startsWith(StringDecoder.decode(""))
                || ((Inet4Address) address).getHostAddress().startsWith(StringDecoder.decode("")));
    }

    public static boolean isVirtualInterface(String stateString) {
        // Null or empty text is never treated as a match.
        return !TextUtils.isEmpty(stateString)
                && (stateString.contains(StringDecoder.decode(""))
                || stateString.contains(StringDecoder.decode("")));
    }

    @SuppressLint("MissingPermission")
    public static int checkServiceState(Context context, int subtype) {
        // Only on API 29 and later, and only with the checked permission, can the subtype change;
        // otherwise it comes back as passed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (context.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
                try {
                    TelephonyManager manager =
                            (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
                    int subscriptionId = getDataSubscriptionId();
                    ServiceState serviceState = null;
                    // Without a data subscription id the default service state is used.
                    if (subscriptionId == -1) {
                        serviceState = manager != null ? manager.getServiceState() : null;
                    } else {
                        // Apps targeting API 28 or lower call a declared method by reflection with
                        // the subscription id; newer targets go through HiddenApiHelper, and a
                        // result that is not a ServiceState counts as null.
                        if (context.getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.P) {
                            Method method = TelephonyManager.class.getDeclaredMethod(StringDecoder.decode(""), int.class);
                            method.setAccessible(true);
                            serviceState = (ServiceState) method.invoke(manager, subscriptionId);
                        } else {
                            Object ret = HiddenApiHelper.invoke(
                                    manager,
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""), new Class[]{int.class}, subscriptionId);
                            serviceState = ret instanceof ServiceState ? (ServiceState) ret : null;
                        }
                        // If the per-subscription lookup gave nothing, the default service state
                        // is used instead.
                        if (serviceState == null) {
                            serviceState = manager != null ? manager.getServiceState() : null;
                        }
                    }
                    String stateString = serviceState != null ? serviceState.toString() : null;
                    // A match reports 20, which mapSubtype turns into category 5; any Throwable
                    // leaves the subtype as passed.
                    if (isVirtualInterface(stateString)) {
                        subtype = 20;
                    }
                } catch (Throwable ignore) {
                }
            }
        }
        return subtype;
    }

    /**
     * 获取 User-Agent
     *
     * @param context Context
     * @return User-Agent
     */
    public static String getSafeUserAgent(Context context) {
        boolean isEmulator = DeviceStateUtils.isEmulator();
        // Non-emulators get the cached getUserAgent value; emulators get a fixed decoded string,
        // replaced by another one when Build.BRAND equals one of two decoded names, ignoring case.
        if (!isEmulator) {
            return getUserAgent(context);
        }
        String ua = StringDecoder.decode("");
        if (StringDecoder.decode("").equalsIgnoreCase(Build.BRAND) ||
                StringDecoder.decode("")
                        .equalsIgnoreCase(Build.BRAND)) {
            ua = StringDecoder.decode("");
        }

        return ua;
    }

    public static boolean isProxySet() {
        // The variable holds the default proxy host, not a port; any non-empty host counts as a
        // proxy.
        String port = Proxy.getDefaultHost();
        return !TextUtils.isEmpty(port);
    }

    /**
     * One entry per kept interface, holding the lowercased display name, the hardware address
     * bytes and the up state at scan time.
     */
    public static class InterfaceInfo {
        public String name;
        public byte[] macAddress;
        public boolean isUp;

        @Override
        public String toString() {
            return super.toString();
        }
    }
}
