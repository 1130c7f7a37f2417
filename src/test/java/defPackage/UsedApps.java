package defPackage;

import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.view.LayoutInflater;

import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.power.PowerMonitor;

/** What the battery screens' tests share: installed apps with their last hour's use, usage access, a fresh monitor. */
final class UsedApps {
    /** The list adapter's base asks for its inflater under a hidden service name, which reads as "" in this build. */
    public static class InflaterApp extends Application {
        @Override
        public Object getSystemService(String name) {
            return "".equals(name) ? LayoutInflater.from(this) : super.getSystemService(name);
        }
    }

    private UsedApps() {
    }

    /** Lets the next PowerMonitor.register start it again, as in a new process. */
    static void resetPowerMonitor() throws Exception {
        Field flag = PowerMonitor.class.getDeclaredField("initFlag");
        flag.setAccessible(true);
        ((AtomicInteger) flag.get(null)).set(-1);
    }

    /** An installed app that was in the foreground for the given time in the last hour. */
    static void install(Application app, String pkg, String label, long foreground) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        long now = System.currentTimeMillis();
        UsageStatsManager usm = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usm).addUsageStats(UsageStatsManager.INTERVAL_BEST, UsageStatsBuilder.newBuilder().setPackageName(pkg)
                .setFirstTimeStamp(now - 3_600_000L).setLastTimeStamp(now - 1_000L).setLastTimeUsed(now - 1_000L)
                .setTotalTimeInForeground(foreground).build());
    }

    static void grantUsageAccess(Application app) {
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, app.getApplicationInfo().uid,
                app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
