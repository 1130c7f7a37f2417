package app.sdk.core.login.ui;

import android.content.Context;

import app.sdk.core.login.client.AttrIds;
import app.sdk.core.login.sync.ActionType;

public final class BundleSender {

    public static final BundleSender INSTANCE = new BundleSender();

    public final void init(Context context) {
        AttrIds.setSupplier(DeviceInfoSupplier.INSTANCE);

        CacheStore.init(context, new CacheStore.Factory() {
            @Override
            public void execute() {
                ActionType.INSTANCE.start(true);
            }
        });
    }

}
