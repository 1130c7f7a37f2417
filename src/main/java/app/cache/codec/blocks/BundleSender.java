/*
 * Payload block of kind 2 that carries no bytes and has size zero.
 */
package app.cache.codec.blocks;

public final class BundleSender extends ActionType {

    @Override
    public void init() {
        kind = 2;
        bytes = new byte[0];
        size = 0;
    }
}
