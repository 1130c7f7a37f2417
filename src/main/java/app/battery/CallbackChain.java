/*
 * Passes dispatch, record, trackActivity and clearKey calls along a singly linked chain: each
 * method forwards its arguments unchanged to next when set, so delivery ends at the first null
 * link.
 */
package app.battery;

import android.app.Activity;

public class CallbackChain {

    public CallbackChain next;

    /**
     * An override that does not call super stops delivery to later links.
     */
    public CallbackChain(CallbackChain next) {
        this.next = next;
    }

    public CallbackChain() {
        this(null);
    }

    public void dispatch(boolean result, String... permissions) {
        if (next != null) {
            next.dispatch(result, permissions);
        }
    }

    public void record(String name, boolean restricted) {
        if (next != null) {
            next.record(name, restricted);
        }
    }

    public void trackActivity(Activity activity, String action) {
        if (next != null) {
            next.trackActivity(activity, action);
        }
    }

    public void clearKey(String name) {
        if (next != null) {
            next.clearKey(name);
        }
    }
}
