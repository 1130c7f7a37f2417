/*
 * Shows a list of running apps from PowerMonitor and lets the user open each app's details screen.
 * Callers open it through start, which passes a title and subtitle as intent extras.
 * onBindingCreated sets up the status bar, the list and the back button, then reads the extras and
 * sends a ShareParams event built from them. Every onResume reloads the list off the main thread,
 * and an empty or null result closes the screen. The items list is shared with the adapter, so it
 * is changed in place and then the adapter is told to redraw.
 */
package defPackage

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.power.PowerMonitor
import app.power.RunningApp
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import app.share.params.ShareParams
import app.ui.base2.BaseBindingActivity
import app.ui.list.res.ResourceIds
import app.ui.binding2.FragmentListBinding
import app.ui.list.item.binding.ItemClickBinder
import app.sdk.core.common.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.drakeet.multitype.MultiTypeAdapter

class SaveBatteryAppActiveActivity : BaseBindingActivity<FragmentListBinding>() {

    companion object {
        /**
         * readIntentExtras reads these extras back once the screen's binding exists.
         */
        fun start(context: Context, title: String, subtitle: String) {
            val i = Intent(context, SaveBatteryAppActiveActivity::class.java)
            i.putExtra(StringDecoder.decode(""), title)
            i.putExtra(StringDecoder.decode(""), subtitle)
            context.startActivity(i)
        }
    }

    private lateinit var adapter: MultiTypeAdapter
    /**
     * The adapter is built on this same list instance, so it only sees new data if the list is
     * changed in place.
     */
    private val items = ArrayList<RunningApp>()
    private var extraTitle = StringDecoder.decode("")
    private var extraSubtitle = StringDecoder.decode("")
    /**
     * MainScope runs its work on the main thread, and onDestroy cancels it so a load still running
     * cannot touch a destroyed screen.
     */
    private var scope: CoroutineScope = MainScope()

    override fun createBinding(inflater: LayoutInflater): FragmentListBinding {
        return FragmentListBinding.inflate(layoutInflater)
    }

    override fun onBindingCreated(binding: FragmentListBinding, savedInstanceState: Bundle?) {
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setupRecycler(binding)
        setupListeners(binding)
        // Item clicks read extraTitle and extraSubtitle at click time, so they get the values set
        // here even though the list is set up first.
        readIntentExtras()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the list when the user comes back from an app's
        // details screen.
        loadRunningAppList()
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
        items.clear()
    }

    private fun setupRecycler(binding: FragmentListBinding) {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = MultiTypeAdapter(items)
        // For each row, a click first sends an event with the current extras and then opens the
        // details screen for that row's package.
        adapter.register(RunningApp::class.java, object : ItemClickBinder() {
            override fun onItemClick(data: RunningApp) {
                val clickParams = ShareParams()
                clickParams.setCategory(StringDecoder.decode(""))
                clickParams.subtitle = extraSubtitle
                clickParams.setLinkUrl(extraTitle)
                clickParams.build().send()
                val launchIntent = Intent(PowerMonitor.getAppDetailsIntent(data.packageName))
                startActivity(launchIntent)
            }
        })
        binding.recyclerView.adapter = adapter
    }

    private fun setupListeners(binding: FragmentListBinding) {
        binding.backButton.setOnClickListener { _ ->
            this@SaveBatteryAppActiveActivity.finish()
        }
    }

    private fun readIntentExtras() {
        intent.getStringExtra(StringDecoder.decode(""))?.let { extraTitle = it }
        intent.getStringExtra(StringDecoder.decode(""))?.let { extraSubtitle = it }

        if (extraSubtitle == StringDecoder.decode("")) {
            binding.textView.setText(getString(ResourceIds.resEmptySubtitle))
        } else {
            binding.textView.setText(getString(ResourceIds.resSubtitle))
        }

        val shareParams = ShareParams()
        shareParams.setCategory(StringDecoder.decode(""))
        shareParams.subtitle = extraSubtitle
        shareParams.setLinkUrl(extraTitle)
        shareParams.build().send()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadRunningAppList() {
        scope.launch {
            // Only the fetch runs on the IO dispatcher; the rest of the coroutine carries on on
            // the main thread, where the adapter may be updated.
            val currentList = withContext(Dispatchers.IO) {
                PowerMonitor.getRunningApps()
            }
            // Nothing left to show: close the screen.
            if (currentList.isNullOrEmpty()) {
                finish()
                return@launch
            }
            // Clearing and refilling swaps the contents while keeping the list the adapter holds.
            items.clear()
            items.addAll(currentList)
            adapter.notifyDataSetChanged()
        }
    }
}
