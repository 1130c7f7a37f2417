package app.config4;

import java.util.Map;

/**
 * Account-server settings that override what a sign-in answer says: server host, session token and extra values.
 * Empty unless set; the parsers keep the answer's own values then.
 */
public class Settings2 {

    private static final Settings2 INSTANCE = new Settings2();

    public String host;
    public String token;
    public Map<String, String> values;
    public boolean enabled;

    public static Settings2 getInstance() {
        return INSTANCE;
    }

    public Map<String, String> getValues() {
        return values;
    }

    public String getHost() {
        return host;
    }

    public String getToken() {
        return token;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
