// Stand-in for the outside runtime-permission library org.hercules.prm (not served by any registry):
// the service a client binds to ask for runtime permissions. Each request opens PermissionActivity,
// which asks the platform (Activity.requestPermissions) and tells the callback registered for it.
package org.hercules.prm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PermissionService extends Service {
    public static final String KEY_TIME = "org.hercules.prm.time";
    public static final String KEY_PERMISSIONS = "org.hercules.prm.permissions";

    public final IServerBinder.Stub binder = new IServerBinder.Stub() {
        @Override
        public void registerCallback(long time, IResultCallback callback) {
            PermissionActivity.register(time, callback);
        }

        @Override
        public void requestpermission(long time, String[] permissions) {
            Intent intent = new Intent(PermissionService.this, PermissionActivity.class);
            intent.putExtra(KEY_TIME, time);
            intent.putExtra(KEY_PERMISSIONS, permissions);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
