package sdk.io.common.streams;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

/**
 * Closing streams without throwing.
 */
public final class ByteStreams {

    private ByteStreams() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    // flushes before closing so buffered output is not lost
    public static void closeOutputQuietly(Closeable closeable) {
        if (closeable instanceof Flushable) {
            try {
                ((Flushable) closeable).flush();
            } catch (IOException ignored) {
            }
        }
        closeQuietly(closeable);
    }
}
