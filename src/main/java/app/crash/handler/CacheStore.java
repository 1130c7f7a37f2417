package app.crash.handler;

import java.io.File;
import java.io.IOException;

/**
 * The store a crash is written into: short values in memory, files on disk, and per-file keep policies.
 */
public interface CacheStore {

    enum CachePolicy {
        DEFAULT
    }

    interface MemoryStorage {
        void put(String key, String value);
    }

    interface DiskStorage {
        File getFile(String name) throws IOException;

        void putFile(String name, File file) throws IOException;
    }

    MemoryStorage getMemoryStorage();

    DiskStorage getDiskStorage();

    void setPolicy(String name, CachePolicy policy);
}
