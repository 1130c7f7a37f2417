/*
 * Exposes a singleton and one shared monitor that callers can synchronize on.
 */
package app.cache.param;

public final class SharedLocks {
   public static final SharedLocks INSTANCE = new SharedLocks();
   public static final Object LOCK = new Object();
}
