/*
 * Configures BatchWorker for one log stream, with upload type 5 and its own cache key, thread name
 * and tag.
 */
package analytics.upload;

import app.core.util.storage.CachePrefix;
import app.sdk.core.common.StringDecoder;

/*
 * 日志的上传的任务
 */
public class TaskSync extends BatchWorker {

    public TaskSync() {

    }

    public static TaskSync create() {
        return new TaskSync();
    }

    /**
     * Key under which BatchWorker persists and reloads this stream's records.
     */
    @Override
    public String getKey() {
        return CachePrefix.decode() + StringDecoder.decode("") + StringDecoder.decode("");
    }

    @Override
    public String getThreadName() {
        return StringDecoder.decode("");
    }

    @Override
    public String getTag() {
        return StringDecoder.decode("");
    }

    /**
     * Passed by splitBatches to dispatchBatches as the upload type.
     */
    @Override
    public int getType() {
        return 5;
    }
}
