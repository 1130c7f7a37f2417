/*
 * Requests Android runtime permissions for a target object. The outcome goes either to an
 * AbstractCommand's callbacks or to the target's methods annotated with TrackAction, TrackEvent,
 * TrackTag or TrackCode, which ReflectionHelper selects by requestCode. A caller builds a request
 * with create, setTarget and setPermissions, then calls request. request validates the input,
 * caches permissions that are already granted, and finishes at once below API 23 or when
 * everything is held. Otherwise dispatchRequest either starts an activity in this package, handing
 * the target over through ObjectCache under a time key, or binds to PermissionService and talks to
 * it over IServerBinder. The binder, the binding flag, the pending queue and a reference count are
 * static and shared by every instance, and release unbinds when the count reaches zero. The second
 * half opens a settings screen chosen from Build.MANUFACTURER, falling back to the app details
 * page.
 */
package app.permission.request;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.hercules.prm.IResultCallback;
import org.hercules.prm.IServerBinder;
import org.hercules.prm.PermissionService;

import ad.annotation.TrackAction;
import ad.annotation.TrackCode;
import ad.annotation.TrackEvent;
import ad.annotation.TrackTag;
import app.core.loader.util.PermissionUtils;
import app.sdk.core.common.StringDecoder;

public class PermissionRequester {
    /**
     * Counts callbacks registered with the bound service across all instances. Each registration
     * increments it and each delivered result decrements it through release, and unbinding happens
     * only when it returns to zero.
     */
    public static AtomicInteger refCount = new AtomicInteger(0);
    /**
     * One binder shared by all instances. It is null until onServiceConnected, and is reset on
     * disconnect or on the last release.
     */
    public static IServerBinder serverBinder;
    /**
     * Holds requests made while a bind is still in flight. flushPendingRequests sends them once
     * connected, looking up each one's callback in callbacks under the same time value.
     */
    public static ArrayList<PendingRequest> pendingRequests = new ArrayList<>();
    /**
     * Maps a queued request's time key to the callback that must be registered for it when the
     * queue is flushed.
     */
    public  static HashMap<Long, IResultCallback> callbacks = new HashMap<>();
    /**
     * True between bindService and onServiceConnected, so later dispatches queue their request
     * instead of starting a second bind.
     */
    public static volatile boolean binding = false;
    public Context appContext;
    public String[] permissions;
    public Object target;
    /**
     * When set, validate rejects more than one permission, and request may take the
     * attach/TrackCode path for permissions[0].
     */
    public boolean singlePermission = false;
    /**
     * With an AbstractCommand target and a missing permission, request calls detach instead of
     * asking for anything.
     */
    public boolean useFallback = false;
    /**
     * Passed to ReflectionHelper so it can pick which annotated method of the target receives the
     * result.
     */
    public int requestCode = 0;

    /**
     * A request deferred during binding, holding the time used as its key and the permissions it
     * asks for.
     */
    public class PendingRequest {
        public long time;
        public String[] permissions;

        public PendingRequest(long time, String[] permissions) {
            this.time = time;
            this.permissions = permissions;
        }
    }
    public PermissionRequester(Context context) {
        appContext = context;
    }

    public static PermissionRequester create(Context context) {
        return new PermissionRequester(context);
    }

    public PermissionRequester setTarget(Object target) {
        this.target = target;
        return this;
    }

    public PermissionRequester setPermissions(String[] permissions) {
        this.permissions = permissions;
        return this;
    }
    /**
     * Filled by cacheGrantedPermissions at the start of request; only true values are ever stored.
     */
    public HashMap<String, Boolean> grantedCache = new HashMap<>();
    /**
     * Key for this request in ObjectCache, in intent extras and in the service calls; assigned in
     * dispatchRequest.
     */
    public long requestTime = 0;
    /**
     * The service calls this with the outcome. Both methods end in release, which balances the
     * refCount increment made when this callback was registered.
     */
    public IResultCallback resultCallback = new IResultCallback.Stub() {
        @Override
        public void accept(String[] grantedList) {
            try {
                // A command gets onGranted only while getStatus returns 0; other targets get their
                // TrackAction method. Exceptions from the target are swallowed, so release still
                // runs.
                if (target instanceof AbstractCommand) {
                    if (((AbstractCommand) target).getStatus() == 0) {
                        ((AbstractCommand) target).onGranted(grantedList);
                    }
                } else {
                    ReflectionHelper.invokeAnnotatedWithArgs(target, requestCode, TrackAction.class, grantedList);
                }
            } catch (Exception ex) {
            }
            release();
        }
        @Override
        public void deny(String[] rejectedList) {
            // Splits the rejected permissions by the value ReflectionHelper.checkPermission
            // returns: 1 goes to showFirstList and any other value goes to forceList.
            ArrayList<String> showFirstList = new ArrayList<>();
            ArrayList<String> forceList = new ArrayList<>();

            for (String permission : rejectedList) {
                int permissionState = ReflectionHelper.checkPermission(appContext, permission);
                if (permissionState == 1) {
                    showFirstList.add(permission);
                } else {
                    forceList.add(permission);
                }
            }

            // The status reported after onArgs decides whether onDenied runs. Example: rejected
            // {A, B}, where A checks as 1 and B as anything else; onArgs([A]) runs first, then
            // onDenied([B]) runs only if getStatus() returns 0.
            int status = 0;
            if (showFirstList.size() != 0) {
                if (target instanceof AbstractCommand) {
                    ((AbstractCommand) target).onArgs(showFirstList.toArray(new String[showFirstList.size()]));
                    status = ((AbstractCommand) target).getStatus();
                } else {
                    ReflectionHelper.invokeAnnotatedWithArgs(target, requestCode, TrackEvent.class, showFirstList.toArray(new String[showFirstList.size()]));
                }
            }
            // For non-command targets the two groups are delivered independently, to the
            // TrackEvent and TrackTag methods.
            if (forceList.size() != 0) {
                if (target instanceof AbstractCommand) {
                    if (status == 0) {
                        ((AbstractCommand) target).onDenied(forceList.toArray(new String[forceList.size()]));
                    }
                } else {
                    ReflectionHelper.invokeAnnotatedWithArgs(target, requestCode, TrackTag.class, forceList.toArray(new String[forceList.size()]));
                }
            }

            release();
        }
    };

    /**
     * Uses ReflectionHelper.checkPermission, while hasAllPermissions uses
     * PermissionUtils.checkPermission.
     */
    public void cacheGrantedPermissions() {
        if (permissions != null && permissions.length > 0) {
            for (String permission: permissions) {
                int permissionState = ReflectionHelper.checkPermission(appContext, permission);
                if (permissionState == PackageManager.PERMISSION_GRANTED) {
                    grantedCache.put(permission, true);
                }
            }
        }
    }

    /**
     * Returns true for null and for an empty array. Only PERMISSION_DENIED counts as missing, so
     * any other returned state is treated as held.
     */
    public boolean hasAllPermissions(String[] permissions) {
        if (permissions == null) {
            return true;
        }
        for(String permission: permissions) {
            if (PermissionUtils.checkPermission(appContext, permission)
                    == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Appends to the shared static queue; dispatchRequest stores the matching callback under the
     * same time first.
     */
    public void addPending(long time, String[] permissions) {
        PendingRequest pending = new PendingRequest(time, permissions);
        pendingRequests.add(pending);
    }

    /**
     * Compares this context's package name with the text from ReflectionHelper.loadCachedText, and
     * decides whether dispatchRequest starts an activity directly or uses the bound service.
     */
    public boolean isSamePackage() {
        String mainName = ReflectionHelper.loadCachedText();
        if (appContext.getPackageName().equals(mainName)) {
            return true;
        }
        return false;
    }

    /**
     * Runs first in request, so the steps after it can rely on permissions being non-null and can
     * index permissions[0].
     */
    public void validate() {
        if (permissions == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        if (singlePermission&&permissions.length>1) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
    }

    public void request() {
        validate();
        cacheGrantedPermissions();

        // Below API 23 the grant path runs at once with the full list, and nothing is dispatched
        // or bound.
        if (Build.VERSION.SDK_INT < 23) {
            try {
                if (target instanceof AbstractCommand) {
                    ((AbstractCommand) target).onGranted(permissions);
                } else {
                    ReflectionHelper.invokeAnnotatedWithArgs(target, requestCode, TrackAction.class, permissions);
                }
            } catch (Exception ex) {
            }
            return;
        }

        // Every permission is already held, so the grant is reported without any request being
        // made.
        if (hasAllPermissions(permissions)) {
            try {
                if (target instanceof AbstractCommand) {
                    ((AbstractCommand) target).onGranted(permissions);
                } else {
                    ReflectionHelper.invokeAnnotatedWithArgs(target, requestCode, TrackAction.class, permissions);
                }
            } catch (Exception ex) {
            }
        } else if (useFallback && target instanceof AbstractCommand) {
            ((AbstractCommand) target).detach(new Token() {
            });
        } else {
            // A 0 from ReflectionHelper.checkPermission for the single permission leads to attach
            // with a Token, or to the TrackCode method for other targets. Every other case sends
            // the full request through dispatchRequest.
            if (singlePermission && ReflectionHelper.checkPermission(appContext, permissions[0]) == 0) {
                if (target instanceof AbstractCommand) {
                    ((AbstractCommand) target).attach(new Token() {
                    });
                } else {
                    ReflectionHelper.invokeAnnotatedWithToken(target, requestCode, TrackCode.class, new Token() {
                    });
                }
            } else {
                dispatchRequest();
            }
        }
    }

    public void dispatchRequest() {
        // Above API 17 the key comes from elapsedRealtimeNanos; older releases use
        // System.currentTimeMillis. The same value keys ObjectCache, the callbacks and the service
        // calls for this request.
        requestTime = Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1 ?
                SystemClock.elapsedRealtimeNanos() : System.currentTimeMillis();

        if (isSamePackage()) {
            // The target is stored before startActivity so the started activity can fetch it using
            // the time passed in KEY_TIME. FLAG_ACTIVITY_NEW_TASK is set because appContext need
            // not be an Activity.
            ObjectCache.cache().store(requestTime, target);
            Intent intent = new Intent();
            intent.setClass(appContext, ClassPool.serviceClass());
            intent.setPackage(appContext.getPackageName());
            intent.putExtra(ObjectCache.KEY_TIME, requestTime);
            intent.putExtra(ObjectCache.KEY_PERMISSIONS, permissions);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(intent);
        } else {
            if (serverBinder == null) {
                // A bind is already in flight, so this request and its callback are queued for
                // flushPendingRequests instead of being sent.
                if (binding) {
                    callbacks.put(requestTime, resultCallback);
                    addPending(requestTime, permissions);
                } else {
                    // The flag is set before bindService so that concurrent dispatches queue.
                    // Binding uses the application context, the same context release unbinds from.
                    binding = true;
                    Intent intent = new Intent();
                    intent.setClass(appContext, PermissionService.class);
                    Bundle bundle = new Bundle();
                    bundle.putLong(ObjectCache.KEY_TIME, requestTime);
                    bundle.putStringArray(ObjectCache.KEY_PERMISSIONS, permissions);
                    intent.putExtras(bundle);
                    appContext.getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
                }
            } else {
                try {
                    // The count is raised before registering so that the release triggered by this
                    // callback has a matching increment to undo.
                    refCount.incrementAndGet();
                    serverBinder.registerCallback(requestTime, resultCallback);
                    serverBinder.requestpermission(requestTime, permissions);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * onServiceConnected belongs to the instance that started the bind. It registers that
     * instance's own callback directly, while other instances' requests arrive through the static
     * queue.
     */
    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // Stores the shared binder, clears binding, counts and registers this instance's
            // callback, then replays the queue.
            serverBinder = IServerBinder.Stub.asInterface(iBinder);
            try {
                binding = false;
                refCount.incrementAndGet();
                serverBinder.registerCallback(requestTime, resultCallback);
                flushPendingRequests();
            } catch (RemoteException ex) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            serverBinder = null;
        }
    };

    /**
     * Replays each queued request by registering its stored callback and sending its permissions,
     * with one refCount increment per entry. A RemoteException on one entry is logged and the loop
     * continues; afterwards both shared structures are emptied.
     */
    public void flushPendingRequests() {
        for(PendingRequest pending: pendingRequests) {
            try {
                refCount.incrementAndGet();
                serverBinder.registerCallback(pending.time, callbacks.get(pending.time));
                serverBinder.requestpermission(pending.time, pending.permissions);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        callbacks.clear();
        pendingRequests.clear();
    }

    /**
     * Called once per delivered result. Example: two registered callbacks give a count of 2; the
     * first result drops it to 1 and keeps the binding, and the second drops it to 0, which
     * unbinds and drops the binder.
     */
    public void release() {
        if (refCount.decrementAndGet() == 0) {
            appContext.getApplicationContext().unbindService(connection);
            serverBinder = null;
        }
    }

    // ==================== 统一设置界面处理 ====================

    public boolean isActivity(Context context) {
        // The open* methods below use this to choose startActivityForResult over startActivity.
        return context instanceof Activity;
    }

    // Runs a shell command and returns the first line of its output
    public String readProp() {
        String line = null;
        String name = StringDecoder.decode("");
        String key = StringDecoder.decode("");
        // The command is the two decoded parts joined, key first.
        String cmd = key + name;
        BufferedReader input = null;
        try {
            java.lang.Process p = Runtime.getRuntime().exec(cmd);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            // Only one line is read. The method returns null when the output is empty or an
            // IOException occurs.
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }

    /**
     * Builds an intent whose action is the packageName argument, aimed at a fixed component.
     * startActivityForResult is used only when context is an Activity and exactly one request code
     * is given; any exception falls back to openAppDetails.
     */
    public void openLaunchIntent(Context context, int[] requestCodes, String packageName) {
        try {
            Intent intent2 = new Intent(packageName);
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName(StringDecoder.decode(""), StringDecoder.decode(""));
            intent2.setComponent(comp);
            if (isActivity(context) && requestCodes.length == 1) {
                ((Activity) context).startActivityForResult(intent2, requestCodes[0]);
            } else {
                context.startActivity(intent2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            openAppDetails(context, requestCodes);
        }
    }

    /**
     * Picks one of two intent setups by comparing readProp's output against two groups of values.
     * Output matching neither group goes straight to openAppDetails.
     */
    public void openActionSettings(Context context, int[] requestCodes, String packageName) {
        String property = readProp();
        Intent localIntent = new Intent();

        // equals(null) is false, so a null from readProp matches neither group and reaches
        // openAppDetails.
        if (StringDecoder.decode("").equals(property)
                || StringDecoder.decode("").equals(property)) {
            localIntent.setAction(StringDecoder.decode(""));
            localIntent.setClassName(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
            localIntent.putExtra(StringDecoder.decode(""), packageName);
        } else {
            if (StringDecoder.decode("").equals(property)
                    || StringDecoder.decode("").equals(property)
                    || StringDecoder.decode("").equals(property)) {
                localIntent.setAction(StringDecoder.decode(""));
                localIntent.setClassName(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""));
                localIntent.putExtra(StringDecoder.decode(""), packageName);
            } else {
                openAppDetails(context, requestCodes);
                return;
            }
        }
        // The toast text comes from ResourceIds.toastMessage. Any exception while launching,
        // including a missing activity, falls back to openAppDetails.
        try {
            Toast.makeText(appContext, appContext.getString(ResourceIds.toastMessage), Toast.LENGTH_SHORT).show();
            if (isActivity(context) && requestCodes.length == 1) {
                ((Activity) context).startActivityForResult(localIntent, requestCodes[0]);
            } else {
                context.startActivity(localIntent);
            }
        } catch (Exception e) {
            openAppDetails(context, requestCodes);
        }
    }

    /**
     * Same pattern as openLaunchIntent, with the packageName argument as the action, but
     * FLAG_ACTIVITY_NEW_TASK is never set.
     */
    public void openSettingsByAction(Context context, int[] requestCodes, String packageName) {
        try {
            Intent intent = new Intent(packageName);
            ComponentName comp = new ComponentName(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            intent.setComponent(comp);
            if (isActivity(context) && requestCodes.length == 1) {
                ((Activity) context).startActivityForResult(intent, requestCodes[0]);
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            openAppDetails(context, requestCodes);
        }
    }

    /**
     * Slot 1 in openSettingsForDevice; it behaves exactly like openAppDetails, as slots 2, 3 and 6
     * do.
     */
    public void openAppDetailsLegacy(Context context, int[] requestCodes) {
        openAppDetails(context, requestCodes);
    }

    public void openAppDetailsAlt(Context context, int[] requestCodes) {
        openAppDetails(context, requestCodes);
    }

    /**
     * Only ActivityNotFoundException is caught here. Other exceptions from startActivity reach the
     * caller instead of falling back, unlike the sibling methods.
     */
    public void openCategorySettings(Context context, int[] requestCodes, String packageName) {
        try {
            Intent cat = new Intent(StringDecoder.decode(""));
            cat.addCategory(StringDecoder.decode(""));
            cat.putExtra(StringDecoder.decode(""), packageName);
            if (isActivity(context) && requestCodes.length == 1) {
                ((Activity) context).startActivityForResult(cat, requestCodes[0]);
            } else {
                context.startActivity(cat);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            openAppDetails(context, requestCodes);
        }
    }

    /**
     * The action is the packageName argument, and any exception falls back to openAppDetails.
     */
    public void openSettingsByPackage(Context context, int[] requestCodes, String packageName) {
        try {
            Intent intent = new Intent(packageName);
            intent.setComponent(new ComponentName(StringDecoder.decode(""),
                    StringDecoder.decode("")));
            if (isActivity(context) && requestCodes.length == 1) {
                ((Activity) context).startActivityForResult(intent, requestCodes[0]);
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            openAppDetails(context, requestCodes);
        }
    }

    public void openFallbackSettings(Context context, int[] requestCodes) {
        openAppDetails(context, requestCodes);
    }

    /**
     * Opens the details page for this context's own package, not for the packageName other methods
     * receive. An Activity gets the result under requestCodes[0] when exactly one code is given,
     * and under 152 otherwise. Other contexts start it with FLAG_ACTIVITY_NEW_TASK and get no
     * result.
     */
    public void openAppDetails(Context context, int... requestCodes) {
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setData(Uri.fromParts(StringDecoder.decode(""), context.getPackageName(), null));
        if (context instanceof Activity) {
            int requestCode = 152;
            if (requestCodes.length == 1) {
                requestCode = requestCodes[0];
            }
            ((Activity) context).startActivityForResult(intent,requestCode);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * packageName comes from getApplicationInfo and is passed only to the handlers that take a
     * package argument.
     */
    public void openSettingsForDevice(Context context, int... requestCodes) {
        String deviceModel = Build.MANUFACTURER;
        String packageName = context.getApplicationInfo().packageName;

        // Match the manufacturer by hash code first, then by name
        int index;
        // The hash narrows the manufacturer to one case, and equals then confirms the match, so a
        // hash collision yields -1 rather than a wrong handler.
        switch (deviceModel.hashCode()) {
            case -1678088054:
                index = deviceModel.equals(StringDecoder.decode("")) ? 3 : -1;
                break;
            case -1675632421:
                index = deviceModel.equals(StringDecoder.decode("")) ? 5 : -1;
                break;
            case 2427:
                index = deviceModel.equals(StringDecoder.decode("")) ? 8 : -1;
                break;
            case 2432928:
                index = deviceModel.equals(StringDecoder.decode("")) ? 2 : -1;
                break;
            case 2582855:
                index = deviceModel.equals(StringDecoder.decode("")) ? 7 : -1;
                break;
            case 3620012:
                index = deviceModel.equals(StringDecoder.decode("")) ? 1 : -1;
                break;
            case 74224812:
                index = deviceModel.equals(StringDecoder.decode("")) ? 4 : -1;
                break;
            case 1864941562:
                index = deviceModel.equals(StringDecoder.decode("")) ? 6 : -1;
                break;
            case 2141820391:
                index = deviceModel.equals(StringDecoder.decode("")) ? 0 : -1;
                break;
            default:
                index = -1;
                break;
        }

        // An index of -1, from an unknown manufacturer or a failed equals, lands in default and
        // uses openAppDetails. Case 6 writes a debug log before falling back.
        switch (index) {
            case 0:
                openLaunchIntent(context, requestCodes, packageName);
                break;
            case 1:
                openAppDetailsLegacy(context, requestCodes);
                break;
            case 2:
                openAppDetailsAlt(context, requestCodes);
                break;
            case 3:
                openAppDetailsDefault(context, requestCodes);
                break;
            case 4:
                openCategorySettings(context, requestCodes, packageName);
                break;
            case 5:
                openActionSettings(context, requestCodes, packageName);
                break;
            case 6:
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                openFallbackSettings(context, requestCodes);
                break;
            case 7:
                openSettingsByAction(context, requestCodes, packageName);
                break;
            case 8:
                openSettingsByPackage(context, requestCodes, packageName);
                break;
            default:
                openAppDetails(context, requestCodes);
                break;
        }
    }

    public void openAppDetailsDefault(Context context, int[] requestCodes) {
        openAppDetails(context, requestCodes);
    }
}
