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

import u9b0u989u9c1u987u9a8u9b8u9bfu9bfu995.u9b7u9a4.u9b0u987.u9a4u9beu9beu9beu9cd_2;

/**
 * 扩展样式
 */
@SuppressLint("LongLogTag")
public class ExpandedNotice extends BasicNotice {
    /**
     * Shown only in the expanded layout; createSender picks this class only when a big icon is
     * present.
     */
    public final Bitmap bigIcon;

    public ExpandedNotice(long id, Bitmap icon, Bitmap bigIcon) {
        super(id, icon);
        this.bigIcon = bigIcon;
    }

    @Override
    public Notification build(Context context, PluginInfo item) {
        // Both layouts get the same title, summary and main icon, so the collapsed and expanded
        // views match.
        RemoteViews view = new RemoteViews(context.getPackageName(), BaseTabFragment.layoutCompact);
        RemoteViews viewExpand = new RemoteViews(context.getPackageName(), BaseTabFragment.layoutExpanded);
        view.setTextViewText(Lambda.detail, item.title);
        view.setTextViewText(Lambda.text, item.summary);
        viewExpand.setTextViewText(Lambda.detail, item.title);
        viewExpand.setTextViewText(Lambda.text, item.summary);
        Bitmap mainIcon = getIcon(context, item.packageName);
        if (mainIcon != null) {
            view.setImageViewBitmap(Lambda.image, mainIcon);
            viewExpand.setImageViewBitmap(Lambda.image, mainIcon);
        }
        // The constructor accepts null, so the big image is set only when one exists.
        if (bigIcon != null) {
            viewExpand.setImageViewBitmap(Lambda.kind, bigIcon);
        }

        // Same channel rule as BasicNotice: the "nox" channel is needed from API 26.
        u9a4u9beu9beu9beu9cd_2.u9a1u9b7u9cdu9aau9a6 builder = null;
        if (Build.VERSION.SDK_INT >= 26) {
            builder = new u9a4u9beu9beu9beu9cd_2.u9a1u9b7u9cdu9aau9a6(context, "nox");
        } else {
            builder = new u9a4u9beu9beu9beu9cd_2.u9a1u9b7u9cdu9aau9a6(context);
        }
        builder.রই(true);
        // The compact view is passed to two builder calls, and the expanded view is passed
        // separately below.
        builder.তাাা্(view);
        builder.সডই(view);
        int smallIcon = UpdateCheckReceiver.getInstance().getCache().getSmallIcon();
        if (smallIcon == 0) {
            smallIcon = AppSdk.Icons.getDefaultIcon();
        }
        builder.সউ্সদপসদ(smallIcon);
        builder.রউুইনসিিক(viewExpand);
        Notification notification = builder.ডুাদকরাড();
        // bigContentView exists from API 16, so the expanded layout is also set directly on the
        // built notification.
        if (Build.VERSION.SDK_INT >= 16) {
            notification.bigContentView = viewExpand;
        }
        return notification;
    }
}
