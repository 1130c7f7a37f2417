/*
 * Keeps a state int in RemoteSettings under KEY and acts on it. requestOverlayPermission writes
 * the int, checkState reads it back, and checkAndRun branches on it: it shows a dialog, defers to
 * CacheFragment or runs the action. canDrawOverlays queries AppOpsManager on its own, and
 * openSettings starts an activity that reports back with request code 32.
 */
package app.notice;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;

import defPackage.CacheFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.sdk.core.common.StringDecoder;
import app.guide.guide.ui.popup.CacheStore;
import app.guide.guide.ui.popup.DialogStyle;

import app.cache.ipc.RemoteSettings;

public final class OverlayPermissionHelper {

   public static final String KEY = StringDecoder.decode("");

   public static final OverlayPermissionHelper INSTANCE = new OverlayPermissionHelper();

   static {
      StringDecoder.decode("");
   }

   public final void checkAndRun(Activity activity, int notificationId, Function0<kotlin.Unit> action) {
      Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
      // A value of -1 shows the CacheStore dialog, 1 hands off to CacheFragment with mode 1, and 2
      // runs the action if one is given; any other value, such as a notificationId written by
      // requestOverlayPermission, does nothing.
      int state = checkState(activity);
      if (state == -1) {
         new CacheStore(activity, LayoutIds.entryLayout, null,
               null, DialogStyle.STANDARD, 12, null).show();
      } else if (state != 1) {
         if (state == 2 && action != null) {
            action.invoke();
         }
      } else {
         CacheFragment.Companion.checkAndRun(activity, 1, notificationId, action);
      }
   }

   public final int checkState(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
      // Because -1 is the fallback, a missing entry reads the same as a stored -1.
      return RemoteSettings.getInt(activity, StringDecoder.decode(""),
            KEY, -1);
   }

   public final void openSettings(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
      // Callers must match request code 32 in onActivityResult.
      activity.startActivityForResult(
            new Intent(StringDecoder.decode("")), 32);
   }

   public final boolean canDrawOverlays(Context context) {
      Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
      if (Build.VERSION.SDK_INT >= 21) {
         Object service = context.getSystemService(StringDecoder.decode(""));
         Intrinsics.checkNotNull(service);
         // A result of 0 is AppOpsManager.MODE_ALLOWED, so ignored, errored or default modes all
         // give false.
         return ((AppOpsManager) service).checkOpNoThrow(
               StringDecoder.decode(""), Process.myUid(),
               context.getPackageName()) == 0;
      }
      return true;
   }

   public final void requestOverlayPermission(Activity activity, int notificationId) {
      Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
      RemoteSettings.putInt(activity, StringDecoder.decode(""),
            KEY, notificationId);
   }
}
