/*
 * Implements Navigator as one shared instance that maps navigation requests to concrete activities
 * and reads flags from remote settings. getHomeIntent and getSettingsIntent only build intents for
 * MenuActivity or RedirectActivity; they start nothing. openUrl and showDialog start screens
 * themselves. isEnabled, getStatus and getVersionCode read through RemoteSettings with the
 * SDK-wide context and pass false or 0 as fallbacks. isSupported reports whether usage access is
 * granted, through PermissionHelper.
 */
package app.ui.list.res;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import contracts.Navigator;
import app.sdk.core.common.StringDecoder;
import app.ui.list.res.contracts.ActionItem;
import app.permission.util.PermissionHelper;
import app.cache.ipc.RemoteSettings;
import app.core.loader.AppSdk;
import defPackage.MenuActivity;
import defPackage.RedirectActivity;
import defPackage.SaveBatteryAppActiveActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentDialogHelper implements Navigator {
    /**
     * Single shared instance; PrivacyAppDelegate registers this object as the Navigator service.
     */
    public static final ConsentDialogHelper INSTANCE = new ConsentDialogHelper();

    @Override
    public Intent getHomeIntent(Context context) {
        Intrinsics.checkNotNullParameter((Object) context, StringDecoder.decode(""));
        return MenuActivity.Companion.createIntent(context);
    }

    @Override
    public void openUrl(Activity activity, String str, String str2) {
        Intrinsics.checkNotNullParameter((Object) activity, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter((Object) str, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter((Object) str2, StringDecoder.decode(""));
        // Starting SaveBatteryAppActiveActivity is deferred into the callback handed to
        // requestPermission, so it happens only if PermissionHelper invokes that callback; the
        // trailing null fills the remaining argument.
        PermissionHelper.INSTANCE.requestPermission(activity, () -> {
                SaveBatteryAppActiveActivity.Companion.start(activity, str, str2);
                return Unit.INSTANCE;
            }, null
        );
    }

    @Override
    public Intent getSettingsIntent(Context context) {
        Intrinsics.checkNotNullParameter((Object) context, StringDecoder.decode(""));
        return RedirectActivity.Companion.createIntent(context);
    }

    @Override
    public boolean isEnabled() {
        // false is passed as the fallback value, the same role 0 plays in getStatus and
        // getVersionCode.
        return RemoteSettings.getBoolean(AppSdk.getContext(), StringDecoder.decode(""), ActionItem.getConsentKey(), false);
    }

    @Override
    public int getStatus() {
        return RemoteSettings.getInt(AppSdk.getContext(), StringDecoder.decode(""), ActionItem.getPrivacyKey(), 0);
    }

    @Override
    public void showDialog(Context context, String str, String str2, int i, boolean z, boolean z2) {
        Intrinsics.checkNotNullParameter((Object) context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter((Object) str, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter((Object) str2, StringDecoder.decode(""));
        // The mask 64 sets bit 6, so the seventh argument after the companion, passed here as
        // null, takes its default value inside launch$default.
        MenuActivity.Launcher.launch$default(MenuActivity.Companion, context, str, str2, i, z, z2, null, 64, (Object) null);
    }

    @Override
    public boolean isSupported() {
        PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
        Context context = AppSdk.getContext();
        // Asserts that the SDK context is non-null before the usage-access check runs.
        Intrinsics.checkNotNullExpressionValue((Object) context, StringDecoder.decode(""));
        return permissionHelper.isUsageAccessGranted(context);
    }

    @Override
    public int getVersionCode() {
        return RemoteSettings.getInt(AppSdk.getContext(), StringDecoder.decode(""), ActionItem.getVersionKey(), 0);
    }
}
