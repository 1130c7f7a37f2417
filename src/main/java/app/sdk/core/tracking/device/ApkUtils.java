/*
 * Gathers device details for tracking: a lazily created shared instance holds the Wi-Fi MAC
 * address read once at construction, while static helpers report the locale and classify the
 * active connection as a CacheStore value.
 */
package app.sdk.core.tracking.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import app.sdk.core.tracking.net.DeviceInfo;

public class ApkUtils {
	public static ApkUtils instance;
	public String macAddress;
	public ApkUtils(Context context){
		try{
			macAddress = DeviceInfo.getWifiInfo(null, context).getMacAddress();
		}catch (Exception e){
			ErrorReporter.report(e);
		}finally{
			// Runs in finally so that a failed lookup or an empty result still leaves a fixed
			// non-empty placeholder.
			if (TextUtils.isEmpty(macAddress))
				macAddress = "00:00:00:00:00:00";
		}

	}

	/**
	 * Builds the instance on the first call only; later calls return it and ignore the context
	 * passed.
	 */
	public static ApkUtils getInstance(Context context){
        if (instance == null) {
            instance = new ApkUtils(context);
        }
        return instance;
	}
	public static String getLocale(Context context){
		String locale = "";

		if (null == context)
			return locale;

		try {
			locale = context.getResources().getConfiguration().locale.toString();
		}catch (Throwable e){
		}

		return locale;
	}

	public static CacheStore getNetworkType(Context context){
		try{
			NetworkInfo networkInfo = DeviceInfo.getNetworkInfo(null, context);
			// Mobile links are refined by subtype, Wi-Fi maps to WIFI, and no connection, any
			// other type or an exception maps to NONE.
			if(networkInfo!=null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE){
				return CacheStore.fromNetworkSubtype(networkInfo.getSubtype());
			}else if (networkInfo!=null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI){
				return CacheStore.WIFI;
			}else{
				return CacheStore.NONE;

			}
		}catch (Exception e){
			return CacheStore.NONE;
		}
	}

	public String getImei(){
		return "000000000000000";
	}
	
	public String getImsi(){
		return "000000000000000";
	}

	public String getMacAddress(){
		return macAddress;
	}

}
