/*
 * Fetches pages of orders and submits refunds through ErrorReporter, publishing the results
 * through set on orders and refundResult. Each call runs on the IO dispatcher inside
 * viewModelScope. Any failure is printed and nothing is published.
 */
package app.purchase.ui

import app.log.events.ErrorReporter
import app.net.client.CodecException
import app.ui.main.resources.viewmodel.BaseViewModel
import app.ui.main.resources.viewmodel.DimenIds
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import trade.battery.matrices.paidguide.api.VipOrder

class IapH5ViewModel : BaseViewModel() {

    val orders = DimenIds<List<VipOrder>>()
    val refundResult = DimenIds<Boolean>()
    /**
     * Set before the load starts, so it holds the last requested page even if that load fails.
     */
    var pageNum = 1

    fun refundOrder(
        vipOrder: VipOrder,
        trade: String,
        adjust: String,
        unity: String,
        commission: Int,
        fixed: String
    ) {
        viewModelScope.launch {
            try {
                // A CodecException becomes null here, and the elvis return then leaves the
                // coroutine, so refundResult is not set.
                val refund = try {
                    withContext(Dispatchers.IO) {
                        ErrorReporter.refund(vipOrder, trade, adjust, unity, commission, fixed)
                    }
                } catch (e: CodecException) {
                    e.printStackTrace()
                    null
                } ?: return@launch
                refundResult.set(refund.payload)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Requests page num with a fixed page size of 30.
     */
    fun getOrderList(num:Int) {
        this.pageNum = num
        viewModelScope.launch {
            try {
                val data = try {
                    withContext(Dispatchers.IO) {
                        ErrorReporter.loadOrders(num, 30)
                    }
                } catch (e: CodecException) {
                    e.printStackTrace()
                    null
                } ?: return@launch
                // Each successful load replaces orders with that page's items; pages are not
                // appended here.
                orders.set(data.items())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
