/*
 * Shows a vertical looping carousel of running apps with a one-shot animation on top, then hands
 * off to a dialog and closes. The app list is loaded on the IO dispatcher and put into the adapter
 * on the main thread. When the animation ends, the carousel scrolls to the last item. Once
 * scrolling settles, startVerify fades the carousel out, opens the dialog and finishes. The back
 * button and the close button both go through closeActivity, and the coroutine scope is cancelled
 * in onDestroy.
 */
package defPackage

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.shared.stub.util.animation.FadeAnimator
import app.ads.bridge.carousel.Orientation
import app.ads.bridge.carousel.transform.PageTransformer
import app.power.RunningApp
import app.power.PowerMonitor
import app.config2.ActionItem as SettingsEvent
import app.cache.ipc.RemoteSettings
import org.greenrobot.eventbus.EventBus
import app.ui.base.BindingViewHolder
import androidx.viewbinding.ViewBinding
import app.ui.base2.BaseBindingActivity
import app.ui.binding6.AnimationItemBinding
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import app.ui.data.CacheStore
import app.util.time.TimeConstants
import app.battery.adapter.AppCarouselAdapter as BatteryAdapter
import app2.ui.widget.LoopingAdapter
import app.sdk.core.common.StringDecoder
import contracts.DeviceConfig
import contracts.Navigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PowerSaveTaskActivity2 : BaseBindingActivity<AnimationItemBinding>(), CarouselView.Listener<BindingViewHolder<ViewBinding>> {

    /**
     * Created in onBindingCreated before the load and the animation start, because both read it;
     * the carousel gets it wrapped in LoopingAdapter.
     */
    private lateinit var adapter: BatteryAdapter
    /**
     * Updated by onSelected and compared with the last item index when the animation ends.
     */
    private var position: Int = 0
    /**
     * Replaced from the intent in readIntentExtras, and keeps its initial value if that extra is
     * missing.
     */
    private var appName: String = StringDecoder.decode("")
    private var packageName = StringDecoder.decode("")
    private val fadeAnimator = FadeAnimator()
    /**
     * Uses the main dispatcher, so loadAppInfo's callback touches the adapter on the UI thread;
     * cancelling it drops a load that finishes late.
     */
    private val scope = MainScope()


    override fun onBackPressed() {
        closeActivity()
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    /**
     * Posts the event before finishing whenever the user dismisses the screen; the startVerify
     * path finishes without posting it.
     */
    fun closeActivity() {
        EventBus.getDefault().post(SettingsEvent(false, 0))
        finish()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindingCreated(binding: AnimationItemBinding, savedInstanceState: Bundle?) {
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        adapter = BatteryAdapter(this@PowerSaveTaskActivity2)
        intent.getIntExtra(TimeConstants.getLabelOne(), 0)

        binding.carousel.setOrientation(Orientation.VERTICAL)
        binding.carousel.setListener(this@PowerSaveTaskActivity2)
        binding.carousel.setAdapter(LoopingAdapter.wrap(adapter))
        binding.carousel.setItemTransitionTimeMillis(200)
        binding.carousel.setItemTransformer(PageTransformer().setScale(1f).create())
        binding.carousel.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Each settle runs startVerify, which is how the scroll started when the animation
                // ends leads to the dialog.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    handleIdle(this@PowerSaveTaskActivity2, binding.carousel)
                }
            }
        })
        // Swallows drag gestures so the carousel can only be moved programmatically
        binding.carousel.setOnTouchListener { _, motionEvent -> motionEvent?.action == MotionEvent.ACTION_MOVE }
        // Posted so the animation view is attached before its asset is set and playback starts.
        binding.animationView.post { setupAnimationView(binding, this@PowerSaveTaskActivity2) }
        // A null result leaves the adapter empty.
        loadAppInfo { apps ->
            apps?.let {
                adapter.setItems(it)
            }
        }
        binding.imageView.setOnClickListener { onCloseClick(this@PowerSaveTaskActivity2, it) }

        // Stores true through RemoteSettings under the keys returned by TimeConstants.
        RemoteSettings.putBoolean(this@PowerSaveTaskActivity2, TimeConstants.getKeyName(), TimeConstants.getKeyValue(), true)
        readIntentExtras()
    }

    /**
     * Passes the app name, the package name and the current item count to the dialog, and finishes
     * only after the fade-out completes.
     */
    private fun startVerify(view: View) {
        fadeAnimator.animateOut(this@PowerSaveTaskActivity2, view) {
            Navigator.FACTORY.get().showDialog(this@PowerSaveTaskActivity2, appName, packageName, adapter.items.size, DeviceConfig.INSTANCE.instance.isEnabled(), false)
            finish()
        }
    }

    override fun onSelected(viewHolder: BindingViewHolder<ViewBinding>, position: Int) {
        this.position = position
    }

    /**
     * PowerMonitor.getRunningApps runs on the IO dispatcher, and the callback resumes on the main
     * thread inside the scope.
     */
    private fun loadAppInfo(callback: (apps: List<RunningApp>?) -> Unit) {
        scope.launch {
            val info = withContext(Dispatchers.IO) {
                PowerMonitor.getRunningApps()
            }
            callback(info)
        }
    }

    override fun createBinding(inflater: LayoutInflater): AnimationItemBinding {
        return AnimationItemBinding.inflate(layoutInflater, null, false)
    }

    companion object {

        /**
         * The extra keys used here must match the ones readIntentExtras and onBindingCreated read.
         */
        fun launch(context: Context, appName: String, packageName: String, position: Int) {
            context.startActivity(Intent(context, PowerSaveTaskActivity2::class.java).apply {
                putExtra(TimeConstants.getLabelOne(), position)
                putExtra(StringDecoder.decode(""), packageName)
                putExtra(StringDecoder.decode(""), appName)
            })
        }

        private fun onCloseClick(activity: PowerSaveTaskActivity2, view: View) {
            activity.closeActivity()
        }

        private fun handleIdle(activity: PowerSaveTaskActivity2, view: View) {
            activity.startVerify(view)
        }

        private fun setupAnimationView(binding: AnimationItemBinding, activity: PowerSaveTaskActivity2) {
            binding.animationView.setImageAssetsFolder(StringDecoder.decode(""))
            binding.animationView.setAnimation(StringDecoder.decode(""))
            binding.animationView.loop(false)
            binding.animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    val adapter = activity.adapter
                    // Example with 5 items: max is 4. From position 1 the carousel smooth-scrolls
                    // to 4, and the idle listener then calls startVerify. At position 4 no scroll
                    // would happen, so handleIdle is called directly. With an empty list, max is
                    // -1, so that direct branch is taken as well.
                    val max = adapter.items.size - 1
                    if (activity.position < max) {
                        binding.carousel.smoothScrollToPosition(max)
                    } else {
                        return handleIdle(activity, binding.carousel)
                    }
                }
            })
            binding.animationView.playAnimation()
        }

    }

    /**
     * Each name is overwritten only when its extra is present. The resulting appName is then
     * written through CacheStore and committed.
     */
    private fun readIntentExtras() {
        intent.getStringExtra(StringDecoder.decode(""))?.let {
            appName = it
        }

        intent.getStringExtra(StringDecoder.decode(""))?.let {
            packageName = it
        }

        CacheStore().apply {
            select(StringDecoder.decode(""))
            load(StringDecoder.decode(""))
            put(appName)
            get().commit()
        }
    }

}
