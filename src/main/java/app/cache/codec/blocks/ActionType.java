package app.cache.codec.blocks;

import java.io.UnsupportedEncodingException;

/**
 * This is a payload block. Before build reads the block, init() must set kind, bytes and a
 * matching size.
 */
public abstract class ActionType {
    public abstract void init() throws UnsupportedEncodingException;  //be sure you limit your data sizes to less than 256
    public byte size;
    public byte[] bytes;
    public byte kind;
}
