package app.channel;

/**
 * Where a batch of events is uploaded: the server address, held in the app's config (hidden in this
 * source); a run or test gives it.
 */
public class ChannelDelegate {
    public final String serverUrl;

    public ChannelDelegate(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getServerUrl() {
        return serverUrl;
    }
}
