/*
 * Drives a VIP purchase screen: it loads the goods list, picks which goods to buy and its bound
 * goods, starts payment, then polls membership rights until they are granted. Results reach the UI
 * only through the LiveData fields. loadGoodsList must finish first, since hasPayMode,
 * findBindGoodsId and pickDefaultGoods read the cached goodsList and return defaults while it is
 * null. A payment success reported through EventBus posts a message to the main-thread handler,
 * which calls checkRights; each failed check reposts that message with a growing delay until
 * stopRetry cancels it.
 */
package app.purchase.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fileopener.Lambda
import app.ui.main.resources.StringIds
import app.log.events.TimedValue
import app.purchase.pay.EventBus
import app.purchase.pay.PayCallback
import app.purchase.state.PayState
import app.purchase.support.AttrIds
import app.store.VipStatusStore
import app.sdk.core.common.StringDecoder
import app.core.loader.AppSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import trade.battery.matrices.paidguide.api.VipGoods

class PurchaseManager : ViewModel() {
    val vipGoodsLiveData = MutableLiveData<List<VipGoods>>()
    val purchaseFlag = MutableLiveData<Boolean?>()
    val rightsLiveData = MutableLiveData<Boolean?>()
    val tokenLiveData = MutableLiveData<String?>()
    private val loadFailed = MutableLiveData<Boolean>()
    val stateLiveData = MutableLiveData<Boolean>()
    /**
     * Created on the main looper at the end of init, so handleMessage and the LiveData writes that
     * follow it run on the main thread.
     */
    val handler: Handler

    /**
     * The whole first group from the last successful load, hidden goods included; null until a
     * load succeeds.
     */
    private var goodsList: List<VipGoods>? = null
    /**
     * Shared by sendStatusMessage, stopRetry and checkRights, which sets it back to 0 once rights
     * are granted.
     */
    var retryCount = 0

    /**
     * Set only by recordExpiry and never cleared, so once it is true buy() refuses every purchase.
     */
    private var isLifetime = false
    private var status = 0
    
    @SuppressLint("HandlerLeak")
    inner class PurchaseHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            // arg1 1000 marks a rights check; arg2 is 1 for a true flag and 2 for false, and other
            // arg1 values are ignored.
            when(msg.arg1) {
                1000 -> {
                    checkRights(msg.arg2==1)
                }
            }
        }
    }
    
    init {
        AttrIds.setup(JsonPayloadBuilder)
        EventBus.payCallback = (object : PayCallback {
            override fun onFailure(token: String) {
               tokenLiveData.value = token
            }

            override fun onSuccess() {
                // A payment success triggers an immediate rights check with a true flag, ahead of
                // any delayed retries.
                PayState.paid = true
                val msg = Message.obtain()
                msg.arg1 = 1000
                msg.arg2 = 1
                handler.sendMessage(msg)
                purchaseFlag.value = true
            }
        })
        this.handler = PurchaseHandler(Looper.getMainLooper())
    }
    
    fun vipStatusLiveData(): MutableLiveData<Boolean> {
        return loadFailed
    }

    /**
     * Returns the bindGoodsId of the first goods with this id that has extra; a match without
     * extra is skipped, and no match or no list gives an empty string.
     */
    fun findBindGoodsId(goodsId: String?): String? {
        goodsList?.let {
            for(item in it) {
                if (item.goodsId == goodsId) {
                    val extra = item.extra
                    if (extra != null) {
                        return extra.bindGoodsId
                    }
                }
            }
        }
        return ""
    }
    
    fun recordExpiry(rights: TimedValue) {
        val result = HashMap<String, Int>()
        // an expiry more than ten years away counts as lifetime membership
        if (rights.getTime() - System.currentTimeMillis() > 315360000000L) {
            isLifetime = true
            result[StringDecoder.decode("")] = 1
        } else {
            result[StringDecoder.decode("")] = 0
        }
    }
    
    fun loadGoodsList() {
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    LoadGoodsListCoroutine()
                }
                // Only the first group is used; an empty result or empty first group counts as a
                // failed load, the same as an exception.
                if (result.isNotEmpty() && result[0].goods.isNotEmpty()) {
                    goodsList = result[0].goods
                    // Goods filtered out here are still kept in goodsList for the id lookups.
                    val mainGoods = result[0].goods.filter {
                        it.extra?.isHidden == StringDecoder.decode("")
                    }
                    vipGoodsLiveData.value = mainGoods
                } else {
                    loadFailed.value = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                loadFailed.value = true
            }
        }
    }

    /**
     * Returns the first goods whose extra.detainment matches the decoded marker, else the fallback
     * below, else null when nothing qualifies or the list is not loaded.
     */
    fun pickDefaultGoods(): VipGoods? {
        var defaultGoods: VipGoods? = null
        goodsList?.let {
            for(item in it) {
                if (item.extra != null) {
                    if (item.extra?.detainment == StringDecoder.decode("")) {
                        defaultGoods = item
                        return defaultGoods
                    }
                }
            }
        }
        // otherwise the last goods that has a pay mode and a bound goods id
        goodsList?.let {
            for(item in it) {
                val hasPayMode = hasPayMode(item.goodsId)
                val bindGoodsId = if (hasPayMode) {
                    findBindGoodsId(item.goodsId)
                } else {
                    null
                }
                // Later matches overwrite earlier ones, and an empty bind id from findBindGoodsId
                // does not qualify.
                if (bindGoodsId != null && bindGoodsId.length > 0 && hasPayMode) {
                    defaultGoods = item
                }
            }
        }
        return defaultGoods
    }

    
    fun buy(context: Context, payType: Int, goodsId: String) {
        if (isLifetime) {
            val expiredHint = context.getString(StringIds.alreadyLifetimeVip)
            Lambda.attributes(context, expiredHint, 0)
            return
        }
        // Both values are read from goodsList before launching; bindGoodsId stays null when the
        // goods has no pay mode.
        val hasPayMode = hasPayMode(goodsId)
        val bindGoodsId = if (hasPayMode) {
            findBindGoodsId(goodsId)
        } else {
            null
        }
        viewModelScope.launch {
            buyVip(context, this@PurchaseManager, payType, goodsId, hasPayMode, bindGoodsId)
        }
    }

    fun hasPayMode(goodsId: String): Boolean {
        goodsList?.let {
            for(item in it) {
                if (item.goodsId == goodsId && item.extra != null) {
                    if (item.extra?.payMode == StringDecoder.decode("")) {
                        return true
                    }
                }
            }
        }
        return false
    }

    // retries the rights check after 10 s, 30 s and 60 s, then resets the counter
    fun sendStatusMessage(status: Boolean) {
        val msg = Message.obtain()
        msg.arg1 = 1000
        msg.arg2 = if (status) 1 else 2
        // Trace: failures set the count to 1, 2 and 3 with delays of 10, 30 and 60 s; the fourth
        // failure only resets it to 0 and schedules nothing, so polling stops.
        if (retryCount == 0) {
            handler.sendMessageDelayed(msg, 10000)
            retryCount++
        } else if (retryCount == 1) {
            handler.sendMessageDelayed(msg, 30000)
            retryCount++
        } else if (retryCount == 2) {
            handler.sendMessageDelayed(msg, 60000)
            retryCount++
        } else {
            retryCount = 0
        }
    }

    // drops the pending rights checks; the retries start over
    fun stopRetry() {
        handler.removeCallbacksAndMessages(null)
        retryCount = 0
    }

    /**
     * status plays no part in the check; it is only carried into the retry message, so every retry
     * keeps the same flag.
     */
    fun checkRights(status: Boolean) {
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    vipRightsData()
                }
                // Rights count as granted only for a non-null result whose value is 1.
                if (result != null && result.getValue() == 1) {
                    recordExpiry(result)
                    VipStatusStore.getInstance().saveVipState(
                        AppSdk.getContext(),
                        true
                    )
                    rightsLiveData.value = true
                    retryCount = 0
                } else {
                    VipStatusStore.getInstance().saveVipState(
                        AppSdk.getContext(),
                        false
                    )
                    // Lambda.attributes is called only on the first failure of a round, not on
                    // each retry.
                    if (retryCount == 0) {
                        val appContext = AppSdk.getContext()
                        Lambda.attributes(appContext, StringDecoder.decode(""), 0)
                    }
                    sendStatusMessage(status)
                }
            } catch (e: Exception) {
                // An exception schedules a retry without saving any VIP state.
                sendStatusMessage(status)
            }
        }
    }
}
