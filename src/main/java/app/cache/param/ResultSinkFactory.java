/*
 * Singleton zero-argument Kotlin lambda that builds a new AudioMediaMapper on each invoke, so
 * callers never share one mapper.
 */
package app.cache.param;

import app.file.AudioMediaMapper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResultSinkFactory extends Lambda implements Function0 {
    public static final ResultSinkFactory INSTANCE = new ResultSinkFactory();

    public ResultSinkFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Throws NullPointerException before anything is built if BundleSender.mediaScanHelper is
        // still null.
        if (app.param.BundleSender.mediaScanHelper == null) {
            throw null;
        }
        return new AudioMediaMapper();
    }
}
