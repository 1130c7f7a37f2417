package app.pay.alipay;

/**
 * Holder of the pay channel's signing key that {@link SignUtils#buildSign} appends. The key is given to the app by
 * the pay provider and is not part of the source: none is set, so the holder answers an empty key.
 */
public final class CacheStore {

    public static final CacheStore INSTANCE = new CacheStore();

    private final String nonce = "";

    public final String getNonce() {
        return nonce;
    }
}
