package app.store2;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A config file's stream as it is read into Properties: prepare() skips a leading UTF-8 byte order
 * mark, so the first key reads as written.
 */
public final class WrappedStream extends BufferedInputStream {

    public WrappedStream(InputStream in) {
        super(in);
    }

    public void prepare() throws IOException {
        mark(3);
        if (read() != 0xEF || read() != 0xBB || read() != 0xBF) {
            reset();
        }
    }
}
