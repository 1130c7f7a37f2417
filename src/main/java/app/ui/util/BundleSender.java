/*
 * Two static helpers read device state from a Context. isNightMode reads the current
 * configuration's night bits. isLocationEnabled asks the location service about two providers.
 */
package app.ui.util;

import android.content.Context;
import android.content.res.Configuration;
import android.location.LocationManager;

import app.sdk.core.common.StringDecoder;

public class BundleSender {
    public static boolean isNightMode(Context context) {

        // Only UI_MODE_NIGHT_YES counts as night; the undefined state returns false.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;


    }

    public static final boolean isLocationEnabled(Context context) {

        LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(""));
        boolean firstProviderEnabled = locationManager.isProviderEnabled(StringDecoder.decode(""));
        boolean secondProviderEnabled = locationManager.isProviderEnabled(StringDecoder.decode(""));
        // Location counts as enabled if either checked provider is on.
        return firstProviderEnabled || secondProviderEnabled;


    }
}
