package app.power;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Process;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

import java.util.ArrayList;
import java.util.List;

/** The battery screens' app lists: last day's usage (once usage access is granted) and the running apps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppUsageTest {
    private Context context;
    private final long now = System.currentTimeMillis();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        install("com.example.maps", "Maps");
        install("com.example.notes", "Notes");
        UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usm).addUsageStats(UsageStatsManager.INTERVAL_BEST, stats("com.example.maps", 90_000));
        shadowOf(usm).addUsageStats(UsageStatsManager.INTERVAL_BEST, stats("com.example.notes", 30_000));
    }

    @Test
    public void usageRowsOnlyOnceAccessIsGranted() {
        setUsageAccess(AppOpsManager.MODE_IGNORED);
        assertNull(AppUsage.Loader.load(context, now - 86_400_000L, now));

        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        List<AppUsage> rows = AppUsage.Loader.load(context, now - 86_400_000L, now);
        assertEquals(2, rows.size());
        assertEquals("Maps", rows.get(0).getLabel());
        assertEquals(75f, rows.get(0).getPercent(), 0.001f);
        assertEquals("Notes", rows.get(1).getLabel());
        assertEquals(30_000L, rows.get(1).getTotalTime());
    }

    @Test
    public void runningAppsAreTheUsedInstalledApps() {
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        List<String> names = new ArrayList<>();
        for (RunningApp app : RunningApp.Loader.load(context)) names.add(app.getPackageName() + "=" + app.getLabel());
        names.sort(null);
        assertEquals("[com.example.maps=Maps, com.example.notes=Notes]", names.toString());
    }

    private void setUsageAccess(int mode) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), mode);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, context.getApplicationInfo().uid, context.getPackageName(), mode);
    }

    private android.app.usage.UsageStats stats(String pkg, long foreground) {
        return UsageStatsBuilder.newBuilder().setPackageName(pkg).setFirstTimeStamp(now - 3_600_000L)
                .setLastTimeStamp(now - 1_000L).setLastTimeUsed(now - 1_000L).setTotalTimeInForeground(foreground).build();
    }

    private void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(context.getPackageManager()).installPackage(info);
    }
}
