package app.cache.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The network state at one moment: whether a network is connected and its type
 * (ConnectivityManager.TYPE_*, -1 when none).
 */
public final class ConnectivityState {
    public final boolean connected;
    public final int type;

    public ConnectivityState(boolean connected, int type) {
        this.connected = connected;
        this.type = type;
    }

    public boolean isConnected() {
        return connected;
    }

    /** The state the system reports now; not connected when it cannot be read. */
    public static ConnectivityState of(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            if (info != null) {
                return new ConnectivityState(info.isConnected(), info.getType());
            }
        } catch (Exception ignored) {
        }
        return new ConnectivityState(false, -1);
    }
}
