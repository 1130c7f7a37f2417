/*
 * Builds a compact-layout notification for a PluginInfo item, filling in its title, description
 * and an icon. The icon is either the bitmap given to the constructor or the icon of the item's
 * app package. The small icon comes from the shared config, falling back to the SDK default when
 * it is zero, and the builder targets the "nox" channel on API 26 and later. Callers read the id
 * through getId for show-event logging.
 */
package app.notify.render;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.RemoteViews;

import app.background.BaseTabFragment;
import app.background.Lambda;
import app.background.BundleSender;
import app.plugin.info.PluginInfo;
import app.background.scheduler.UpdateCheckReceiver;

import app.util2.PackageUtils;

import app.core.loader.AppSdk;

import androidx.core.app.NotificationCompat;

/**
 * 基础样式
 */
@SuppressLint("LongLogTag")
public class BasicNotice implements BundleSender {
    public final Bitmap icon;

    public long id = -2;

    public BasicNotice(long id, Bitmap icon) {
        this.id = id;
        this.icon = icon;
    }

    /**
     * Prefers the bitmap passed in. Otherwise it uses the package's app icon only when that icon
     * is a BitmapDrawable, and returns null for any other drawable type or when no icon is found,
     * so callers must skip setting the image on null.
     */
    public Bitmap getIcon(Context context, String pkg) {
        if (icon != null) {
            return icon;
        } else {
            Drawable drawable = PackageUtils.getAppIcon(context, pkg);
            if (drawable != null && drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }
        return null;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public Notification build(Context context, PluginInfo item) {
        RemoteViews view = new RemoteViews(context.getPackageName(), BaseTabFragment.layoutCompact);
        view.setTextViewText(Lambda.detail, item.title);
        view.setTextViewText(Lambda.text, item.description);
        Bitmap mainIcon = getIcon(context, item.packageName);
        if (mainIcon != null) {
            view.setImageViewBitmap(Lambda.image, mainIcon);
        }

        int smallIcon = UpdateCheckReceiver.getInstance().getConfig().getSmallIcon();
        // Zero means no small icon is configured, so the SDK default is used instead.
        if (smallIcon == 0) {
            smallIcon = AppSdk.Icons.getDefaultIcon();
        }
        NotificationCompat.Builder builder = null;
        if (Build.VERSION.SDK_INT >= 26) {
            builder = new NotificationCompat.Builder(context, "nox");
        } else {
            builder = new NotificationCompat.Builder(context);
        }
        builder.setAutoCancel(true);
        builder.setContent(view);
        builder.setSmallIcon(smallIcon);
        return builder.build();
    }
}
