package app.purchase.alipay

/** Outcome of an agreement-sign (auto-renew) purchase. */
interface PurchaseListener {
    fun onSuccess()
    fun onFailure()
}
