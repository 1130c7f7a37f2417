package app.core.loader.util;

import android.content.Context;

/**
 * Staged rollouts: a feature rolled out to n percent is on for the devices in the first n of the
 * 100 sampling buckets (see BucketChecker).
 */
public final class RolloutBucket {

    private RolloutBucket() {
    }

    public static boolean isInRollout(Context context, int percent) {
        return BucketChecker.isInBucket(context, percent);
    }

    public static boolean isEnabled(Context context, int percent) {
        return isInRollout(context, percent);
    }
}
