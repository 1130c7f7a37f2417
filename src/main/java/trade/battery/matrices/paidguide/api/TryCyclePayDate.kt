/*
 * Carries deduction times, a sign status, a timestamp and a signature as one Parcelable value.
 */
package trade.battery.matrices.paidguide.api

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field is required and non-null.
 */
@Parcelize
data class TryCyclePayDate(
    val deductTime: Long,
    val startDeductTime: Long,
    val endDeductTime: Long,
    val signStatus: Int,
    val timestamp: Long,
    val signature: String
) : Parcelable
