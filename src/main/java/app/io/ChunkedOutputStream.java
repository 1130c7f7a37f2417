package app.io;

import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class ChunkedOutputStream extends OutputStream {

    public static final byte[] EMPTY_BYTES = new byte[0];

    /** The chunks of this stream */
    public final List<byte[]> buffers;

    /** The index of the current buffer into which we're writing */
    public int bufferIndex;

    /** The total size of all buffers preceding the current one */
    public int bufferStart;

    /** The total count of bytes written to this stream */
    public int count;

    /** The current buffer that we're writing into */
    public byte[] currentBuffer;

    /**
     * Constructs a new chunked output stream with the default chunk size
     */
    public ChunkedOutputStream() {
        this(1024);
    }

    /**
     * Constructs a new chunked output stream with the given initial buffer size
     *
     * @param size the initial buffer size, not negative
     */
    public ChunkedOutputStream(final int size) {
        this.buffers = new ArrayList<byte[]>();
        if (size < 0) {
            throw new IllegalArgumentException("Negative initial size: " + size);
        }
        synchronized (this) {
            addBuffer(size);
        }
    }

    @Override
    public void close() {}

    @Override @Deprecated public String toString() {
        return new String(toByteArray(), Charset.defaultCharset());
    }

    @Override
    public synchronized void write(final int oneByte) {
        int currentBufferIndex = count - bufferStart;
        if (currentBufferIndex == currentBuffer.length) {
            addBuffer(count + 1);
            currentBufferIndex = 0;
        }
        currentBuffer[currentBufferIndex] = (byte) oneByte;
        ++count;
    }

    @Override
    public void write(final byte[] buffer, int offset, int length) {
        if (offset < 0 || offset > buffer.length || length < 0 ||
                (offset + length) > buffer.length || (offset + length) < 0) {
            throw new IndexOutOfBoundsException();
        }
        if (length == 0) {
            return;
        }

        synchronized (this) {
            final int newCount = count + length;
            int remaining = length;
            int inBufferPos = count - bufferStart;
            while (remaining > 0) {
                final int copyLength = Math.min(remaining, currentBuffer.length - inBufferPos);
                System.arraycopy(buffer, offset + length - remaining, currentBuffer, inBufferPos,
                        copyLength);
                remaining -= copyLength;
                if (remaining > 0) {
                    addBuffer(newCount);
                    inBufferPos = 0;
                }
            }
            count = newCount;
        }
    }

    /**
     * Allocates the next buffer in the list.
     *
     * @param minimumSize
     *            the minimum space that must be available in the buffer
     */
    public final void addBuffer(final int minimumSize) {
        if (bufferIndex < buffers.size() - 1) {
            // recycling old buffer
            bufferStart += currentBuffer.length;
            currentBuffer = buffers.get(++bufferIndex);
        } else {
            // creating new buffer
            final int newBufferStart;
            final int newBufferSize;
            if (currentBuffer == null) {
                newBufferSize = minimumSize;
                newBufferStart = 0;
            } else {
                newBufferSize = Math.max(
                        currentBuffer.length << 1, // Double the prev. buffer size
                        minimumSize - bufferStart); // Make sure there is space for minimumSize
                newBufferStart = bufferStart + currentBuffer.length;
            }
            bufferStart = newBufferStart;
            ++bufferIndex;
            currentBuffer = new byte[newBufferSize];
            buffers.add(currentBuffer);
        }
    }

    /**
     * Returns the contents of this stream.
     *
     * @return the current contents of this stream as a byte array
     */
    public synchronized byte[] toByteArray() {
        int remaining = count;
        if (remaining == 0) {
            return EMPTY_BYTES;
        }
        final byte[] newBuffer = new byte[remaining];
        int pos = 0;

        for (final byte[] buf : buffers) {
            final int c = Math.min(buf.length, remaining);
            System.arraycopy(buf, 0, newBuffer, pos, c);
            pos += c;
            remaining -= c;
            if (remaining == 0) {
                break;
            }
        }
        return newBuffer;
    }
}
