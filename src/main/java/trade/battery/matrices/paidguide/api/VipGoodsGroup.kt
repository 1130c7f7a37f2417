/*
 * Parcelable holder that groups a list of VipGoods under one equity ID and name.
 */
package trade.battery.matrices.paidguide.api

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VipGoodsGroup(
    val equityId: String,   // 权益ID
    val equityName: String, // 权益名称
    val goods: List<VipGoods>   // 该权益下的商品列表
) : Parcelable
