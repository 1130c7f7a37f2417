/*
 * Shows a progress-style plugin dialog whose icon starts as a placeholder and is replaced by a
 * bitmap loaded asynchronously. The most recently created ProgressDialog is kept in a static
 * field, so the static handler can set its progress or dismiss it from messages. clearOnDestroy
 * drops that reference when the activity that created the dialog is destroyed. Image load success
 * and failure are each logged with a 1 or 0 flag.
 */
package ads.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import base.update.ImageLoader;
import app.background.scheduler.UpdateCheckReceiver;
import app.plugin.info.PluginInfo;
import app.analytics.events.logging.EventLogger;
import app.launch2.EventBundles;

@SuppressLint("LongLogTag")
public class ImageDialog extends BaseDialog {
    /**
     * Holds only the latest dialog built by createDialog, and becomes null once its owning
     * activity is destroyed.
     */
    public static ProgressDialog currentDialog;
    // 666 updates the progress of the current dialog, 250 dismisses it
    public static Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // The null check covers messages that arrive after the dialog reference has been
            // cleared. The progress value comes from the "num" int in the message data.
            if (msg.what == 666 && getDialogBuilder() != null) {
                Bundle bundle = msg.getData();
                int num = bundle.getInt("num");
                getDialogBuilder().setProgress(num);
            }
            if (msg.what == 250) { 
                if(getDialogBuilder()!=null)
                    getDialogBuilder().dismiss();
            }
        }
    };

    public static ProgressDialog getDialogBuilder() {
        return ImageDialog.currentDialog;
    }


    public ImageDialog(boolean register, boolean onlyResource) {
        super(register, onlyResource);
    }

    /**
     * The callback is registered application-wide and ignores every other activity. It unregisters
     * itself on its own activity's destruction, so it fires at most once.
     */
    private static void clearOnDestroy(final Activity activity, final ProgressDialog dialog) {
        final Application app = activity.getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a != activity) {
                    return;
                }
                app.unregisterActivityLifecycleCallbacks(this);
                // The field is cleared only if it still points at this dialog, so a newer dialog
                // created in the meantime keeps its reference.
                if (ImageDialog.currentDialog == dialog) {
                    ImageDialog.currentDialog = null;
                }
            }
        });
    }

    @Override
    public Dialog createDialog(Activity activity, PluginInfo info) {
        // The application context is used for the confirm listener and the placeholder lookup, and
        // the activity is used for the dialog and the image load.
        Context ctx = activity.getApplicationContext();
        final ProgressDialog builder = new ProgressDialog(activity);
        builder.setTitleText(info.title);
        builder.setCancelText(info.cancelText);
        builder.setConfirmButton(info.message, true, createPositiveListener(ctx));
        final ImageView imageView = builder.getIconView();
        // The dialog is published before the image load starts, so handler messages can reach it
        // while the bitmap is still loading.
        ImageDialog.currentDialog = builder;
        clearOnDestroy(activity, builder);


        // When no placeholder is returned, the icon view keeps whatever ProgressDialog shows by
        // default.
        Drawable placeholder = UpdateCheckReceiver.getInstance().getFactory().loadPlaceholder(ctx);
        if (placeholder != null) {
            builder.setIcon(placeholder);
        }
        ImageLoader loader = UpdateCheckReceiver.getInstance().getFactory().getDecoder();
        // Without a decoder the icon stays as the placeholder and no preload event is logged.
        if (loader != null) {
            loader.load(activity, info.resourceName, new ImageLoader.ImageLoadCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    // Android requires view changes on the UI thread, so the success event with
                    // flag 1, the bitmap and the visibility change are all posted there.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            EventLogger.logEvent(67305333, EventBundles.createImagePreloadBundle(ImageDialog.this.getCreatedAt(), info.resourceName, 1), true);
                            imageView.setImageBitmap(bitmap);
                            imageView.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void onFailure(String message) {
                    // A failure logs flag 0 directly from the callback thread and leaves the icon
                    // unchanged.
                    EventLogger.logEvent(67305333, EventBundles.createImagePreloadBundle(ImageDialog.this.getCreatedAt(), info.resourceName, 0), true);
                }
            });
        }
        info.isPinned();
        return builder;
    }
}
