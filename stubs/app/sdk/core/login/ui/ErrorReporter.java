/*
 * Stand-in for the login SDK's membership state (outside code, not served), as the app-info sync
 * (app.sdk.core.login.sync.ActionType) uses it: it takes the synced VIP state into the app's VIP store, marks a
 * lifetime membership, and hands the SDK client its settings. With the rights server's stand-in nothing is synced
 * as paid.
 */
package app.sdk.core.login.ui;

import android.os.Bundle;

import app.core.loader.AppSdk;
import app.store.VipStatusStore;

public final class ErrorReporter {
    public static final ErrorReporter INSTANCE = new ErrorReporter();

    private boolean dirty;
    private final Bundle config = new Bundle();

    /** Marks the synced membership as lifetime (an expiry more than ten years away). */
    public final void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public final boolean isDirty() {
        return dirty;
    }

    /** Takes the synced VIP state (true: member, false: expired) into the app's VIP store. */
    public final void getTimedValue(boolean vip) {
        VipStatusStore.getInstance().saveVipState(AppSdk.getContext(), vip);
    }

    public final Bundle getConfig() {
        return config;
    }
}
