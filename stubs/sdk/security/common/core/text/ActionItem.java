/*
 * Stand-in for the internals of Alipay's device-security SDK (outside code, not served) that its KeyValueStore
 * (com.alipay.apmobilesecuritysdk.storage) calls. Only those members.
 */
package sdk.security.common.core.text;

public final class ActionItem {
    private ActionItem() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }
}
