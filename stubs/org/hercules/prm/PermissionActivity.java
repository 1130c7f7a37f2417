// Stand-in for the outside runtime-permission library org.hercules.prm (not served by any registry):
// the invisible screen that asks the platform for the permissions of one request
// (Activity.requestPermissions), then tells the callback registered for that request's time
// (accept when all are granted, deny with the refused ones) and closes.
package org.hercules.prm;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PermissionActivity extends Activity {
    public static final int REQUEST_CODE = 0x7e1;

    public static final Map<Long, IResultCallback> callbacks = new HashMap<>();
    /** Refused permissions for which the platform said a rationale should be shown before asking again. */
    public static final Set<String> rationale = new HashSet<>();

    public long time;
    public String[] permissions;

    public static synchronized void register(long time, IResultCallback callback) {
        callbacks.put(time, callback);
    }

    public static synchronized IResultCallback take(long time) {
        return callbacks.remove(time);
    }

    public static synchronized boolean shouldShowRationale(String permission) {
        return rationale.contains(permission);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        time = getIntent().getLongExtra(PermissionService.KEY_TIME, 0L);
        permissions = getIntent().getStringArrayExtra(PermissionService.KEY_PERMISSIONS);
        if (permissions == null || permissions.length == 0) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            requestPermissions(permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] asked, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, asked, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < asked.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(asked[i]);
            } else {
                denied.add(asked[i]);
            }
        }
        synchronized (PermissionActivity.class) {
            for (String permission : asked) {
                if (denied.contains(permission) && shouldShowRequestPermissionRationale(permission)) {
                    rationale.add(permission);
                } else {
                    rationale.remove(permission);
                }
            }
        }
        IResultCallback callback = take(time);
        if (callback != null) {
            try {
                if (denied.isEmpty()) {
                    callback.accept(granted.toArray(new String[0]));
                } else {
                    callback.deny(denied.toArray(new String[0]));
                }
            } catch (RemoteException ignored) {
            }
        }
        finish();
    }
}
