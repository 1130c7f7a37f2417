/*
 * Static, independent checks for a tampered runtime: a uid outside user 0, a telephony service
 * object that is not a BinderProxy, this app's package name listed more than once, and a files-dir
 * path or memory-map line containing any name in EncodedStrings.encodedHookNames. Every method
 * catches its own exceptions and then returns false, so a failure reads as "not detected". The
 * methods share no state, and none depends on another having run first.
 */
package guard.environment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

import app.strings.EncodedStrings;

public final class HookDetector {
  public static boolean isSandboxUid() {
    try {
      // An Android uid is userId * 100000 + appId. For example, uid 1010123 gives userId 10, so
      // the method returns true. Only user 0 passes.
      int userId = Process.myUid() / 100000;
      if (userId != 0) {
        return true;
      }
    } catch (Exception ignored) { }
    return false;
  }

  public static boolean hasBinderHook() {
    try {
      Class<?> serviceManagerClass = Class.forName("android.os.ServiceManager");
      Method getServiceMethod = serviceManagerClass.getMethod("getService", String.class);
      // A null result makes getClass throw. That exception is caught, and the method returns
      // false.
      Object proxyService = getServiceMethod.invoke(serviceManagerClass.newInstance(), Context.TELEPHONY_SERVICE);
      String proxyClassName = proxyService.getClass().getName();
      // The comparison is by exact class name, so any other implementation class counts as a hook.
      if (!"android.os.BinderProxy".equals(proxyClassName)) {
        return true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  public static boolean hasDuplicatePackage(Context context) {
    if (context == null) {
      return false;
    }
    try {
      String packageName = context.getPackageName();
      PackageManager packageManager = context.getPackageManager();
      // Flags 0 request no extra package details; only packageName is read. Two matching entries
      // give count 2, which makes the method return true.
      List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
      int count = 0;
      for (PackageInfo packageInfo : packageInfos) {
        if (packageName.equals(packageInfo.packageName)) {
          count++;
        }
      }
      if (count > 1) {
        return true;
      }
    } catch (Exception ignored) { }
    return false;
  }

  /**
   * A null context makes getFilesDir throw. The exception is caught, and the method returns false.
   */
  public static boolean hasAbnormalFilesDir(Context context) {
    try {
      String filesDirPath = context.getFilesDir().getPath();
      for (String name : EncodedStrings.encodedHookNames) {
        if (filesDirPath.contains(name)) {
          return true;
        }
      }
    } catch (Exception ignored) { }
    return false;
  }

  public static boolean hasHookMaps() {
    BufferedReader reader = null;
    try {
      // /proc/self/maps lists this process's own mappings. Each line is checked against every
      // name, and the first substring match returns true.
      reader = new BufferedReader(new FileReader("/proc/self/maps"));
      String line;
      while ((line = reader.readLine()) != null) {
        for (String name : EncodedStrings.encodedHookNames) {
          if (line.contains(name)) {
            if (reader != null) {
              try {
                reader.close();
              } catch (IOException ignored) { }
            }
            return true;
          }
        }
      }
    } catch (Exception ignored) {
    } finally {
      if (reader != null) {
        try {
          reader.close();
        } catch (IOException ignored) { }
      }
    }
    return false;
  }
}
