package app.permission.request;

import org.hercules.prm.IResultCallback;
import org.hercules.prm.PermissionActivity;
import org.hercules.prm.PermissionService;

import java.util.ArrayList;

import ad.annotation.TrackAction;
import ad.annotation.TrackEvent;
import ad.annotation.TrackTag;

/**
 * Keeps the target of a request made in the app's own process until its screen has the result, and
 * tells it then as PermissionRequester's callback does.
 */
public final class ObjectCache {
    public static final String KEY_TIME = PermissionService.KEY_TIME;
    public static final String KEY_PERMISSIONS = PermissionService.KEY_PERMISSIONS;

    public static final ObjectCache INSTANCE = new ObjectCache();

    public static ObjectCache cache() {
        return INSTANCE;
    }

    public void store(long time, final Object target) {
        PermissionActivity.register(time, new IResultCallback.Stub() {
            @Override
            public void accept(String[] grantedList) {
                if (target instanceof AbstractCommand) {
                    if (((AbstractCommand) target).getStatus() == 0) {
                        ((AbstractCommand) target).onGranted(grantedList);
                    }
                } else {
                    // PermissionRequester's request code is never changed from 0.
                    ReflectionHelper.invokeAnnotatedWithArgs(target, 0, TrackAction.class, grantedList);
                }
            }

            @Override
            public void deny(String[] rejectedList) {
                ArrayList<String> showFirstList = new ArrayList<>();
                ArrayList<String> forceList = new ArrayList<>();
                for (String permission : rejectedList) {
                    if (PermissionActivity.shouldShowRationale(permission)) {
                        showFirstList.add(permission);
                    } else {
                        forceList.add(permission);
                    }
                }
                int status = 0;
                if (!showFirstList.isEmpty()) {
                    if (target instanceof AbstractCommand) {
                        ((AbstractCommand) target).onArgs(showFirstList.toArray(new String[0]));
                        status = ((AbstractCommand) target).getStatus();
                    } else {
                        ReflectionHelper.invokeAnnotatedWithArgs(target, 0, TrackEvent.class, showFirstList.toArray(new String[0]));
                    }
                }
                if (!forceList.isEmpty()) {
                    if (target instanceof AbstractCommand) {
                        if (status == 0) {
                            ((AbstractCommand) target).onDenied(forceList.toArray(new String[0]));
                        }
                    } else {
                        ReflectionHelper.invokeAnnotatedWithArgs(target, 0, TrackTag.class, forceList.toArray(new String[0]));
                    }
                }
            }
        });
    }
}
