package app.sdk.core.tracking.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The tracking SDK's reads of the device's connection: the active network and the Wi-Fi connection. The first
 * argument (a cached value the SDK may pass) is used when it is given.
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static NetworkInfo getNetworkInfo(NetworkInfo cached, Context context) {
        if (cached != null) {
            return cached;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static WifiInfo getWifiInfo(WifiInfo cached, Context context) {
        if (cached != null) {
            return cached;
        }
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return manager == null ? null : manager.getConnectionInfo();
    }
}
