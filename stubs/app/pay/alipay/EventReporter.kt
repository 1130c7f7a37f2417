/*
 * Stand-in for the pay service's agreement-sign (auto-renew) entry (outside code: no pay service is reachable here).
 * Signing never completes: every request ends in the listener's failure, so the purchase stays unpaid.
 */
package app.pay.alipay

import android.content.Context
import app.purchase.alipay.PurchaseListener

object EventReporter {
    @JvmStatic
    fun report(context: Context, record: TextRecord, listener: PurchaseListener) {
        listener.onFailure()
    }
}
