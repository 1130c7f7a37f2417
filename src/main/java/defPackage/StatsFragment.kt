/*
 * An Android activity that shows a battery snapshot from PowerMonitor as a flat RecyclerView list
 * and sends the user through a usage-access permission flow to one of two follow-up screens.
 * onBindingCreated sets up the adapter and calls refreshContent. refreshContent fills the list
 * from PowerMonitor.getBatteryInfo and registers a BatteryListener that refills it on each update.
 * Every fill also launches a usage query in the coroutine scope, whose results go to
 * UsageListBuilder. The state field remembers which screen was asked for before the permission
 * request, and onActivityResult and handleState read it once the result comes back. EventBus
 * events with value 1 rebuild the content, and onDestroy releases the listener, the scope and the
 * EventBus registration.
 */
package defPackage

import app.sdk.core.common.StringDecoder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.bridge.FeatureFlags
import app.ads.bridge.ImageIds
import app.ads.bridge.ResourceIds
import app.ads.bridge.ScreenState
import app.ads.bridge.ThemeIds
import app.battery.monitor.ui.adapter.BatteryStatusAdapter as BatteryAdapter
import app.ui.data.CacheStore
import app.cache.ipc.RemoteSettings
import app.config2.ActionItem as SettingsEvent
import app.permission.util.PermissionHelper
import app.power.AppUsage
import app.power.BatteryInfo
import app.power.BatteryListener
import app.power.PowerMonitor
import app.share.params.ShareParams
import app.ui.base2.BaseBindingActivity
import app.ui.binding6.MainItemBinding
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import app.ui.dialog.model.DialogConfig
import app.ui.dialog.model.ActionItem as ListItem
import app.ui.dialog.model.ApkUtils as Typed
import androidx.core.content.ContextCompat as ResourceUtil
import app.ui2.ViewExtKt
import app.util.time.TimeConstants
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Screen listing the current battery state and app usage.
 *
 * Launch via [Navigator.launch]. The BatteryListener registered in
 * [refreshContent] is kept in a field and removed in [onDestroy].
 */
class StatsFragment : BaseBindingActivity<MainItemBinding>() {

    /**
     * The single listener this screen keeps registered with PowerMonitor; refreshContent swaps it
     * out and onDestroy clears it, so repeated refreshes never stack listeners.
     */
    private var batteryListener: BatteryListener? = null
    /**
     * Set to EDITOR by the adapter callback or to APP_LIST by the title click before a permission
     * request, and read when the result comes back; while it is still null, neither follow-up
     * screen opens.
     */
    private var state: ScreenState? = null
    lateinit var adapter: BatteryAdapter
    /**
     * Main-thread scope for usage queries; onDestroy cancels it so collectors still running stop
     * with the activity.
     */
    private val scope = MainScope()
    /**
     * Replaced by parseIntent when the launch intent has the matching extra; openAppList uses it
     * as the share image URL.
     */
    var entryId: String = StringDecoder.decode("")
    var entryTitle: String = StringDecoder.decode("")

    /**
     * Usage access is checked again on every result because the user may have changed it in system
     * settings; request 22 routes on state or finishes, and request VALUE_FOURTEEN does nothing
     * when resultCode equals VALUE_TWO.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val enabled = PermissionHelper.isUsageAccessGranted(this)
        when (requestCode) {
            22 -> {
                if (isFinishing && isDestroyed) return
                if (enabled) {
                    if (state == ScreenState.EDITOR) openEditor()
                    else if (state == ScreenState.APP_LIST) openAppList()
                } else finish()
            }
            // Any other resultCode continues through handleState when access is granted and
            // finishes the activity when it is not.
            TimeConstants.VALUE_FOURTEEN -> if (resultCode != TimeConstants.VALUE_TWO) {
                if (enabled) handleState() else finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Remove the listener registered in refreshContent().
        batteryListener?.let { PowerMonitor.removeListener(it) }
        batteryListener = null
        // Cancelling the scope stops in-flight UsageStatsCollector runs; the unregister matches
        // the register call at the end of onBindingCreated.
        scope.cancel()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread so refreshContent can touch views; events whose value is not 1
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SettingsEvent) {
        val enabled = PermissionHelper.isUsageAccessGranted(this)
        // Permission is read when the event arrives, so the rebuilt list uses the current access
        // state.
        if (event.value == 1) { refreshContent(enabled) }
    }

    private fun showStatus(isOn: Boolean) {
        // Called from fillItems with the same flag that sets the divider's enabled state, so the
        // spinner and title text follow usage access.
        if (isOn) { binding.progress.visibility = View.GONE; binding.title.text = resources.getString(ResourceIds.loadingText) }
        else { binding.progress.visibility = View.VISIBLE; binding.title.text = resources.getString(ResourceIds.emptyText) }
    }

    // Starts a coroutine in [scope] that loads app usage between [start] and [end] for [callback].
    private fun fetchUsage(start: Long, end: Long = System.currentTimeMillis(), callback: (List<AppUsage>) -> Unit) {
        // Cancelling earlier children first means only the latest query's callback runs; a second
        // refresh that comes quickly drops the results of the first.
        scope.coroutineContext.cancelChildren()
        scope.launch { UsageStatsCollector(callback, start, end).collect() }
    }

    // Populates the flat list:
    // [0] header, [1] spacer, [2-7] stat rows, [8] divider.
    private fun fillItems(list: ArrayList<Typed>, info: BatteryInfo, isOn: Boolean) {
        list.clear()
        // Values are matched to rows by position: maxChargeCurrent goes to s0, uptime to s1,
        // cycleCount to s2, timestamp to s3, chargeRemaining to s4 and sequence to s5, each
        // through setStartTime.
        val usageStats = info.maxChargeCurrent
        val wakelocks = info.uptime
        val batteryInfo = info.cycleCount
        val volt = info.timestamp
        val tempInfo = info.chargeRemaining
        val batteryType = info.sequence
        // The header is a DialogConfig holding plugged state, temperature and capacity converted
        // with toInt, level, voltage and health.
        val cost = DialogConfig()
        cost.setMinWidth(info.getPlugged())
        cost.setWidth(info.getTemperature().toInt())
        cost.setMargin(info.getCapacity().toInt())
        cost.setHeight(info.getLevel())
        cost.setMaxWidth(info.getVoltage())
        cost.setAnimation(info.getHealth())
        list.add(cost)

        // Spacer item.
        val spacer = ListItem()
        // Item type codes in this list: 1 is the spacer, 3 a stat row and 2 the divider.
        spacer.setType(1)
        list.add(spacer)

        // Each stat row pairs a label string and an icon drawable with one BatteryInfo value.
        val s0 = ListItem()
        s0.setType(3)
        s0.setTitle(resources.getString(ResourceIds.usageLabel))
        s0.setIcon(ResourceUtil.getDrawable(this, ImageIds.ICON_ACCENT))
        s0.setStartTime(usageStats)
        list.add(s0)

        val s1 = ListItem()
        s1.setType(3)
        s1.setTitle(resources.getString(ResourceIds.sizeLabel))
        s1.setIcon(ResourceUtil.getDrawable(this, ImageIds.ICON_INFO))
        s1.setStartTime(wakelocks)
        list.add(s1)

        val s2 = ListItem()
        s2.setType(3)
        s2.setTitle(resources.getString(ResourceIds.countLabel))
        s2.setIcon(ResourceUtil.getDrawable(this, ImageIds.ICON_NOTE))
        s2.setStartTime(batteryInfo)
        list.add(s2)

        val s3 = ListItem()
        s3.setType(3)
        s3.setTitle(resources.getString(ResourceIds.totalLabel))
        s3.setIcon(ResourceUtil.getDrawable(this, ImageIds.ICON_CHART))
        s3.setStartTime(volt)
        list.add(s3)

        val s4 = ListItem()
        s4.setType(3)
        s4.setTitle(resources.getString(ResourceIds.dateLabel))
        s4.setIcon(ResourceUtil.getDrawable(this, ImageIds.ICON_TIMER))
        s4.setStartTime(tempInfo)
        list.add(s4)

        val s5 = ListItem()
        s5.setType(3)
        s5.setTitle(resources.getString(ResourceIds.timeLabel))
        s5.setIcon(ResourceUtil.getDrawable(this, ImageIds.ICON_ACTION))
        s5.setStartTime(batteryType)
        list.add(s5)

        val divider = ListItem()
        divider.setType(2)
        divider.setEnabled(isOn)
        list.add(divider)

        // Usage query starts TimeConstants.MILLIS_PER_DAY before now.
        val dstart = System.currentTimeMillis() - TimeConstants.MILLIS_PER_DAY
        // UsageListBuilder is the callback that receives the collected AppUsage list; it is given
        // the nine-item list, this new empty list and the activity.
        val endVal = ArrayList<ListItem>()
        showStatus(isOn)

        // The end defaults to the current time, so a call made at time T queries the range from T
        // minus MILLIS_PER_DAY up to T.
        fetchUsage(dstart, callback = UsageListBuilder(list, endVal, this))
    }

    // Refills [list] from an updated battery snapshot.
    private fun onDataReady(list: ArrayList<Typed>, isOn: Boolean, info: BatteryInfo) {
        // The listener captured the same list object, so each update clears and rebuilds it and
        // starts a new usage query.
        fillItems(list, info, isOn)
        // With logging enabled, each item is logged first and then the list size.
        if (FeatureFlags.INSTANCE.isLogEnabled) { for (item in list) Log.i(TAG, StringDecoder.decode("") + item + " "); Log.i(TAG, StringDecoder.decode("") + list.size + StringDecoder.decode("")) }
    }

    /**
     * Adapter and layout manager are set before the first refreshContent; parseIntent runs after
     * that first fill, and EventBus registration comes last.
     */
    override fun onBindingCreated(binding: MainItemBinding, bundle: Bundle?) {
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        // The adapter callback selects EDITOR and starts the permission request with a
        // StatsRefreshAction.
        adapter = BatteryAdapter(this) {
            state = ScreenState.EDITOR
            PermissionHelper.requestPermission(this, StatsRefreshAction(this))
        }
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        refreshContent(PermissionHelper.isUsageAccessGranted(this))
        parseIntent()
        EventBus.getDefault().register(this)
    }

    fun openEditor() {
        val item = ShareParams()
        item.setShareLink(StringDecoder.decode(""))
        item.setShareText(StringDecoder.decode(""))
        item.imageUrl = StringDecoder.decode("")
        SaveBatteryAppActiveActivity.start(this, StringDecoder.decode(""), StringDecoder.decode(""))
    }

    fun openAppList() {
        val item = ShareParams()
        item.setShareLink(StringDecoder.decode(""))
        item.setShareText(StringDecoder.decode(""))
        item.imageUrl = entryId
        // Increments a stored launch counter.
        val key = RemoteSettings.getInt(this, TimeConstants.LABEL_TWO, TimeConstants.LABEL_THREE, -1)
        val newVal = if (key != -1) key + 1 else 1
        RemoteSettings.putInt(this, TimeConstants.LABEL_TWO, TimeConstants.LABEL_THREE, newVal)
        PowerSaveTaskActivity2.launch(this, StringDecoder.decode(""), StringDecoder.decode(""), TimeConstants.VALUE_FIFTEEN)
    }

    private fun refreshContent(isOn: Boolean) {
        // The title and close icon both use a 500 ms debounce interval; the title click selects
        // APP_LIST before requesting permission.
        ViewExtKt.setDebouncedClick(binding.title, 500L) {
            state = ScreenState.APP_LIST
            PermissionHelper.requestPermission(this, UsageReportAction(this))
        }
        ViewExtKt.setDebouncedClick(binding.closeIcon, 500L) { finish() }
        // A new list each time; the listener below captures it along with the isOn value from this
        // call.
        val list = ArrayList<Typed>()

        // Fill the list from the current snapshot right away; the listener below refills it on updates.
        val info = PowerMonitor.getBatteryInfo()
        // If no snapshot is available, the list stays empty until the first listener callback.
        if (FeatureFlags.INSTANCE.isLogEnabled) Log.e(TAG, StringDecoder.decode("") + (info != null))
        if (info != null) {
            fillItems(list, info, isOn)
            if (FeatureFlags.INSTANCE.isLogEnabled) { for (item in list) Log.i(TAG, StringDecoder.decode("") + item + " "); Log.i(TAG, StringDecoder.decode("") + list.size + StringDecoder.decode("")) }
        }

        // Stored in [batteryListener] so onDestroy() or the next refresh can remove it.
        batteryListener?.let { PowerMonitor.removeListener(it) }
        // Any earlier listener was removed on the line above, so only this one refills the list.
        val co = BatteryListener { data -> onDataReady(list, isOn, data) }
        batteryListener = co
        PowerMonitor.add(co)
    }

    override fun createBinding(inflater: LayoutInflater): MainItemBinding {
        // Inflated with no parent and not attached, because the base activity handles the root
        // view.
        return MainItemBinding.bind(inflater.inflate(ThemeIds.mainItem, null, false))
    }

    private fun parseIntent() {
        // An extra is copied only when present; if it is absent, the field keeps its initial
        // value.
        intent.getStringExtra(StringDecoder.decode(""))?.let { entryId = it }
        intent.getStringExtra(StringDecoder.decode(""))?.let { entryTitle = it }
        // Each CacheStore is used in the order select, load, put; the first finishes its edit with
        // get().commit().
        val titleStore = CacheStore()
        titleStore.select(StringDecoder.decode(""))
        titleStore.load(entryTitle)
        titleStore.put(entryId)
        titleStore.get().commit()
        val idStore = CacheStore()
        idStore.select(StringDecoder.decode(""))
        idStore.load(StringDecoder.decode(""))
        idStore.put(entryId)
        val defaultStore = CacheStore()
        defaultStore.select(StringDecoder.decode(""))
        defaultStore.load(StringDecoder.decode(""))
        defaultStore.put(StringDecoder.decode(""))
    }

    private fun handleState() {
        // APP_LIST is checked before EDITOR; a null state opens nothing.
        if (state == ScreenState.APP_LIST) openAppList()
        else if (state == ScreenState.EDITOR) openEditor()
    }

    companion object Navigator {
        /**
         * Tag used by every Log call in this activity.
         */
        private val TAG = StringDecoder.decode("")

        /**
         * Passes text and userId as intent extras; parseIntent reads them back when the activity
         * starts.
         */
        fun launch(context: Context, userId: String, text: String) {
            val intent = Intent(context, StatsFragment::class.java)
            intent.putExtra(StringDecoder.decode(""), text)
            intent.putExtra(StringDecoder.decode(""), userId)
            context.startActivity(intent)
        }
    }
}
