package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.view.LayoutInflater;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.power.PowerMonitor;
import app.power.config.InitOptions;
import app.ui.binding6.AnimationItemBinding;
import app.ui.list.res.PrivacyAppDelegate;
import app2.ui.widget.LoopingAdapter;
import contracts.DeviceConfig;
import privacy.attribution.ServiceRegistry;

/**
 * The power-save screen: it turns the running apps round in its carousel and, once the carousel stops, fades out and
 * hands over to the home through the Navigator with the app's name, package and the number of apps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PowerSaveTaskActivity2Test.App.class)
public class PowerSaveTaskActivity2Test {
    /** The list adapter's base asks for its inflater under a hidden service name, which reads as "" in this build. */
    public static class App extends Application {
        @Override
        public Object getSystemService(String name) {
            return "".equals(name) ? LayoutInflater.from(this) : super.getSystemService(name);
        }
    }

    private Application app;
    private final long now = System.currentTimeMillis();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Field flag = PowerMonitor.class.getDeclaredField("initFlag");
        flag.setAccessible(true);
        ((AtomicInteger) flag.get(null)).set(-1);
        PowerMonitor.Companion.register(app, new InitOptions());
        // the app's Navigator, as its privacy service registers it
        new PrivacyAppDelegate().provideServiceRegistrant().invoke(ServiceRegistry.INSTANCE);
        // the app's DeviceConfig implementation is not in the tree yet: one that is not enabled
        ServiceRegistry.INSTANCE.getServices().put(DeviceConfig.class, Proxy.newProxyInstance(
                DeviceConfig.class.getClassLoader(), new Class<?>[]{DeviceConfig.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? false
                        : method.getReturnType() == int.class ? 0 : method.getReturnType() == long.class ? 0L : null));

        install("com.example.maps", "Maps");
        install("com.example.notes", "Notes");
        UsageStatsManager usm = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usm).addUsageStats(UsageStatsManager.INTERVAL_BEST, stats("com.example.maps"));
        shadowOf(usm).addUsageStats(UsageStatsManager.INTERVAL_BEST, stats("com.example.notes"));
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, app.getApplicationInfo().uid,
                app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    @Test
    public void turnsTheRunningAppsAndReachesTheResult() throws Exception {
        ActivityController<PowerSaveTaskActivity2> controller = Robolectric.buildActivity(PowerSaveTaskActivity2.class,
                new Intent(app, PowerSaveTaskActivity2.class).putExtra("", "com.example.maps")).create();
        PowerSaveTaskActivity2 activity = controller.get();
        // the Lottie file's name is hidden (it reads as "") and the tree holds no animation assets: the animation
        // fails to load, so it never ends, and the carousel's own stop moves the screen on
        ((AnimationItemBinding) activity.binding).animationView.setFailureListener(error -> { });
        controller.start().resume().visible();
        CarouselView carousel = ((AnimationItemBinding) activity.binding).carousel;
        waitFor(() -> ((LoopingAdapter<?>) carousel.getAdapter()).getRealItemCount() == 2);
        assertEquals(2, ((LoopingAdapter<?>) carousel.getAdapter()).getRealItemCount());

        shadowOf(app).clearNextStartedActivities();
        // the carousel turns on (as at the animation's end) and stops
        carousel.smoothScrollToPosition(carousel.getChildCount() + 4);
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("com.example.maps", next.getStringExtra(MenuActivity.EXTRA_SUBTITLE));
        assertEquals(2, next.getIntExtra(MenuActivity.EXTRA_STATUS, -1));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private android.app.usage.UsageStats stats(String pkg) {
        return UsageStatsBuilder.newBuilder().setPackageName(pkg).setFirstTimeStamp(now - 3_600_000L)
                .setLastTimeStamp(now - 1_000L).setLastTimeUsed(now - 1_000L).setTotalTimeInForeground(60_000L).build();
    }

    private void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
    }
}
