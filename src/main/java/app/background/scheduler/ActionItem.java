/*
 * Decides whether a plugin prompt may be scheduled, then shows it as a notification once its two
 * optional images have been fetched. process checks the base class, SDK readiness, the info's
 * validity and a cooldown. doSchedule starts up to two image loads through a StringDecoder, and
 * each load finishes by setting its own flag under a lock on this object. The load that completes
 * second posts the shared BundleSender to a main-thread Handler, which calls showIfAllowed to
 * display the notification and record when it was shown.
 */
package app.background.scheduler;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import app.background.Callback;
import app.background.StringDecoder;
import app.plugin.info.PluginInfo;
import app.launch2.EventBundles;
import app.analytics.events.logging.EventLogger;
import app.launch.NotificationReceiver;
import app.notify.render.NotificationHelper;
import app.util.PromptPolicy;
import app.core.loader.AppSdk;

public class ActionItem extends BackgroundScheduler {
    public Bitmap bannerBitmap;
    public boolean textPending;
    public Bitmap iconBitmap;
    public boolean checksumPending;
    /**
     * Bound to the main looper, so the notification is built and shown on the UI thread whichever
     * thread the image callbacks run on; only messages whose what is 1 are acted on.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                BundleSender bundle = (BundleSender) msg.obj;
                showIfAllowed(ActionItem.this.context, bundle);
            }
        }
    };

    public ActionItem(Context context, String tag) {
        super(context, tag);
    }

    @Override
    public boolean process(PluginInfo info) {
        // A failed base check or an SDK that is not ready returns early; otherwise both validity
        // and cooldown must hold.
        if (!super.process(info)) {
            return false;
        }
        if (!AppSdk.isReady()) {
            return false;
        }
        boolean valid = info.isValid();
        boolean shownWith = PromptPolicy.isCooldownOver(this.context, info);
        return valid && shownWith;
    }

    @Override
    public void doSchedule(final Context context, final PluginInfo info,
                           final PendingIntent intent, Callback<Context> callback) {
        String str = info.iconUrl;
        // checksum names the image that ends up in iconBitmap, and iconUrl the one that ends up in
        // bannerBitmap.
        boolean isEmpty = TextUtils.isEmpty(info.checksum);
        boolean isEmpty2 = TextUtils.isEmpty(str);

        // A flag is set once its image has finished (or needs no loading);
        // the bundle is sent when both are set.
        this.checksumPending = isEmpty;
        this.textPending = isEmpty2;

        final StringDecoder builderBuild = CacheStore.getInstance().getBuilder().build();
        final PendingIntent oinIntent = NotificationReceiver.pendingOin(context, info, getStartMillis(), getTag());
        // The bundle starts with whatever bitmaps these fields hold now; the load callbacks
        // overwrite its bitmap fields before it is sent.
        final BundleSender bundle = new BundleSender(info, intent, oinIntent,
                this.iconBitmap, this.bannerBitmap, getStartMillis(), getTag());

        if (!isEmpty) {
            if (builderBuild != null) {
                builderBuild.load(context, info.checksum, new StringDecoder.ImageLoadCallback() {
                    @Override
                    public void onLoaded(Bitmap bitmap) {
                        // In these callbacks the last argument to createImagePreloadBundle is 1 on
                        // success and 0 on failure.
                        EventLogger.logEvent(67305333, EventBundles.createImagePreloadBundle(bundle.timestamp, info.checksum, 1), true);
                        bundle.iconBitmap = bitmap;
                        synchronized (ActionItem.this) {
                            ActionItem.this.checksumPending = true;
                            ActionItem.this.iconBitmap = bitmap;
                            // Example: checksum set and iconUrl empty gives checksumPending false
                            // and textPending true; this load sets checksumPending true, sees
                            // textPending true, sends the bundle and sets checksumPending back to
                            // false.
                            if (ActionItem.this.textPending) {
                                handler.sendMessage(handler.obtainMessage(1, bundle));
                                ActionItem.this.checksumPending = false;
                            }
                        }
                    }

                    @Override
                    public void onError(String str) {
                        // Falls back to the app's own icon for this scheduler and the bundle.
                        ActionItem.this.iconBitmap = BitmapFactory.decodeResource(context.getResources(), context.getApplicationInfo().icon);
                        bundle.iconBitmap = ActionItem.this.iconBitmap;
                        synchronized (ActionItem.this) {
                            ActionItem.this.checksumPending = true;
                            if (ActionItem.this.textPending) {
                                handler.sendMessage(handler.obtainMessage(1, bundle));
                                ActionItem.this.checksumPending = false;
                            }
                        }
                        EventLogger.logEvent(67305333, EventBundles.createImagePreloadBundle(bundle.timestamp, info.checksum, 0), true);
                    }
                });
            }
        }

        if (!isEmpty2 && builderBuild != null) {
            // Mirrors the icon load with the roles of the two flags swapped; on error no fallback
            // bitmap is set, so the banner stays as the bundle was built.
            builderBuild.load(context, str, new StringDecoder.ImageLoadCallback() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    EventLogger.logEvent(67305333, EventBundles.createImagePreloadBundle(bundle.timestamp, info.iconUrl, 1), true);
                    bundle.bannerBitmap = bitmap;
                    ActionItem.this.bannerBitmap = bitmap;
                    synchronized (ActionItem.this) {
                        ActionItem.this.textPending = true;
                        if (ActionItem.this.checksumPending) {
                            handler.sendMessage(handler.obtainMessage(1, bundle));
                            ActionItem.this.textPending = false;
                        }
                    }
                }

                @Override
                public void onError(String str) {
                    // A failed banner still counts as finished, so it does not hold back the
                    // notification.
                    synchronized (ActionItem.this) {
                        ActionItem.this.textPending = true;
                        if (ActionItem.this.checksumPending) {
                            handler.sendMessage(handler.obtainMessage(1, bundle));
                            ActionItem.this.textPending = false;
                        }
                    }
                    EventLogger.logEvent(67305333, EventBundles.createImagePreloadBundle(bundle.timestamp, info.iconUrl, 0), true);
                }
            });
        }

        // With no image to load, or no builder to load one, no callback will fire, so the bundle
        // is sent straight away.
        if ((isEmpty && isEmpty2) || builderBuild == null) {
            this.handler.sendMessage(this.handler.obtainMessage(1, bundle));
        }
    }

    public final void showIfAllowed(Context context, BundleSender bundle) {
        // Only a notification that NotificationHelper reports as shown updates the last-shown
        // record kept through PromptPolicy for this info.
        boolean shown = NotificationHelper.show(context, new NoticeTask.Request(bundle.timestamp, bundle.info, bundle.tag, bundle.iconBitmap, bundle.bannerBitmap, bundle.intent, bundle.clickIntent));
        if (shown) PromptPolicy.recordLastShown(context, bundle.info);
    }

    /**
     * Carries everything one notification needs from doSchedule to the handler; the two bitmaps
     * are not final because the load callbacks fill them after construction.
     */
    public static class BundleSender {
        public final long timestamp;
        public final PluginInfo info;
        public final String tag;
        public Bitmap bannerBitmap;
        public Bitmap iconBitmap;
        /**
         * clickIntent receives the pendingOin intent built in doSchedule, and intent receives the
         * one passed into doSchedule.
         */
        public final PendingIntent clickIntent;
        public final PendingIntent intent;

        public BundleSender(PluginInfo info, PendingIntent pendingIntent,
                            PendingIntent pendingIntent2, Bitmap bitmap, Bitmap bitmap2, long j, String str) {
            this.iconBitmap = bitmap;
            this.bannerBitmap = bitmap2;
            this.info = info;
            this.intent = pendingIntent;
            this.clickIntent = pendingIntent2;
            this.timestamp = j;
            this.tag = str;
        }
    }
}
