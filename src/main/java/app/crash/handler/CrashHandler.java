package app.crash.handler;

/**
 * One contributor to a crash record: on a crash it adds what it knows to the store.
 */
public abstract class CrashHandler {

    public abstract void onCrash(CacheStore cacheStore, Thread thread, Throwable ex);
}
