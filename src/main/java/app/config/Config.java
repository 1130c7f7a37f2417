/*
 * Holds five immutable tuning values that are built through a fluent Builder whose defaults are
 * 900000, 5, 40, 30000 and 30. Builder setters fill its public fields, build() hands the Builder
 * to Config, and the Config constructor copies each value across through a Builder getter. Values
 * reach the Config getters by this route: setPool ends in getWaitMillis, setLimit ends in
 * getTimeoutMillis, and the third setValues argument ends in getLimit.
 */
package app.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Config {
    public final long durationMillis;
    public final int retries;
    /**
     * Filled from Builder.getPool(), so it holds the third setValues argument (default 40) and is
     * returned by getLimit().
     */
    public final int timeoutMillis;
    /**
     * Filled from Builder.getLimit(), which is the Builder's timeoutMillis set by setLimit
     * (default 30000); returned by getTimeoutMillis().
     */
    public final int limit;
    /**
     * Filled from Builder.getTimeoutMillis(), which is the Builder's limit set by setPool (default
     * 30); returned by getWaitMillis().
     */
    public final int pool;

    public final int getWaitMillis() {
        return this.pool;
    }

    public final long getDurationMillis() {
        return this.durationMillis;
    }

    public final int getTimeoutMillis() {
        return this.limit;
    }

    public final int getRetries() {
        return this.retries;
    }

    public final int getLimit() {
        return this.timeoutMillis;
    }

    /**
     * All five fields are primitives copied once, so later changes to the same Builder do not
     * reach an already built Config.
     */
    public Config(Builder builder) {
        this.durationMillis = builder.getDurationMillis();
        this.retries = builder.getRetries();
        this.pool = builder.getTimeoutMillis();
        this.limit = builder.getLimit();
        this.timeoutMillis = builder.getPool();
    }

    /**
     * The marker is not read; build() passes null and this simply delegates.
     */
    public Config(Builder builder, DefaultConstructorMarker configHolder) {
        this(builder);
    }

    public static final class Builder {
        public long durationMillis = 900000;
        public int retries = 5;
        public int pool = 40;
        public int timeoutMillis = 30000;
        public int limit = 30;

        public final long getDurationMillis() {
            return this.durationMillis;
        }

        public final int getRetries() {
            return this.retries;
        }

        public final int getPool() {
            return this.pool;
        }

        public final int getLimit() {
            return this.timeoutMillis;
        }

        public final int getTimeoutMillis() {
            return this.limit;
        }

        /**
         * Stores into timeoutMillis, which Config later exposes through getTimeoutMillis().
         */
        public final Builder setLimit(int maxAttempts) {
            this.timeoutMillis = maxAttempts;
            return this;
        }

        public final Builder setPool(int pool) {
            this.limit = pool;
            return this;
        }

        /**
         * Sets three fields at once and leaves timeoutMillis and limit untouched; waitMillis is
         * stored in pool.
         */
        public final Builder setValues(long durationMillis, int retries, int waitMillis) {
            this.durationMillis = durationMillis;
            this.retries = retries;
            this.pool = waitMillis;
            return this;
        }

        // Only the third argument has a default; bit 4 of the mask selects it.
        public static Builder setDefaults(Builder builder, long durationMillis, int retries, int waitMillis, int mask, Object marker) {
            // Example: with mask 4 a passed waitMillis of 10 becomes 40, while with mask 0 the 10
            // is kept; the other two arguments always pass through and the marker is not read.
            if ((mask & 4) != 0) {
                waitMillis = 40;
            }
            return builder.setValues(durationMillis, retries, waitMillis);
        }

        public final Config build() {
            return new Config(this, null);
        }
    }
}
