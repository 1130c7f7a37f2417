/*
 * Payload block of kind 1 carrying a string's UTF-8 bytes.
 */
package app.cache.codec.blocks;

import java.io.UnsupportedEncodingException;

public final class TextBlock extends ActionType {

    public final String text;

    public TextBlock(String text) {
        this.text = text;
    }

    @Override
    public void init() throws UnsupportedEncodingException {
        kind = 1;
        bytes = text.getBytes("UTF-8");
        // The cast keeps only the low eight bits of the length.
        size = (byte)bytes.length;
    }
}
