package crash.report;

import app.crash.handler.CacheStore;
import app.crash.handler.CrashHandler;
import app.sdk.core.common.StringDecoder;

/**
 * Adds the process's recent logcat output to the crash record.
 */
public class LogcatDumper extends CrashHandler {

    @Override
    public void onCrash(CacheStore cacheStore, Thread thread, Throwable ex) {
        java.lang.Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[] {"logcat", "-d", "-t", "500"});
            cacheStore.getMemoryStore().putStream(StringDecoder.decode(""), process.getInputStream());
        } catch (Throwable ignored) {
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
}
