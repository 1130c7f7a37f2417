package trade.battery.matrices.paidguide.api

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VipGoods(
    val equityId: String,   // 该商品关联的权益ID
    val goodsId: String,    // 商品ID
    val goodsName: String,  // 商品名称
    val price: String,      // 商品价格
    val oriPrice: String,   // 商品原价格
    val disPrice: String,   // 商品折扣后价格字符串
    val days: Int,          // 商品有效期
    val isTrial: Int = 0,   // 是否试用
    val flags: List<String>,  // 商品额外标签
    val images: List<String>, // 商品图片
    val extra: GoodsExtra?, // 额外字段
    val unitSuffix: String = "",    // 价格单位后缀
    val everyPrice: String?,        // 每日价格
    val tag: String?        // 商品角标
) : Parcelable
