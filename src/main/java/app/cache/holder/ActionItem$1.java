package app.cache.holder;

import app.cache.impl.ProviderFactoryImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Initializer for providerLazy; Lazy runs it once and keeps the resulting ProviderFactoryImpl.
 */
public final class ActionItem$1 extends Lambda implements Function0 {
    public static final ActionItem$1 INSTANCE = new ActionItem$1();

    public ActionItem$1() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ProviderFactoryImpl();
    }
}
