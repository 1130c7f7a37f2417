/*
 * Handles purchase outcomes for the manager: on success it first shows a formatted notice through
 * Lambda.attributes, and both outcomes set stateLiveData true.
 */
package app.purchase.ui

import android.content.Context
import app.fileopener.Lambda
import app.ui.main.resources.StringIds
import app.purchase.alipay.PurchaseListener
import app.core.loader.AppSdk

class PurchaseStatusCallback(
    private val context: Context,
    private val manager: PurchaseManager
) : PurchaseListener {

    override fun onSuccess() {
        // The title string is the format pattern, and the message string fills any placeholder in
        // it.
        val message = String.format(
            AppSdk.getApp().getString(StringIds.title),
            AppSdk.getApp().getString(StringIds.message)
        )
        Lambda.attributes(context, message, 0)
        manager.stateLiveData.value = true
    }

    override fun onFailure() {
        manager.stateLiveData.value = true
    }
}
