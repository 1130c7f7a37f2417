package app.purchase.pay

/** Holds the [PayCallback] that the pay result pages report to (the paywall's view model sets it). */
object EventBus {
    @Volatile
    var payCallback: PayCallback? = null
}
