/*
 * Plain public-field holder for request settings; every field, the params map included, starts
 * null.
 */
package app.sdk.config;

import java.util.Map;

public class RequestParams {
    public String enabled;
    public String key;
    public String message;
    public String nid;
    public String ouid;
    public Map<String, String> params;
    public String region;
}
