package app.background.scheduler;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import ads.dialog.BaseDialog;
import app.plugin.info.PluginInfo;
import base.update.ImageLoader;

import app.background.BundleSender;
import base.background.Loader;
import host.ext.action.ActionItem;
import sdk.background.update.BatteryTask;

/**
 * The plugin update module's entry: holds the configuration the app gives it, which the prompts
 * read (the running download task, the notice policy).
 */
public class UpdateCheckReceiver {

    public interface Config {
        /** The download in progress, or null. */
        Loader getLoadTask();

        /** Whether the plugin notice may be posted now. */
        default boolean canShow(Context context, NoticeTask.Request request) {
            return true;
        }

        /** The notice style for the request, or null for the default one. */
        default BundleSender process(NoticeTask.Request request) {
            return null;
        }

        /** The notices' small icon, or 0 for the app's icon. */
        default int getSmallIcon() {
            return 0;
        }

        /** Whether plugin updates install a downloaded package (the prompt then shows the download's progress). */
        default boolean isApkUpdate() {
            return false;
        }
    }

    /** The app's handling of a plugin's link: it may open the link itself (for instance in its own web page). */
    public interface Delegate {
        /** Whether the app opened the url; if not, the prompt opens it with a view intent. */
        default boolean tryOpen(Context context, String url) {
            return false;
        }

        /** Whether the app installs downloaded plugin packages itself (then the installer hands it the file). */
        default boolean isReady(Context context) {
            return false;
        }

        /** The app's download task, told when a package it downloaded goes to the installer; null when there is none. */
        default BatteryTask getBatteryTask() {
            return null;
        }
    }

    private static final UpdateCheckReceiver INSTANCE = new UpdateCheckReceiver();

    private volatile Config config = new Config() {
        @Override
        public Loader getLoadTask() {
            return null;
        }
    };

    private volatile ActionItem factory = new ActionItem() {
        @Override
        public BaseDialog createWithConfirm(Activity activity, PluginInfo info) {
            return null;
        }

        @Override
        public BaseDialog createWithoutConfirm(Activity activity, PluginInfo info) {
            return null;
        }

        @Override
        public Drawable loadPlaceholder(Context context) {
            return null;
        }

        @Override
        public ImageLoader getDecoder() {
            return null;
        }
    };

    public static UpdateCheckReceiver getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    private volatile Delegate delegate = new Delegate() {
    };

    public Delegate getDelegate() {
        return delegate;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** The app's prompt factory; the default one has no dialogs, placeholder or loader of its own. */
    public ActionItem getFactory() {
        return factory;
    }

    public void setFactory(ActionItem factory) {
        this.factory = factory;
    }
}
