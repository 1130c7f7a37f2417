/*
 * Turns a non-negative byte count into a number string and a unit, choosing bytes, KB, MB or GB by
 * powers of 1024; formatSize joins the two parts from splitSize with no separator.
 */
package app.fileopener;

import app.sdk.core.common.StringDecoder;

import kotlin.TuplesKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class Item {
    public static final String formatSize(long size) {
        Pair<String, AttrIds> parts = splitSize(size);
        return Intrinsics.stringPlus(parts.getFirst(), parts.getSecond().getLabel());
    }

    public static final Pair<String, AttrIds> splitSize(long size) {
        // Negative sizes are rejected with IllegalArgumentException.
        if (size < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        String format;
        AttrIds bytes;
        if (size < 1024L) {
            format = BundleSender.format((double) size, 0, null, 3, null);
            bytes = AttrIds.BYTES;
        } else if (size < 1048576L) {
            format = BundleSender.format(((double) size) / 1024, 0, null, 3, null);
            bytes = AttrIds.KB;
        } else {
            double value = size;
            if (size < 1073741824L) {
                format = BundleSender.format(value / 1048576, 0, null, 3, null);
                bytes = AttrIds.MB;
            } else {
                format = BundleSender.format(value / 1073741824, 0, null, 3, null);
                bytes = AttrIds.GB;
            }
        }
        return TuplesKt.to(format, bytes);
    }
}
