package app.pay.alipay

/** What an agreement-sign (auto-renew) purchase hands to the pay service: the ids and the order's sign address. */
data class TextRecord(
    val appId: String,
    val deviceId: String,
    val userId: String,
    val url: String,
)
