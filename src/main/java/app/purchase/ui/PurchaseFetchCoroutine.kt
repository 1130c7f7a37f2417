/*
 * Suspending wrapper for PaymentRepository.fetchRemote that passes the item id as text and a null
 * account id as an empty string.
 */
package app.purchase.ui

import app.purchase.data.PaymentRepository

suspend fun fetchPurchase(
    productId: String,
    itemId: Int,
    isGooglePlayComp: Boolean,
    obfuscatedAccountId: String?
): String {
    return PaymentRepository.fetchRemote(
        productId,
        itemId.toString(),
        isGooglePlayComp,
        obfuscatedAccountId ?: ""
    )
}
