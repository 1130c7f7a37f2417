package app.purchase.ui

import app.purchase.data.VipGoodsRepository
import kotlinx.coroutines.CoroutineScope
import trade.battery.matrices.paidguide.api.VipGoodsGroup

// Body of the coroutine that fetches the VIP goods groups for the view model.
internal suspend fun CoroutineScope.LoadGoodsListCoroutine(): List<VipGoodsGroup> {
    // Exceptions from the repository are not caught here and reach the calling coroutine.
    return VipGoodsRepository.getGoodsList()
}
