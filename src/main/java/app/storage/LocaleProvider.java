/*
 * Builds a lowercase language tag from the default locale. It adds "-tw" only when the country is
 * TW, in any letter case.
 */
package app.storage;

import android.text.TextUtils;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LocaleProvider {
    public static final String getTag() {
        String str = null;
        try {
            str = Locale.getDefault().getLanguage();
        } catch (Exception e) {
        }
        String country = null;
        try {
            country = Locale.getDefault().getCountry();
        } catch (Exception e2) {
        }
        String str2 = str;
        if (TextUtils.isEmpty(str2)) {
            // An empty language gives null, whatever the country.
            return null;
        }
        String suffix = StringsKt.equals("tw", country, true) ? "tw" : null;
        Intrinsics.checkNotNull(str2);
        String lowerCase = str2.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        // For example, zh with TW gives "zh-tw", while en with US gives "en".
        return !TextUtils.isEmpty(suffix) ? lowerCase + "-" + suffix : lowerCase;
    }
}
