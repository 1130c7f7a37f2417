/*
 * Builds and refreshes a battery notification whose custom RemoteViews show charging or
 * discharging details and a button leading into the app. show() creates the "normal" channel on
 * Android O and later, configures the shared builder and posts notification id 0. Each
 * createViews() call reads battery info from PowerMonitor, recomputes sLevel, fills the views and
 * registers one BatteryListener on its first call. Later battery callbacks go through
 * onBatteryChanged, which repaints and reposts only on a relevant change. sLevel and mBatteryInfo
 * are the state that updateViews and addAction read, so they must be set before those run.
 */
package app.init

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.fileopener.SizeFormatter
import contracts.DeviceConfig
import contracts.Navigator
import app.share.params.ShareParams
import app.power.BatteryInfo
import app.power.BatteryListener
import app.power.BatteryStatus
import app.power.PowerMonitor
import com.velvoro.fengpansqaorcts.R

class NotificationHelper(val context: Context) {
    var tag = "NotificTools"
    val LEVEL_CHARGE = 1
    val LEVEL_NORMAL = 2
    /**
     * Holds either LEVEL_CHARGE or LEVEL_NORMAL and starts as LEVEL_NORMAL; it selects the texts,
     * the analytics label and the button's target screen.
     */
    var sLevel = LEVEL_NORMAL
    var mBatteryInfo: BatteryInfo? = null
    /**
     * Stays null until the first createViews() call; the null check there keeps PowerMonitor from
     * receiving a second listener from this instance.
     */
    var batteryListener: BatteryListener? = null
    val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Repaints only when the state switches between charging and not charging, or when no info is
     * stored yet or its health differs. For example, a level change from 50 to 51 while
     * discharging, with the same health, does nothing. Each repaint passes showNotify=true, so the
     * notification is reposted.
     */
    fun onBatteryChanged(viewNotification:RemoteViews?=null,batteryInfo: BatteryInfo) {
        val level: Int = getLevel(batteryInfo)
        if (sLevel != level) {
            mBatteryInfo = batteryInfo
            sLevel = level
            updateViews(viewNotification,true)
        } else if (mBatteryInfo == null || mBatteryInfo!!.health != batteryInfo.health) {
            mBatteryInfo = batteryInfo
            updateViews(viewNotification,true)
        }
    }

    fun getLevel(batteryInfo: BatteryInfo?): Int {
        // Only a charging status gives LEVEL_CHARGE; null info or any other status gives
        // LEVEL_NORMAL.
        return if (BatteryStatus.BATTERY_STATUS_CHARGING === batteryInfo?.status) {LEVEL_CHARGE} else LEVEL_NORMAL
    }

    /**
     * Sends a click analytics event for the current state, then builds the button's PendingIntent.
     * The target is the home screen when the state's check fails (hasPermission while charging,
     * isSupported otherwise); otherwise it is the settings screen with extra cold-start extras.
     * With request code 0 and FLAG_UPDATE_CURRENT, a later call for the same screen replaces the
     * extras of the existing PendingIntent.
     */
    fun addAction(): PendingIntent {
        // FLAG_IMMUTABLE exists only from API 23, so older versions get FLAG_UPDATE_CURRENT alone.
        val flag = if (Build.VERSION.SDK_INT >= 23) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val value: String
        val available: Boolean
        if (sLevel == LEVEL_CHARGE) {
            val params= ShareParams()
            params.title = "FunctionEntranceClick"
            params.setShareText("Batterycharg")
            params.description = tag
            params.build().send()
            value = "Batterycharg"
            available = DeviceConfig.INSTANCE.instance.hasPermission()
        } else {
            val params=ShareParams()
            params.title = "FunctionEntranceClick"
            params.setShareText("Savepower")
            params.description = tag
            params.build().send()
            value = "Savepower"
            available = DeviceConfig.INSTANCE.instance.isSupported()
        }
        // Feature not available: open the main screen without the cold-start extras
        if (!available) {
            val intent = Navigator.FACTORY.get().getHomeIntent(context)
            intent.action = Intent.ACTION_MAIN
            intent.putExtra("from_source", "NotificTools")
            intent.putExtra("flag", value)
            return PendingIntent.getActivity(context, 0, intent, flag)
        }
        val intent = Navigator.FACTORY.get().getSettingsIntent(context)
        intent.action = Intent.ACTION_MAIN
        intent.putExtra("from_source", "NotificTools")
        intent.putExtra("flag", value)
        intent.putExtra("killAppCount", 0)
        intent.putExtra("inColdTime", true)
        return PendingIntent.getActivity(context, 0, intent, flag)
    }

    /**
     * Fills the five text fields and the button intent from sLevel and mBatteryInfo; each text
     * falls back to an empty string when no info is stored. With null views, only the analytics
     * event is sent and, if showNotify is true, the notification is reposted.
     */
    fun updateViews(viewNotification: RemoteViews?,showNotify:Boolean) {
        val remainTime: String
        val temperature: String
        val capacity: String
        val title: String
        val viewsBtnText: String
        if (sLevel == LEVEL_CHARGE) {
            val params=ShareParams()
            params.title = "FunctionEntranceShow"
            params.setShareText("Batterycharg")
            params.description = tag
            params.build().send()
            remainTime = if (mBatteryInfo != null) {SizeFormatter.formatDuration(mBatteryInfo!!.flags.toLong())} else ""
            // Integer division drops the remainder, so a value of 253 gives "25°C".
            temperature = if (mBatteryInfo != null) ((mBatteryInfo!!.cycleCount) / 10).toString() + "°C" else ""
            capacity = if (mBatteryInfo != null) "" + mBatteryInfo!!.level + "%" else ""
            title = "预计充满时长"
            viewsBtnText = "充电优化"
        } else {
            val params=ShareParams()
            params.title = "FunctionEntranceShow"
            params.setShareText("Savepower")
            params.description = tag
            params.build().send()
            remainTime = if (mBatteryInfo != null) {
                SizeFormatter.formatDuration(mBatteryInfo!!.level.toLong())
            } else ""
            temperature = if (mBatteryInfo != null) ((mBatteryInfo!!.cycleCount)/ 10).toString() + "°C" else ""
            capacity = if (mBatteryInfo != null) "" + mBatteryInfo!!.level + "%" else ""
            title = "预计可用时长"
            viewsBtnText = "一键省电"
        }
        viewNotification?.setTextViewText(R.id.title, title)
        viewNotification?.setTextViewText(R.id.subtitle, remainTime)
        viewNotification?.setTextViewText(R.id.temperature, temperature)
        viewNotification?.setTextViewText(R.id.level, capacity)
        viewNotification?.setTextViewText(R.id.button, viewsBtnText)
        viewNotification?.setOnClickPendingIntent(R.id.button, addAction())
        // Reposting builds two fresh view sets through createViews(), which calls updateViews with
        // showNotify=false, so the repaint does not trigger another repost.
        if(showNotify){
            mBuilder.setCustomContentView(createViews())
            mBuilder.setCustomBigContentView(createViews())
            mNotificationManager.notify(0, mBuilder.build())
        }
    }


     /**
      * Does nothing when DeviceConfig reports the feature disabled. The channel is created on
      * every call, and creating a channel id that already exists does not fail.
      */
     fun show(){
        if (!DeviceConfig.INSTANCE.instance.isEnabled()) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel = NotificationChannel("normal", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
            mNotificationManager.createNotificationChannel(mChannel)
        }
        mBuilder.setSmallIcon(R.drawable.icon)
            .setContentTitle(context.getString(R.string.app_name))
            .setCustomContentView(createViews())
            .setCustomBigContentView(createViews())
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentIntent(addAction2())
            .setNumber(-1)
            .setOngoing(false)
            .setAutoCancel(true)
        // Id 0 is the same id used in updateViews, so every post replaces this one notification.
        mNotificationManager.notify(0,mBuilder.build())
    }

    val mBuilder = NotificationCompat.Builder(context, "normal")
    /**
     * Overwrites mBatteryInfo and sLevel with PowerMonitor's current reading before filling the
     * new views.
     */
    fun createViews(): RemoteViews = RemoteViews(context.packageName, R.layout.notification_battery).also {
        mBatteryInfo = PowerMonitor.getBatteryInfo()
        sLevel = getLevel(mBatteryInfo)
        updateViews(it,false)
        // The first call registers the one listener, tied to these views; a redraw posts fresh views.
        if (batteryListener == null) batteryListener = BatteryListener { batteryInfo: BatteryInfo -> onBatteryChanged(it,batteryInfo) }.also { l -> PowerMonitor.add(l) }
    }

    /**
     * Tapping the notification body opens the app's launcher activity, using the same flag choice
     * as addAction.
     */
    fun addAction2(): PendingIntent {
        val flag = if (Build.VERSION.SDK_INT >= 23) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        return PendingIntent.getActivity(
            context,
            0,
            context.packageManager.getLaunchIntentForPackage(context.packageName),
            flag
        )
    }

}
