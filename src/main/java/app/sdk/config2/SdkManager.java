package app.sdk.config2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.battery.CallbackChain;
import app.battery.TaskChecker;
import app.permission.guide.State;

/**
 * Entry of the permission SDK: holds the guide options, the actions registered per permission
 * name (in State), asks for permissions and tells the callback chain once the screen that asked
 * comes back to the front. verify is the licence check of the SDK: it stays in force.
 */
public final class SdkManager {
    public static final int REQUEST_CODE = 0x5a;

    public static GuideSpec config;
    public static String channel;

    public static void init(GuideSpec spec) {
        config = spec;
    }

    public static GuideSpec getConfig() {
        if (config == null) {
            config = new GuideSpec.Options().build();
        }
        return config;
    }

    public static void setChannel(String value) {
        channel = value;
    }

    public static String getChannel() {
        return channel;
    }

    /**
     * Registers the action that checks and opens the settings page of a permission the runtime
     * dialog can't grant (all-files access, overlay, battery optimisation).
     */
    public static void register(String permissionName, TaskChecker checker) {
        State.getInstance().putActionItem(permissionName, checker);
    }

    public static TaskChecker createAction(String permissionName) {
        return State.getInstance().getActionItem(permissionName);
    }

    public static boolean hasPermission(Context context, String permission) {
        TaskChecker checker = createAction(permission);
        if (checker != null) {
            return checker.isGranted(context, permission);
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        if (permissions == null) {
            return true;
        }
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * All granted: the chain hears true at once. Otherwise the missing ones are asked for (registered
     * actions open their settings page, the rest go to the runtime dialog) and the chain hears the
     * result when the activity is resumed again.
     */
    public static void requestPermissions(Activity activity, CallbackChain callback, String... permissions) {
        if (hasPermissions(activity, permissions)) {
            if (callback != null) {
                callback.dispatch(true, permissions);
            }
            return;
        }
        List<String> runtime = new ArrayList<>();
        for (String permission : permissions) {
            if (hasPermission(activity, permission)) {
                continue;
            }
            TaskChecker checker = createAction(permission);
            if (checker != null) {
                checker.shouldCheck(activity);
            } else {
                runtime.add(permission);
            }
        }
        activity.getApplication().registerActivityLifecycleCallbacks(new ResultWatcher(activity, callback, permissions));
        if (!runtime.isEmpty()) {
            int code = GuideSpec.Options.getRequestCode(getConfig().options) != 0 ? getConfig().getRequestCode() : REQUEST_CODE;
            ActivityCompat.requestPermissions(activity, runtime.toArray(new String[0]), code);
        }
    }

    /**
     * The licence check: a key and the value it signs. No licence is installed with the SDK, so
     * nothing passes it.
     */
    public static boolean verify(String key, String signed) {
        return false;
    }

    /**
     * Waits for the asking activity to come back to the front once, then reports the permissions'
     * state to the chain and stops watching.
     */
    public static final class ResultWatcher implements Application.ActivityLifecycleCallbacks {
        public final Activity activity;
        public final CallbackChain callback;
        public final String[] permissions;

        public ResultWatcher(Activity activity, CallbackChain callback, String[] permissions) {
            this.activity = activity;
            this.callback = callback;
            this.permissions = permissions;
        }

        @Override
        public void onActivityResumed(Activity resumed) {
            if (resumed != activity) {
                return;
            }
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            if (callback != null) {
                callback.dispatch(hasPermissions(activity, permissions), permissions);
            }
        }

        @Override
        public void onActivityDestroyed(Activity destroyed) {
            if (destroyed == activity) {
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        }

        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity a) {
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
    }
}
