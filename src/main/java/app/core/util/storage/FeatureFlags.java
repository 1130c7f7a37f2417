/*
 * Each flag delegates to BucketChecker.isInBucket or RolloutBucket.isInRollout with a fixed number
 * and returns that answer. Methods that take no context argument fetch one from
 * AppSdk.getContext().
 */
package app.core.util.storage;

import android.content.Context;

import app.core.loader.AppSdk;
import app.core.loader.util.BucketChecker;
import app.core.loader.util.RolloutBucket;

public class FeatureFlags {
    public static boolean isNetworkEnabled(final Context context) {
        return BucketChecker.isInBucket(context, 1);
    }

    /**
     * Passes 10, while every other check in this class passes 1.
     */
    public static boolean isSampleEnabled() {
        return BucketChecker.isInBucket(AppSdk.getContext(), 10);
    }

    /**
     * Test mode returns true before any bucket check runs. Otherwise this makes the same call as
     * isLaunchTimingEnabled.
     */
    public static boolean isEnabled() {
        if (AppSdk.isTestMode()) {
            return true;
        }
        return BucketChecker.isInBucket(AppSdk.getContext(), 1);
    }

    public static boolean isDeviceEnabled(final Context context) {
        return BucketChecker.isInBucket(context, 1);
    }

    /**
     * Location, video, camera and data all use RolloutBucket rather than BucketChecker, each with
     * the same argument.
     */
    public static boolean isLocationEnabled(final Context context) {
        return RolloutBucket.isInRollout(context, 1);
    }

    public static boolean isVideoEnabled(final Context context) {
        return RolloutBucket.isInRollout(context, 1);
    }

    public static boolean isCameraEnabled(final Context context) {
        return RolloutBucket.isInRollout(context, 1);
    }

    public static boolean isDataEnabled(final Context context) {
        return RolloutBucket.isInRollout(context, 1);
    }

    public static boolean isLaunchTimingEnabled() {
        return BucketChecker.isInBucket(AppSdk.getContext(), 1);
    }
}
