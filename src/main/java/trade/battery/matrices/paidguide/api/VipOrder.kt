package trade.battery.matrices.paidguide.api

/**
 * 订单: one VIP order as the order server lists it (the H5 order page shows them; refunds name one).
 */
data class VipOrder(
    val orderId: String,    // 订单ID
    val channelId: String   // 支付渠道ID
)
