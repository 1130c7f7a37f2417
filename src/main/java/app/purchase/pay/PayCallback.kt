package app.purchase.pay

/** Result of a payment made with the pay services: [onSuccess] once paid, [onFailure] with the service's status. */
interface PayCallback {
    fun onFailure(token: String)
    fun onSuccess()
}
