/*
 * Turns byte counts and millisecond timestamps into display strings through one shared INSTANCE,
 * building a fresh DecimalFormat or SimpleDateFormat on every call.
 */
package app.ui.list.adapter.util;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import app.sdk.core.common.StringDecoder;

public final class Formatter2 {

    public static final Formatter2 INSTANCE = new Formatter2();

    public final String formatSize(long size) {

        DecimalFormat df = new DecimalFormat(StringDecoder.decode(""));
        // Units are tried from largest down in steps of 1024; for example 1536 gives gb and mb
        // below 1, then kb of 1.5, which is formatted and given its suffix.
        double gb = size / (1024.0 * 1024 * 1024);
        if (gb >= 1) {
            return df.format(gb) + StringDecoder.decode("");
        }
        double mb = size / (1024.0 * 1024);
        if (mb >= 1) {
            return df.format(mb) + StringDecoder.decode("");
        }
        double kb = size / 1024.0;
        if (kb >= 1) {
            return df.format(kb) + StringDecoder.decode("");
        }
        // Sizes under 1024, including zero and negative values, fall through and print as the raw
        // long.
        return size + StringDecoder.decode("");
    }

    public final String formatDate(long time) {

        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
        String format = sdf.format(date);
        Intrinsics.checkNotNullExpressionValue(format, StringDecoder.decode(""));
        return format;
    }
}
