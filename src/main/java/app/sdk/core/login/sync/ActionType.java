/*
 * Runs a background sync of a timed rights value, then initializes the SDK client. start limits
 * calls not coming from the SDK to one per eight hours, using the last sync time kept in
 * PrefsStore, and hands sync to the bolts background executor. sync reads a TimedValue from
 * ErrorReporter. Value 1 from the SDK stores its time as the timeout. Value 2 clears the timeout
 * and stores a count. Every run that does not throw records the sync time and calls client init.
 */
package app.sdk.core.login.sync;

import android.content.Context;

import kotlin.Unit;

import app.pay.alipay.PrefsStore;
import app.log.events.TimedValue;
import app.log.events.ErrorReporter;
import app.sdk.core.util.SdkClient;
import app.core.loader.AppSdk;
import bolts.Task;

public final class ActionType {
    public static final ActionType INSTANCE = new ActionType();

    /**
     * 同步app信息
     *
     * @param fromSDK 是否来自SDK调用
     */
    public final static Unit sync(boolean fromSDK) {
        try {
            TimedValue timedValue = ErrorReporter.emptyRights();
            if (timedValue != null && timedValue.getValue() == 1) {
                // 判断是否是SDK请求过来的
                if (fromSDK) {
                    // 有效期距今是否超过十年
                    if (
                            timedValue.getTime() - System.currentTimeMillis()
                                    > 315360000000L
                    ) {
                        // 315360000000 ms is 3650 days times 86,400,000 ms per day.
                        app.sdk.core.login.ui.ErrorReporter.INSTANCE.setDirty(true);
                    }

                    PrefsStore.INSTANCE.setTimeoutMillis(timedValue.getTime());
                    app.sdk.core.login.ui.ErrorReporter.INSTANCE.getTimedValue(true);
                }
            } else if (timedValue != null && timedValue.getValue() == 2) {
                app.sdk.core.login.ui.ErrorReporter.INSTANCE.getTimedValue(false);

                // 清空过期时间
                PrefsStore.INSTANCE.setTimeoutMillis(0L);

                // Only value 2 reaches this branch, so the stored count is always 2.
                PrefsStore.INSTANCE.setCount(timedValue.getValue());
            }

            // 更新同步时间
            PrefsStore.INSTANCE.putLong(System.currentTimeMillis());

            SdkClient client = SdkClient.INSTANCE.getInstance();
            Context context = AppSdk.getContext();
            client.init(context, app.sdk.core.login.ui.ErrorReporter.INSTANCE.getConfig());
        } catch (Exception e) {
            // Exceptions are only printed. A failure before the sync time is written leaves the
            // old time, so the next call is not held back.
            e.printStackTrace();
        }

        return Unit.INSTANCE;
    }

    public final void start(boolean fromSDK) {
        // Calls from the SDK skip the eight-hour check and always sync.
        if (!fromSDK) {
            long lastSync = PrefsStore.INSTANCE.getLong();
            // 非SDK调用时，距上次同步不足8小时则跳过
            if (System.currentTimeMillis() - lastSync < 28800000L) {
                return;
            }
        }
        // sync runs asynchronously, so start returns before any state is updated.
        Task.BACKGROUND_EXECUTOR.execute(() -> sync(fromSDK));
    }
}
