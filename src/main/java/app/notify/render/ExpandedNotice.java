/*
 * Extends the basic notice with a second, expanded layout. Both layouts get the same title,
 * description and main icon, and only the expanded one shows bigIcon. The notification carries the
 * compact view as its normal content and the expanded view as its big content, using the same
 * channel and small-icon fallback as BasicNotice.
 */
package app.notify.render;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import app.background.BaseTabFragment;
import app.background.Lambda;
import app.plugin.info.PluginInfo;
import app.background.scheduler.UpdateCheckReceiver;

import app.core.loader.AppSdk;

import androidx.core.app.NotificationCompat;

/**
 * 扩展样式
 */
@SuppressLint("LongLogTag")
public class ExpandedNotice extends BasicNotice {
    public final Bitmap bigIcon;

    public ExpandedNotice(long id, Bitmap icon, Bitmap bigIcon) {
        super(id, icon);
        this.bigIcon = bigIcon;
    }

    @Override
    public Notification build(Context context, PluginInfo item) {
        RemoteViews view = new RemoteViews(context.getPackageName(), BaseTabFragment.layoutCompact);
        RemoteViews viewExpand = new RemoteViews(context.getPackageName(), BaseTabFragment.layoutExpanded);
        view.setTextViewText(Lambda.detail, item.title);
        view.setTextViewText(Lambda.text, item.description);
        viewExpand.setTextViewText(Lambda.detail, item.title);
        viewExpand.setTextViewText(Lambda.text, item.description);
        Bitmap mainIcon = getIcon(context, item.packageName);
        if (mainIcon != null) {
            view.setImageViewBitmap(Lambda.image, mainIcon);
            viewExpand.setImageViewBitmap(Lambda.image, mainIcon);
        }
        // When this class is constructed with a null bigIcon, the kind image is left unset.
        // NotificationHelper.createSender only picks this class when bigIcon is non-null.
        if (bigIcon != null) {
            viewExpand.setImageViewBitmap(Lambda.kind, bigIcon);
        }

        NotificationCompat.Builder builder = null;
        if (Build.VERSION.SDK_INT >= 26) {
            builder = new NotificationCompat.Builder(context, "nox");
        } else {
            builder = new NotificationCompat.Builder(context);
        }
        builder.setAutoCancel(true);
        builder.setCustomContentView(view);
        builder.setContent(view);
        int smallIcon = UpdateCheckReceiver.getInstance().getConfig().getSmallIcon();
        if (smallIcon == 0) {
            smallIcon = AppSdk.Icons.getDefaultIcon();
        }
        builder.setSmallIcon(smallIcon);
        builder.setCustomBigContentView(viewExpand);
        Notification notification = builder.build();
        // On API 16 and later, bigContentView is also set directly on the built notification,
        // after setCustomBigContentView, so the expanded layout is attached to the built object
        // itself.
        if (Build.VERSION.SDK_INT >= 16) {
            notification.bigContentView = viewExpand;
        }
        return notification;
    }
}
