package crash.report;

import java.io.FileWriter;
import java.io.PrintWriter;

import app.crash.handler.CacheStore;
import app.crash.handler.CrashHandler;
import app.sdk.core.common.StringDecoder;

/**
 * Writes the crash's stack trace as the record's main crash file.
 */
public class CrashFileHandler extends CrashHandler {

    @Override
    public void onCrash(CacheStore cacheStore, Thread thread, Throwable ex) {
        try {
            PrintWriter writer = new PrintWriter(new FileWriter(cacheStore.getFileStorage().fileFor(StringDecoder.decode(""))));
            try {
                ex.printStackTrace(writer);
            } finally {
                writer.close();
            }
            cacheStore.setPolicy(StringDecoder.decode(""), CacheStore.CachePolicy.DEFAULT);
        } catch (Throwable ignored) {
        }
    }
}
