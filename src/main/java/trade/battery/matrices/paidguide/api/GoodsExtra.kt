/*
 * Holds display and pricing fields for one goods item, nearly all as strings, so it can travel
 * between Android components as a Parcelable.
 */
package trade.battery.matrices.paidguide.api

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Only position and minorTitle are non-null; every other field may be absent.
 */
@Parcelize
data class GoodsExtra(
    val position: String,
    val tag: String?,
    val bottom: String?,
    val unitPrice: String?,
    val newUnitPrice: String?,
    val underLine: String?, //下划线
    val leftPrice: String?, //左边价格
    val rightPrice: String?, //右边价格
    val unitSuffix: String?,
    val isHidden: String?, //是否隐藏
    val payMode: String?, //支付方式
    val bindGoodsId: String?, //关联商品id
    val everyPrice: String?,
    val oriPriceDesc: String?,
    val minorTitle: String,
    val detainment: String?
): Parcelable
