/*
 * Runs a VIP purchase from a coroutine. After a network check, it fetches a payment string on the
 * IO dispatcher. It then either hands the string to EventReporter with a status callback or
 * launches PayManager from an Activity. viewModel.stateLiveData is set false before the fetch, and
 * true when no string comes back or the context is not an Activity.
 */
package app.purchase.ui

import android.app.Activity
import android.content.Context
import app.fileopener.Lambda
import net.obrodex.NetworkUtils
import app.pay.alipay.PayManager
import app.pay.alipay.EventReporter
import app.pay.alipay.TextRecord
import app.ui.main.resources.StringIds
import app.ui.main.resources.StringResources
import app.core.loader.AppSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 购买VIP
 *
 * 逻辑:
 * 1. 检查网络连接，未连接则提示并返回
 * 2. 显示加载状态
 * 3. 在IO线程获取支付数据
 * 4. 根据planCode决定:
 *    - planCode == 43: EventReporter.report
 *    - 其他: BaseTabFragment.pay 跳转支付
 * 5. 无结果则显示"购买失败"
 * 6. 异常则显示"购买失败"
 */
suspend fun buyVip(
    context: Context,
    viewModel: PurchaseManager,
    planCode: Int,
    skuId: String,
    autoRenew: Boolean,
    payload: String?,
) {
    // Any exception from the fetch or the launch calls ends in a buy-failed message, read through
    // AppSdk's application context.
    try {
        // 检查网络
        if (!NetworkUtils.isNetworkAvailable(context)) {
            val errorMsg = context.getString(StringIds.networkError)
            Lambda.attributes(context, errorMsg, 0)
            // Returning here leaves stateLiveData untouched, since the loading state has not been
            // set yet.
            return
        }

        // 显示加载状态
        viewModel.stateLiveData.value = false

        // 异步获取支付数据
        val result = withContext(Dispatchers.IO) {
            // withContext suspends the caller until fetchPurchase finishes off the calling thread.
            fetchPurchase(skuId, planCode, autoRenew, payload)
        }

        val url = result as String?
        if (!url.isNullOrEmpty()) {
            // Only plan code 43 takes the EventReporter path, with the string as the fourth
            // TextRecord field; planCode 12, for example, goes to PayManager.
            if (planCode == 43) {
                // 特殊套餐: 使用EventReporter
                EventReporter.report(
                    context,
                    TextRecord(
                        StringResources.appId,
                        StringResources.deviceId,
                        StringResources.userId,
                        url,
                    ),
                    PurchaseStatusCallback(context, viewModel),
                )
            } else {
                // 普通套餐: 发起支付
                val activity = context as? Activity
                // Without an Activity, nothing is launched and no message is shown; only the
                // loading state is cleared.
                if (activity != null) {
                    PayManager.INSTANCE.launch(
                        activity,
                        url,
                        FailureMessageAction(viewModel),
                        PurchaseResultCallback(viewModel),
                        NoOpAction,
                    )
                } else {
                    // 不是Activity上下文，无法发起支付
                    viewModel.stateLiveData.value = true
                }
            }
        } else {
            // A null or empty result counts as a failed purchase.
            val errorMsg = context.getString(StringIds.buyFailed)
            Lambda.attributes(context, errorMsg, 0)
            viewModel.stateLiveData.value = true
        }
    } catch (e: Exception) {
        // 异常处理: 显示购买失败
        val errorMsg = AppSdk.getAppContext().getString(StringIds.buyFailed)
        Lambda.attributes(context, errorMsg, 0)
    }
}
