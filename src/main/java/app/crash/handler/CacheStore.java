package app.crash.handler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

/**
 * The store a crash is written into: short values and byte entries in memory, files on disk, and per-file keep
 * policies. Its implementation is app.cache9.ZipCacheBundle, which keeps itself (with its storages) in its archive
 * file by Java serialization when it is parcelled.
 */
public interface CacheStore extends Serializable {

    enum CachePolicy {
        DEFAULT, level1, level21, level3, level4
    }

    interface MemoryStorage extends Serializable {
        byte[] get(String key);

        void putFile(String key, File file) throws FileNotFoundException;

        void putStream(String key, InputStream inputStream);

        void putString(String key, String value);

        void putStringValue(String key, String value);
    }

    interface FileStorage extends Serializable {
        File fileFor(String key);

        void putFile(String key, File source) throws IOException;
    }

    MemoryStorage getMemoryStore();

    FileStorage getFileStorage();

    void setPolicy(String name, CachePolicy policy);
}
