package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.power.PowerMonitor;
import app.power.config.InitOptions;
import app.ui.binding6.AnimationItemBinding;
import app.ui.list.res.PrivacyAppDelegate;
import app2.ui.widget.LoopingAdapter;
import app.ui.main.resources.ServiceRegistrar;
import privacy.attribution.ServiceRegistry;

/**
 * The power-save screen: it turns the running apps round in its carousel and, once the carousel stops, fades out and
 * hands over to the home through the Navigator with the app's name, package and the number of apps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UsedApps.InflaterApp.class)
public class PowerSaveTaskActivity2Test {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        UsedApps.resetPowerMonitor();
        PowerMonitor.Companion.register(app, new InitOptions());
        // the app's Navigator, as its privacy service registers it
        new PrivacyAppDelegate().provideServiceRegistrant().invoke(ServiceRegistry.INSTANCE);
        // the app's DeviceConfig service (unpaid), as its privacy initializer registers it
        ServiceRegistrar.INSTANCE.register(ServiceRegistry.INSTANCE);

        UsedApps.install(app, "com.example.maps", "Maps", 60_000L);
        UsedApps.install(app, "com.example.notes", "Notes", 60_000L);
        UsedApps.grantUsageAccess(app);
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
        UsedApps.waitFor(() -> ((LoopingAdapter<?>) carousel.getAdapter()).getRealItemCount() == 2);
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
}
