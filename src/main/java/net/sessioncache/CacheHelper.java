package net.sessioncache;

import javax.net.ssl.SSLSessionContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * TLS session reuse for the clients: the default TLS context keeps its client sessions for a day, so
 * a new connection to the same host can resume one.
 */
public final class CacheHelper {
    public static final int SESSION_TIMEOUT_SECONDS = 24 * 60 * 60;

    private CacheHelper() {
    }

    public static void patchSocketFactory(SSLSocketFactory factory) {
        if (factory == null) {
            return;
        }
        try {
            SSLSessionContext sessions = javax.net.ssl.SSLContext.getDefault().getClientSessionContext();
            if (sessions != null) {
                sessions.setSessionTimeout(SESSION_TIMEOUT_SECONDS);
            }
        } catch (Exception ignored) {
        }
    }
}
