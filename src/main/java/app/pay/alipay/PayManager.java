/*
 * Runs an Alipay payment off the main thread and routes its result map to one callback. launch
 * runs requestPay in a background task, then calls pay with the finished task on the UI thread
 * executor, passing its onFailure as pay's onResolve, onSuccess as onReject and onMissing as
 * onCancel. pay compares the result status with two decoded constants and calls the matching
 * callback.
 */
package app.pay.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import app.sdk.core.common.StringDecoder;
import bolts.Task;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PayManager {

    public static final PayManager INSTANCE = new PayManager();

    // 根据支付结果状态分发到对应的回调
    public static final Unit pay(Function1 onResolve, Function0 onReject, Function0 onCancel, Task debounce) {
        // An empty map, as requestPay returns on any exception, first sends a decoded constant to
        // onResolve; execution then still falls through to the status checks.
        if (((Map) debounce.getResult()).isEmpty() && onResolve != null) {
            onResolve.invoke(StringDecoder.decode(""));
        }

        PayResult payResult = new PayResult((Map) debounce.getResult());
        String payInfo = payResult.getResultStatus();
        // Stays null when the chosen callback is absent; Unit.INSTANCE is returned only after a
        // callback runs.
        Unit result = null;

        if (Intrinsics.areEqual(payInfo, StringDecoder.decode(""))) {
            if (onReject == null) {
                return result;
            }
            onReject.invoke();
        } else if (Intrinsics.areEqual(payInfo, StringDecoder.decode(""))) {
            if (onCancel == null) {
                return result;
            }
            onCancel.invoke();
        } else {
            if (onResolve == null) {
                return result;
            }
            String suffix = payResult.getResultStatus();
            onResolve.invoke(suffix);
        }
        result = Unit.INSTANCE;
        return result;
    }

    // 在后台线程发起支付，结果回到主线程处理
    public final void launch(Activity activity, String payCode, Function0<Unit> onSuccess, Function1<? super String, Unit> onFailure, Function0<Unit> onMissing) {
        Task.callInBackground(() -> requestPay(payCode, activity))
                .continueWith(result -> pay(onFailure, onSuccess, onMissing, result), Task.UI_THREAD_EXECUTOR);
    }

    public static final Map requestPay(String code, Activity activity) {
        try {
            Map<String, String> jsonOut = ErrorReporter.decode(code);
            // 第二个参数决定是否显示加载框
            Map map = new PayTask(activity).payV2(code, Intrinsics.areEqual(jsonOut.get(StringDecoder.decode("")), StringDecoder.decode("")));
            return map;
        } catch (Exception e) {
            return MapsKt.emptyMap();
        }
    }
}
