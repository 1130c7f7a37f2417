package app.account.registry;

import java.util.concurrent.atomic.AtomicReference;

import org.n.account.parts.api.AccountPartApi;

import app.sdk.core.common.StringDecoder;

public class ApiRegistry {
    public static final AtomicReference<AccountPartApi> apiRef = new AtomicReference<>();

    /** 注册实现 */
    public static void register(AccountPartApi api) {
        if (!apiRef.compareAndSet(null, api)) {
            throw new AssertionError(StringDecoder.decode(""));
        }
    }
}
