/*
 * Base ContentLoader with a Boolean result, bound to one CacheTask that is fixed at construction
 * and exposed both as a public final field and through getTask.
 */
package app.store2;

import android.content.Context;
import app.cache.core.task.model.CacheTask;
import app.loader.core.ContentLoader;
import codec.Input;

public abstract class AbstractCacheLoader extends ContentLoader<Boolean> {

    public final CacheTask task;

    public AbstractCacheLoader(Context context, CacheTask task) {
        super(context);
        this.task = task;
    }

    public final CacheTask getTask() {
        return this.task;
    }

    // Reads and discards the leading short value.
    @Override
    public void beforeRead(Input input) {
        input.readShort();
    }
}
