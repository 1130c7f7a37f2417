/*
 * Plays a cleaning animation for a fixed time and then opens DetailActivity2. start() puts an int
 * type and a long time into the launching intent. onBindingCreated reads both back, makes the
 * status bar translucent and calls initView. initView runs one main-thread coroutine that sets the
 * title and status text for the type, waits three seconds, opens the detail screen with the time
 * and label, and finishes. onDestroy stops the animation and cancels that coroutine.
 */
package defPackage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.ui.base2.BaseBindingActivity
import app.ui.base2.StatusBarPadding
import app.notice.LayoutResIds
import app.ui.core.res.binding.EventBus
import app.sdk.core.common.StringDecoder
import app.clean.scan.ScanType
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CommonCleaningActivity : BaseBindingActivity<EventBus>() {
    /**
     * Read from the intent's type extra and used only by initView to choose the texts and
     * ScanType.
     */
    var cleanType: Int = 0
        private set
    
    var label: String = StringDecoder.decode("")
    /**
     * Read from the intent's time extra and passed unchanged to DetailActivity2.
     */
    private var time: Long = 0L

    /**
     * Scope on the main dispatcher, owned by this activity and cancelled in onDestroy.
     */
    private val scope = MainScope()

    companion object {
        @JvmField
        val KEY_TYPE: String = StringDecoder.decode("")
        @JvmField
        val KEY_TIME: String = StringDecoder.decode("")
        fun start(context: Context, time: Long, type: Int) {
            val intent = Intent(context, CommonCleaningActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), type)
            intent.putExtra(StringDecoder.decode(""), time)
            context.startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.animView.cancelAnimation()
        // If the activity is destroyed during the three-second delay, cancelling here stops the
        // coroutine, so DetailActivity2 is never opened and finish() is not reached.
        scope.cancel()
    }

    override fun createBinding(inflater: LayoutInflater): EventBus {
        return EventBus.inflate(inflater)
    }

    fun selectType(type: ScanType) {
    }

    fun initView() {
        scope.launch {
            binding.animView.playAnimation()
            binding.loadingView.visibility = View.GONE
            binding.titleText.text = getString(LayoutResIds.cleaningTitle)
            // Values other than 0, 1, 2, 4 and 5 go to the else branch. For example, 3 shows the
            // audio label and passes ScanType.AUDIO. Case 5 also replaces the title set just
            // above.
            when (cleanType) {
                0 -> {
                    binding.statusText.text = StringDecoder.decode("")
                    selectType(ScanType.QQ)
                }

                1 -> {
                    binding.statusText.text = getString(LayoutResIds.imageLabel)
                    selectType(ScanType.IMAGE)
                }

                2 -> {
                    binding.statusText.text = getString(LayoutResIds.documentLabel)
                    selectType(ScanType.DOCUMENT)
                }

                4 -> {
                    binding.statusText.text = StringDecoder.decode("")
                    selectType(ScanType.WECHAT)
                }

                5 -> {
                    binding.statusText.text = getString(LayoutResIds.fileCleaningLabel)
                    binding.loadingView.visibility = View.GONE
                    binding.titleText.text = getString(LayoutResIds.fileCleaningTitle)
                    selectType(ScanType.DOCUMENT)
                }

                else -> {
                    binding.statusText.text = getString(LayoutResIds.audioLabel)
                    selectType(ScanType.AUDIO)
                }
            }
            label = StringDecoder.decode("")
            // Suspends without blocking the main thread. Cancellation from onDestroy ends the
            // coroutine at this point.
            delay(3000)
            DetailActivity2.LAUNCHER.start(this@CommonCleaningActivity, StringDecoder.decode(""), time, StringDecoder.decode(""), label)
            // Closing this screen means pressing back on the detail screen does not return to the
            // animation.
            finish()
        }
    }

    override fun onBindingCreated(binding: EventBus, savedInstanceState: Bundle?) {
        QMUIStatusBarHelper.translucent(this)
        StatusBarPadding.apply(binding)
        // With no intent or no extra, cleanType is 0, which selects the first branch.
        cleanType = intent?.getIntExtra(KEY_TYPE, 0) ?: 0
        time = intent?.getLongExtra(KEY_TIME, 0L) ?: 0L
        initView()
    }
}
