/*
 * Shows a time-gated notice before running a granted-action callback. showNotice compares the
 * current time with a timestamp kept in RemoteSettings. When enough time has passed, it shows a
 * primary dialog and stores a new timestamp; that dialog's secondary action opens a confirm
 * dialog. Otherwise it shows no dialog: it launches DetailActivity with the callback when
 * isGranted reports the permission missing, or invokes the callback immediately.
 */
package app.notice;

import android.app.Activity;

import java.util.Arrays;

import app.main.main.ui.dialog.BaseTabFragment;
import app.main.main.ui.dialog.DialogType;
import app.sdk.core.common.StringDecoder;
import app.sdk.config2.SdkManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.cache.ipc.RemoteSettings;
import defPackage.DetailActivity;

public final class DailyNoticePresenter {
    public final Activity activity;

    public DailyNoticePresenter(Activity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Static accessor that lets the local OnConfirm class reach the enclosing presenter's
     * activity.
     */
    public static final Activity getActivity(DailyNoticePresenter presenter) {
        return presenter.activity;
    }

    public final void showNotice(int noticeRes, int confirmRes, Function0<Unit> onGranted) {
        // The notice dialogs are shown at most once a day (86400000 ms)
        if (System.currentTimeMillis() - RemoteSettings.getLong2(activity, StringDecoder.decode(""), StringDecoder.decode(""), 0L) > 86400000L) {
            final class OnConfirm extends Lambda implements Function0 {
                public OnConfirm() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    invokeDialog();
                    return Unit.INSTANCE;
                }

                public final void invokeDialog() {
                    new BaseTabFragment(getActivity(DailyNoticePresenter.this), confirmRes, onGranted, null, DialogType.CONFIRM, false, 40, null).show();
                }
            }

            new BaseTabFragment(activity, noticeRes, onGranted, new OnConfirm(), DialogType.PRIMARY, true).show();
            // The timestamp is stored after showing, so the next call measures from this display.
            // A missing timestamp reads as 0, so the first call shows the dialog.
            RemoteSettings.putLong(activity, StringDecoder.decode(""), StringDecoder.decode(""), System.currentTimeMillis());
        } else {
            if (!this.isGranted()) {
                DetailActivity.Companion.launch(activity, onGranted);
            } else {
                onGranted.invoke();
            }
        }
    }

    public final boolean isGranted() {
        String[] permissions = {StringDecoder.decode("")};
        return SdkManager.hasPermissions(activity, Arrays.copyOf(permissions, 1));
    }
}
