/*
 * Provides a base screen for a permission guide that opens for one named permission, closes itself
 * on either of two broadcasts, and records in shared State whether a guide is on screen. Callers
 * use start, which refuses to launch unless State already holds an action item for that
 * permission. start then calls createIntent, which puts the name in the permission_name extra that
 * onCreate reads back.
 */
package app.sdk.config2;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import app.permission.guide.State;

public class GuideActivity extends Activity
{
    public BroadcastReceiver closeReceiver;
    public String permissionName;

    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Both actions reach the same receiver, which finishes this activity. It is registered
        // before the intent check, so onDestroy has a receiver to unregister even when onCreate
        // finishes at once.
        IntentFilter filter = new IntentFilter("check_permission_close");
        filter.addAction("close_permission_guide");
        closeReceiver = new CloseReceiver(this);
        registerReceiver(closeReceiver, filter);

        Intent intent = getIntent();
        // A missing intent or an empty permission_name ends the screen at once. permissionName is
        // assigned inside the condition, so it stays null when the intent itself is null.
        if (intent == null || TextUtils.isEmpty(permissionName = intent.getStringExtra("permission_name"))) {
            finish();
        }
    }
    @Override public void onDestroy()
    {
        super.onDestroy();
        if (closeReceiver != null) {
            unregisterReceiver(closeReceiver);
            closeReceiver = null;
        }
    }
    @Override public void onPause()
    {
        super.onPause();
        // foreground is one shared flag, so whichever guide paused or resumed last decides its
        // value.
        State.getInstance().foreground = false;
    }
    @Override public void onResume()
    {
        super.onResume();
        State.getInstance().foreground = true;
    }

    public static <T extends GuideActivity> void start(Class<T> activityType, Context context, String permissionName)
    {
        if (context == null) {
            return;
        }
        if (State.getInstance().getActionItem(permissionName) == null) {
            return;
        }
        Intent intent = createIntent(activityType, context, permissionName);
        if (intent != null) {
            // Launch failures are swallowed, so start gives callers no sign of whether the screen
            // appeared.
            try {
                context.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }
    public static <T extends GuideActivity> Intent createIntent(Class<T> activityType, Context context, String permissionName)
    {
        if (context == null || TextUtils.isEmpty(permissionName)) {
            return null;
        }
        Intent intent = new Intent(context, activityType);
        intent.putExtra("permission_name", permissionName);
        // A context that is not an activity has no task to join, so Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static class CloseReceiver extends BroadcastReceiver
    {
        public final Activity activity;

        public CloseReceiver(Activity activity)
        {
            this.activity = activity;
        }

        @Override public void onReceive(Context context, Intent intent)
        {
            // Checking isFinishing keeps a second broadcast, or the other action, from calling
            // finish again.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
