/*
 * Lazy initializer behind ImageScanner.imageScanner; invoking it builds a fresh ActionType, which
 * the lazy then reuses for later calls.
 */
package app.scan2;

import app.cache6.ActionType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheMergerFactory extends Lambda implements Function0 {
    public static final CacheMergerFactory INSTANCE = new CacheMergerFactory();

    public CacheMergerFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return new ActionType();
    }
}
