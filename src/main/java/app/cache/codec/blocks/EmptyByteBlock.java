/*
 * Error block with zero size and no bytes, used by PackedChunk.empty.
 */
package app.cache.codec.blocks;

public final class EmptyByteBlock extends ErrorReporter {

    @Override
    public void init() {
        size = 0;
        bytes = new byte[0];
    }
}
