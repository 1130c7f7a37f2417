/*
 * Applies a given locale to a Resources object by copying its current configuration, setting the
 * locale (and the layout direction on newer API levels), and writing the copy back, then reports
 * whether that happened.
 */
package app.cache.util;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import app.sdk.core.common.StringDecoder;

import java.util.Locale;

public class LocaleUpdater {

    static {

        // Decoded at class load; the result is not used.
        StringDecoder.decode("");

    }

    /**
     * Returns true only after updateConfiguration runs; a null locale, an empty language, a locale
     * that is the same instance as the default, or any exception all yield false.
     */
    public static boolean updateLocale(Resources resources, Locale locale) {

        if (locale == null) {

            return false;

        }

        try {

            if (!TextUtils.isEmpty(locale.getLanguage()) && Locale.getDefault() != locale) {

                // Copying the current configuration keeps every other setting unchanged so only
                // the locale fields differ.
                Configuration config = new Configuration(resources.getConfiguration());

                config.locale = locale;

                if (Build.VERSION.SDK_INT > 17) {

                    config.setLayoutDirection(locale);

                }

                resources.updateConfiguration(config, resources.getDisplayMetrics());

                return true;

            }

        } catch (Exception exception) {

            // Any failure is reported as not updated.

        }

        return false;

    }

}
