package analytics.upload;

import app.sdk.core.common.StringDecoder;

/**
 * An upload task for the client's own logs: all of them are sent under the one tag.
 */
public abstract class EventUploader extends BatchWorker {

    @Override
    public String getTag() {
        return StringDecoder.decode("");
    }
}
