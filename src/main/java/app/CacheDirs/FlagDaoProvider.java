/*
 * A no-argument function, shared through INSTANCE, that returns the value of
 * WechatScanEngine.INSTANCE after reading BundleSender.mediaScanHelper.
 */
package app.CacheDirs;

import app.scan.MediaScanHelper;
import app.scan2.WechatScanEngine;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FlagDaoProvider extends Lambda implements Function0 {
    public static final FlagDaoProvider INSTANCE = new FlagDaoProvider();

    public FlagDaoProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // reading the field makes sure ScanProviders is initialized
        MediaScanHelper helper = app.param.BundleSender.mediaScanHelper;
        // The object returned is WechatScanEngine's field, not any other engine type.
        return WechatScanEngine.INSTANCE;
    }
}
