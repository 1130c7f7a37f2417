/*
 * Defines bounded configuration values that settings can override. Each DurationSpec, IntSpec and
 * FlagSpec holds a key and a default, and the numeric specs also hold inclusive bounds. On each
 * read, a spec looks up the CacheManager singleton's Settings; it uses the stored value for its
 * key when settings exist and falls back to the default otherwise. Numeric results are then
 * clamped into their bounds. The public static specs are built once when the class initialises,
 * but nothing read from settings is cached, so a changed setting shows up on the next read.
 */
package app.cache.config;

import static java.util.concurrent.TimeUnit.HOURS;
import static java.util.concurrent.TimeUnit.MINUTES;
import static java.util.concurrent.TimeUnit.SECONDS;

import java.util.concurrent.TimeUnit;

import app.sdk.core.common.StringDecoder;
import app.cache.core.CacheManager;
import app.packages.PackageEventSync;

/**
 * Tunable durations, limits and flags whose defaults can be overridden
 * through the settings held by the cache manager.
 */
public class CacheConfig {

    /**
     * Duration settings with min/max bounds and default values.
     */
    public static class DurationSpec {
        /**
         * Settings key whose stored value replaces the default; it comes from StringDecoder when
         * each static spec is built.
         */
        public final String key;
        /**
         * Inclusive bounds in the same unit as the value, so a stored value outside them is cut to
         * the nearest bound.
         */
        public final long min;
        public final long max;
        public final long defaultValue;
        public final TimeUnit unit;

        public DurationSpec(String key, long min, long max, long defaultValue, TimeUnit unit) {
            this.key = key;
            this.min = min;
            this.max = max;
            this.defaultValue = defaultValue;
            this.unit = unit;
        }

        /**
         * Returns the current value clamped to min/max bounds.
         */
        public final long value() {
            // Looked up on every call rather than kept, so a manager that is absent now and
            // present later changes the result without rebuilding the spec.
            CacheManager cm = CacheManager.getInstance();
            Settings remoteSettings = (cm != null) ? cm.getSettings() : null;
            // The default goes in as the fallback, so with no settings the result is the default
            // and still passes through the clamp below.
            long rawValue = (remoteSettings != null) ? remoteSettings.getLongOrDefault(key, defaultValue) : defaultValue;
            // Max is checked first; with hourTtl (60 to 1440 minutes), a stored 3000 returns 1440,
            // a stored 10 returns 60, and 90 passes through.
            if (rawValue > max) return max;
            if (rawValue < min) return min;
            return rawValue;
        }

        /**
         * Converts the clamped value from its own unit; with no settings, twoWeekTtl yields 3
         * hours, which is 10800 seconds.
         */
        public long seconds() {
            return unit.toSeconds(value());
        }

        /**
         * TimeUnit conversion saturates at Long.MAX_VALUE instead of wrapping, though the bounds
         * shown here keep values far below that.
         */
        public long millis() {
            return unit.toMillis(value());
        }
    }

    /**
     * Integer settings with min/max bounds and default values.
     */
    public static class IntSpec {
        public final String key;
        public final int min;
        public final int max;
        public final int defaultValue;

        public IntSpec(String key, int min, int max, int defaultValue) {
            this.key = key;
            this.min = min;
            this.max = max;
            this.defaultValue = defaultValue;
        }

        /**
         * Same lookup and clamp as DurationSpec.value but with int reads and no unit; for
         * overrideSpec (0 to 100, default 20), a stored 150 gives 100.
         */
        public int value() {
            CacheManager cm = CacheManager.getInstance();
            Settings remoteSettings = (cm != null) ? cm.getSettings() : null;
            int rawValue = (remoteSettings != null) ? remoteSettings.getIntOrDefault(key, defaultValue) : defaultValue;
            if (rawValue > max) return max;
            if (rawValue < min) return min;
            return rawValue;
        }
    }

    /**
     * Boolean feature flags.
     * Can be overridden via remote settings.
     */
    public static class FlagSpec {
        public final String key;
        public final boolean defaultValue;

        public FlagSpec(String key, boolean defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        /**
         * Flags are stored as ints, with any non-zero value meaning enabled.
         */
        public boolean isEnabled() {
            CacheManager cm = CacheManager.getInstance();
            Settings remoteSettings = (cm != null) ? cm.getSettings() : null;
            // The default is passed as 1 or 0, so a missing key returns the default, while a
            // stored 0 turns a default-true flag off.
            return remoteSettings == null ?  defaultValue :
                    remoteSettings.getIntOrDefault(key, defaultValue ? 1 : 0) != 0;
        }
    }

    // Decoded values that are not kept
    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * Stored in hours: the default of 3 sits inside the range of 1 to 336, the upper bound being
     * two weeks.
     */
    public static DurationSpec twoWeekTtl =
            new DurationSpec(StringDecoder.decode(""), 1, 336, 3, HOURS);
    public static DurationSpec twoDayTtl =
            new DurationSpec(StringDecoder.decode(""), 1, 48, 1, HOURS);
    public static DurationSpec tenMinTtl =
            new DurationSpec(StringDecoder.decode(""), 10, 1440, 10, MINUTES);
    public static DurationSpec thirtyMinSyncTtl =
            new DurationSpec(StringDecoder.decode(""), 30, 1440, 30, MINUTES);
    /**
     * The only spec here whose minimum is 0, so an override can bring this duration down to zero
     * minutes.
     */
    public static DurationSpec quickTtl =
            new DurationSpec(StringDecoder.decode(""), 0, 20, 3, MINUTES);
    public static DurationSpec halfHourSyncTtl =
            new DurationSpec(StringDecoder.decode(""), 30, 1440, 30, MINUTES);
    public static DurationSpec hourTtl =
            new DurationSpec(StringDecoder.decode(""), 60, 1440, 120, MINUTES);
    public static DurationSpec hourAltTtl =
            new DurationSpec(StringDecoder.decode(""), 60, 1440, 120, MINUTES);
    public static DurationSpec secondsTtl =
            new DurationSpec(StringDecoder.decode(""), 1, 60, 5, SECONDS);
    public static DurationSpec halfHourLongTtl =
            new DurationSpec(StringDecoder.decode(""), 30, 1440, 120, MINUTES);
    public static DurationSpec halfHourMaxTtl =
            new DurationSpec(StringDecoder.decode(""), 30, 2880, 120, MINUTES);
    public static DurationSpec halfHourTtl =
            new DurationSpec(StringDecoder.decode(""), 30, 1440, 30, MINUTES);
    public static DurationSpec thirtyMinTtl =
            new DurationSpec(StringDecoder.decode(""), 30, 1440, 60, MINUTES);
    public static DurationSpec thirtyMinTtl2 =
            new DurationSpec(StringDecoder.decode(""), 30, 1440, 60, MINUTES);
    /**
     * An int rather than a duration: it is clamped to 0 to 100 and defaults to 20.
     */
    public static IntSpec overrideSpec =
            new IntSpec(StringDecoder.decode(""), 0, 100, 20);

    static {
        StringDecoder.decode("");
    }

    public static DurationSpec halfHourHourlyTtl =
            new DurationSpec(StringDecoder.decode(""), 30, 1440, 60, MINUTES);
    public static DurationSpec halfHourHourly2Ttl =
            new DurationSpec(StringDecoder.decode(""), 30, 1440, 60, MINUTES);
    public static DurationSpec halfHourAltTtl =
            new DurationSpec(StringDecoder.decode(""), 30, 1440, 30, MINUTES);
    public static DurationSpec dayTtl =
            new DurationSpec(StringDecoder.decode(""), 1, 168, 24, HOURS);
    public static DurationSpec weekTtl =
            new DurationSpec(StringDecoder.decode(""), 1, 720, 168, HOURS);
    /**
     * The default equals the minimum, so an override can only lengthen this duration; a stored 2
     * is raised back to 5 seconds.
     */
    public static DurationSpec fiveSecondsTtl =
            new DurationSpec(StringDecoder.decode(""), 5, 3600, 5, SECONDS);
    public static DurationSpec threeMinTtl =
            new DurationSpec(StringDecoder.decode(""), 1, 60, 3, MINUTES);

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static DurationSpec halfHourSyncTtl2 =
            new DurationSpec(StringDecoder.decode(""), 30, 1440, 30, MINUTES);
    /**
     * It shares its key source and bounds pattern with weekDayTtl, but defaults to 3 hours instead
     * of 24.
     */
    public static DurationSpec weekShortTtl =
            new DurationSpec(StringDecoder.decode(""), 1, 168, 3, HOURS);
    public static DurationSpec weekDayTtl =
            new DurationSpec(StringDecoder.decode(""), 1, 168, 24, HOURS);
    /**
     * Bounded from 100 to one million, so a stored 0 or a negative value still yields 100.
     */
    public static IntSpec maxEntriesSpec =
            new IntSpec(StringDecoder.decode(""), 100, 1000000, 10000);

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * All the flags default to true, so with no settings every one reports enabled.
     */
    public static FlagSpec featureFlagA = new FlagSpec(StringDecoder.decode(""), true);
    public static FlagSpec featureFlagB = new FlagSpec(StringDecoder.decode(""), true);

    public static FlagSpec featureFlagC = new FlagSpec(StringDecoder.decode(""), true);

    static {
        StringDecoder.decode("");
    }

    public static FlagSpec featureFlagD = new FlagSpec(StringDecoder.decode(""), true);

    public static FlagSpec featureFlagE = new FlagSpec(StringDecoder.decode(""), true);

    public static FlagSpec featureFlagF = new FlagSpec(StringDecoder.decode(""), true);

    public static FlagSpec featureFlagG = new FlagSpec(StringDecoder.decode(""), true);

    public static FlagSpec featureFlagH = new FlagSpec(StringDecoder.decode(""), true);

    public static FlagSpec featureFlagI = new FlagSpec(StringDecoder.decode(""), true);

    public static FlagSpec featureFlagJ = new FlagSpec(StringDecoder.decode(""), true);

    public static FlagSpec featureFlagK = new FlagSpec(StringDecoder.decode(""), true);

    public static FlagSpec featureFlagL = new FlagSpec(StringDecoder.decode(""), true);

    public static FlagSpec featureFlagM = new FlagSpec(StringDecoder.decode(""), true);

    static {
        StringDecoder.decode("");
    }

    /** Where package events go with the uploads; set by commitTo. */
    public PackageEventSync sync;

    /** The stats store's settings, or null before it works. */
    public Settings getSettings() {
        // Uses the same singleton lookup as the specs and returns null whenever the manager is
        // absent or has no settings.
        CacheManager cm = CacheManager.getInstance();
        return cm != null ? cm.getSettings() : null;
    }

    /**
     * Replaces any earlier value without a check, so passing null clears the reference.
     */
    public void setSync(PackageEventSync sync) {
        this.sync = sync;
    }
}
