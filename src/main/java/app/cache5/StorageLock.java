/*
 * Provides one shared static object for callers to synchronize on.
 */
package app.cache5;

public class StorageLock {
    public static Object LOCK = new Object();
}
