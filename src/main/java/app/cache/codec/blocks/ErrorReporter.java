/*
 * Error block base: init must fill size and bytes before packing.
 */
package app.cache.codec.blocks;

public abstract class ErrorReporter {

    public abstract void init();
    public byte size;
    public byte[] bytes;
}
