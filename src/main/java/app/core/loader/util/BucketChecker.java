package app.core.loader.util;

import android.content.Context;
import android.provider.Settings;

/**
 * Sampling buckets: each device falls into one of 100 buckets (0..99), fixed by its Android id;
 * a check for n percent passes for the devices in the first n buckets.
 */
public final class BucketChecker {

    private BucketChecker() {
    }

    public static int bucketOf(Context context) {
        String id = null;
        if (context != null) {
            try {
                id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception ignored) {
            }
        }
        if (id == null) {
            id = "";
        }
        return (id.hashCode() & 0x7fffffff) % 100;
    }

    public static boolean isInBucket(Context context, int percent) {
        return bucketOf(context) < percent;
    }

    public static boolean checkBucket(Context context, int percent) {
        return isInBucket(context, percent);
    }
}
