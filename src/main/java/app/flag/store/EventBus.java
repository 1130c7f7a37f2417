/*
 * Contract for reading, setting and clearing one persistent flag. ActionItem.getBus, reached
 * through EventBus.INSTANCE, always returns the CacheStore singleton.
 */
package app.flag.store;

import android.content.Context;

public interface EventBus {
    public static final ActionItem INSTANCE = ActionItem.INSTANCE;

    boolean isFlagSet(Context activity);

    void reset(Context activity);

    void setFlag(Context activity);

    public static final class ActionItem {
        public static final ActionItem INSTANCE = new ActionItem();

        public final EventBus getBus() {
            return CacheStore.INSTANCE;
        }
    }
}
