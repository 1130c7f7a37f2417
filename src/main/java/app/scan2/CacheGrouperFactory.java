/*
 * Lazy initializer behind ImageScanner.grouper: invoking it builds a new CacheGrouper, and the
 * lazy invokes it only on first access.
 */
package app.scan2;

import app.cache6.CacheGrouper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheGrouperFactory extends Lambda implements Function0 {
    public static final CacheGrouperFactory INSTANCE = new CacheGrouperFactory();

    public CacheGrouperFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return new CacheGrouper();
    }
}
