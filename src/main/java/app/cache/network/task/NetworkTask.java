package app.cache.network.task;

import app.cache.network.ConnectivityState;

/**
 * A cloud config network task; its events carry the network state they ran in.
 */
public final class NetworkTask {

    private NetworkTask() {
    }

    /** What started a config fetch, with the network state at that time. */
    public static final class NetworkEvent {
        public final ConnectivityState state;

        public NetworkEvent(ConnectivityState state) {
            this.state = state;
        }
    }
}
