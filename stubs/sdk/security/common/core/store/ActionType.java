/*
 * Stand-in for the internals of Alipay's device-security SDK (outside code, not served) that its KeyValueStore
 * (com.alipay.apmobilesecuritysdk.storage) calls. Only those members.
 */
package sdk.security.common.core.store;

/** Reads a JVM system property; null when unset or unreadable. */
public final class ActionType {
    private ActionType() {
    }

    public static String readProperty(String name) {
        try {
            return System.getProperty(name);
        } catch (Throwable e) {
            return null;
        }
    }
}
