/*
 * Holds the settings for a scan: size thresholds, a recent-file window, a timeout, scan depth
 * levels, rule update intervals, a cache time and a memory junk size. Callers fill a Builder,
 * whose public fields start at defaults and whose unit-taking setters normalize sizes (large-file
 * size to megabytes, memory junk size to bytes). build() passes the Builder to the ScanConfig
 * constructor, which copies the values through the Builder getters. Most fields are final after
 * that, but scanFileLevel and isScanSuspiciousRule stay writable on the built config.
 */
package app.scan.model;

public final class ScanConfig {

    public final long largeFileSize;

    public final long invalidMediaFileSize;

    public final long recentFileMs;

    public final long fullScanTimeout;

    /**
     * Not final, unlike most fields, so code holding a built config can still change the scan
     * level; getScanFileLevel returns whatever value is current.
     */
    public int scanFileLevel;

    public final int deepScanFileLevel;

    public final int fileStatLevel;

    public final long imageLowResolutionSize;

    public final int ruleUpdateIntervalTimeOfDay;

    public final int ruleDescUpdateIntervalTimeOfDay;

    /**
     * Also not final, and ScanConfig has no getter for it, so callers read and write the field
     * directly.
     */
    public boolean isScanSuspiciousRule;

    public final long dataCacheTime;

    public final long memoryJunkSize;

    public static final class Builder {

        /**
         * Kept in megabytes by setLargeFileSize, so this default means 10 MB.
         */
        public long largeFileSize = 10;

        public long invalidMediaFileSize = 100;

        /**
         * 30 days in milliseconds: 2,592,000,000. The 30L makes the whole product long; in int
         * arithmetic it would pass 2,147,483,647 and wrap.
         */
        public long recentFileMs = 30L * 24 * 60 * 60 * 1000;

        /**
         * 30 * 1000 = 30,000, which fits in int before widening to long.
         */
        public long fullScanTimeout = 30 * 1000;

        public int scanFileLevel = 5;

        public int deepScanFileLevel = 9;

        public int fileStatLevel = 9;

        /**
         * 10 * 1024 = 10,240.
         */
        public long imageLowResolutionSize = 10 * 1024;

        public int ruleUpdateIntervalTimeOfDay = 1;

        public int ruleDescUpdateIntervalTimeOfDay = 1;

        /**
         * Defaults to false; the Builder has no setter for it, so it is set by writing the field.
         */
        public boolean isScanSuspiciousRule;

        public long dataCacheTime = 3000000L;

        /**
         * Stays 0 bytes until setMemoryJunkSize is called.
         */
        public long memoryJunkSize;

        // Converts the given size to megabytes, the unit largeFileSize is kept in.
        public final Builder setLargeFileSize(long size, SizeUnit unit) {
            long multiplier;
            // Switching on a null unit throws NullPointerException. MB shares the default branch
            // and returns early, storing size as given with no conversion.
            switch (unit) {
                case BYTE:
                    multiplier = 1L;
                    break;
                case KB:
                    multiplier = 1024L;
                    break;
                case MB:
                default:
                    this.largeFileSize = size;
                    return this;
                case GB:
                    multiplier = 1024L * 1024L * 1024L;
                    break;
            }
            // Example: 2 GB gives 2 * 1,073,741,824 = 2,147,483,648 bytes, then / 1,048,576 = 2048
            // MB. The division truncates: 512 KB is 524,288 bytes and stores 0, and 1,000,000 BYTE
            // stores 0 as well.
            long bytes = size * multiplier;
            this.largeFileSize = bytes / (1024L * 1024L);
            return this;
        }

        public final long getLargeFileSize() {
            return largeFileSize;
        }

        public final long getInvalidMediaFileSize() {
            return invalidMediaFileSize;
        }

        public final long getRecentFileMs() {
            return recentFileMs;
        }

        public final long getFullScanTimeout() {
            return fullScanTimeout;
        }

        public final Builder setFullScanTimeout(long timeout) {
            fullScanTimeout = timeout;
            return this;
        }

        public final int getScanFileLevel() {
            return scanFileLevel;
        }

        public final Builder setScanFileLevel(int level) {
            scanFileLevel = level;
            return this;
        }

        public final int getDeepScanFileLevel() {
            return deepScanFileLevel;
        }

        public final Builder setDeepScanFileLevel(int level) {
            deepScanFileLevel = level;
            return this;
        }

        public final int getFileStatLevel() {
            return fileStatLevel;
        }

        public final long getImageLowResolutionSize() {
            return imageLowResolutionSize;
        }

        public final int getRuleUpdateIntervalTimeOfDay() {
            return ruleUpdateIntervalTimeOfDay;
        }

        public final Builder setRuleUpdateIntervalTimeOfDay(int interval) {
            ruleUpdateIntervalTimeOfDay = interval;
            return this;
        }

        public final int getRuleDescUpdateIntervalTimeOfDay() {
            return ruleDescUpdateIntervalTimeOfDay;
        }

        public final Builder setRuleDescUpdateIntervalTimeOfDay(int interval) {
            ruleDescUpdateIntervalTimeOfDay = interval;
            return this;
        }

        public final boolean isScanSuspiciousRule() {
            return isScanSuspiciousRule;
        }

        public final long getDataCacheTime() {
            return dataCacheTime;
        }

        public final Builder setDataCacheTime(long cacheTime) {
            dataCacheTime = cacheTime;
            return this;
        }

        public final long getMemoryJunkSize() {
            return memoryJunkSize;
        }

        /**
         * Kept in bytes.
         */
        public final Builder setMemoryJunkSize(long size, SizeUnit unit) {
            long multiplier;
            // A null unit throws NullPointerException; BYTE and the default branch both keep size
            // unchanged.
            switch (unit) {
                case KB:
                    multiplier = 1024L;
                    break;
                case MB:
                    multiplier = 1024L * 1024L;
                    break;
                case GB:
                    multiplier = 1024L * 1024L * 1024L;
                    break;
                case BYTE:
                default:
                    multiplier = 1L;
                    break;
            }
            // Example: 2 MB stores 2 * 1,048,576 = 2,097,152 bytes. Products past Long.MAX_VALUE
            // wrap as Java long arithmetic does.
            memoryJunkSize = size * multiplier;
            return this;
        }

        public int threadCount = 1;

        public int retryCount;

        public int threadPoolSize;

        public final Builder setThreadCount(int count) {
            threadCount = count;
            return this;
        }

        public final Builder setRetryCount(int count) {
            retryCount = count;
            return this;
        }

        public final Builder setThreadPoolSize(int size) {
            threadPoolSize = size;
            return this;
        }

        /**
         * Each call returns a new ScanConfig from the Builder's current values, so one Builder can
         * produce several configs.
         */
        public final ScanConfig build() {
            return new ScanConfig(this);
        }
    }

    /**
     * Copies each ScanConfig field from the matching Builder getter; all are primitives, so later
     * changes to the Builder do not reach this config.
     */
    public ScanConfig(Builder builder) {
        largeFileSize = builder.getLargeFileSize();
        invalidMediaFileSize = builder.getInvalidMediaFileSize();
        recentFileMs = builder.getRecentFileMs();
        fullScanTimeout = builder.getFullScanTimeout();
        scanFileLevel = builder.getScanFileLevel();
        deepScanFileLevel = builder.getDeepScanFileLevel();
        fileStatLevel = builder.getFileStatLevel();
        imageLowResolutionSize = builder.getImageLowResolutionSize();
        ruleUpdateIntervalTimeOfDay = builder.getRuleUpdateIntervalTimeOfDay();
        ruleDescUpdateIntervalTimeOfDay = builder.getRuleDescUpdateIntervalTimeOfDay();
        isScanSuspiciousRule = builder.isScanSuspiciousRule();
        dataCacheTime = builder.getDataCacheTime();
        memoryJunkSize = builder.getMemoryJunkSize();
    }

    public final long getLargeFileSize() {
        return largeFileSize;
    }

    public final long getInvalidMediaFileSize() {
        return invalidMediaFileSize;
    }

    public final long getRecentFileMs() {
        return recentFileMs;
    }

    public final long getFullScanTimeout() {
        return fullScanTimeout;
    }

    public final int getScanFileLevel() {
        return scanFileLevel;
    }

    public final int getDeepScanFileLevel() {
        return deepScanFileLevel;
    }

    public final int getFileStatLevel() {
        return fileStatLevel;
    }

    public final long getImageLowResolutionSize() {
        return imageLowResolutionSize;
    }

    public final int getRuleUpdateIntervalTimeOfDay() {
        return ruleUpdateIntervalTimeOfDay;
    }

    public final int getRuleDescUpdateIntervalTimeOfDay() {
        return ruleDescUpdateIntervalTimeOfDay;
    }

    public final long getDataCacheTime() {
        return dataCacheTime;
    }

    public final long getMemoryJunkSize() {
        return memoryJunkSize;
    }

    @Override
    public String toString() {
        // Lists each field on its own line, starting with a newline, so a logged config reads one
        // setting per line.
        return "\nlargeFileSize=" + largeFileSize +
                ",\ninvalidMediaFileSize=" + invalidMediaFileSize +
                ", \nrecentFileMs=" + recentFileMs +
                ", \nfullScanTimeout=" + fullScanTimeout +
                ", \nscanFileLevel=" + scanFileLevel + 
                ", \ndeepScanFileLevel=" + deepScanFileLevel +
                ", \nfileStatLevel=" + fileStatLevel +
                ", \nimageLowResolutionSize=" + imageLowResolutionSize +
                ", \nruleUpdateIntervalTimeOfDay=" + ruleUpdateIntervalTimeOfDay +
                ", \nruleDescUpdateIntervalTimeOfDay=" + ruleDescUpdateIntervalTimeOfDay +
                ", \nisScanSuspiciousRule=" + isScanSuspiciousRule +
                ", \ndataCacheTime=" + dataCacheTime +
                ", \nmemoryJunkSize=" + memoryJunkSize + ")";
    }
}
