/*
 * Declares the single deletion operation that applies a DeleteInfo with a context.
 */
package app.cleanup;

import android.content.Context;

public interface CacheStore {
    void delete(Context context, DeleteInfo deleteInfo);
}
