/*
 * Registers DeviceInfoSupplier as the extra provider for AttrIds, and stores a CacheStore callback
 * that starts a sync from the SDK.
 */
package app.sdk.core.login.ui;

import android.content.Context;

import app.core.core.net.client.AttrIds;
import app.sdk.core.login.sync.ActionType;

public final class BundleSender {

    public static final BundleSender INSTANCE = new BundleSender();

    public final void init(Context context) {
        AttrIds.setExtraProvider(DeviceInfoSupplier.INSTANCE);

        CacheStore.init(context, new CacheStore.Factory() {
            @Override
            public void execute() {
                // true bypasses the eight-hour throttle in start.
                ActionType.INSTANCE.start(true);
            }
        });
    }

}
