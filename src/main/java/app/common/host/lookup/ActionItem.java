package app.common.host.lookup;

import okhttp3.Call;

/**
 * The other address a call may be sent to, carried by the request as its String tag; null if none.
 */
public final class ActionItem {
    private ActionItem() {
    }

    public static String getDomain(Call call) {
        if (call == null) {
            return null;
        }
        return call.request().tag(String.class);
    }
}
