/*
 * Holds SDK configuration strings on top of the inherited error and initialized flags, and derives
 * a numeric status, a defaulted id and an enabled flag from them.
 */
package app.sdk.config;

import app.sdk.core.lib.check.KeyChecker;

public class ApkUtils extends SdkState {
    public String enabled;
    public String extra = "";
    public String key;
    public String nid;
    public String ouid;
    public String region;
    public String serial;
    public String token;
    public String version;

    /**
     * When initialized, returns 2 for a valid key and 1 otherwise; when not, returns 3 only for
     * the exact "APPKEY_ERROR" text and 2 otherwise.
     */
    public int checkStatus() {
        if (initialized) {
            return KeyChecker.isValid(this.key) ? 2 : 1;
        }
        return "APPKEY_ERROR".equals(error) ? 3 : 2;
    }

    /**
     * A null ouid reads as "0".
     */
    public String getOuid() {
        return ouid == null ? "0" : ouid;
    }

    public boolean isEnabled() {
        return "1".equals(enabled);
    }
}
