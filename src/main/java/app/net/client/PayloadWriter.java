package app.net.client;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;
import java.util.zip.GZIPOutputStream;

/**
 * Packs a request body the way HttpRequestManager's modes send it, so that the server's answer in the same mode
 * is read back with the matching GzipUtil call: mode 1 raw deflate (GzipUtil.inflate, no zlib header), mode 2
 * gzip (GzipUtil.gunzip).
 */
public final class PayloadWriter {
    private byte[] data;
    private Deflater deflater;

    public PayloadWriter(byte[] data) {
        this.data = data;
    }

    // First half of mode 1: hands the body to a raw deflater.
    public void scramble() {
        deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);
        deflater.setInput(data);
        deflater.finish();
    }

    // Second half of mode 1: the deflated bytes replace the body.
    public void permute() {
        if (deflater == null) {
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
        byte[] buffer = new byte[1024];
        while (!deflater.finished()) {
            int n = deflater.deflate(buffer);
            out.write(buffer, 0, n);
        }
        deflater.end();
        deflater = null;
        data = out.toByteArray();
    }

    // Mode 2: gzips the body at the given level through a buffer of the given size.
    public void mask(final int level, int bufferSize) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
        try {
            GZIPOutputStream gzip = new GZIPOutputStream(out, bufferSize) {
                {
                    def.setLevel(level);
                }
            };
            gzip.write(data);
            gzip.close();
            data = out.toByteArray();
        } catch (IOException e) {
            // a byte array stream does not fail; the body stays as it was
        }
    }

    public byte[] getData() {
        return data;
    }
}
