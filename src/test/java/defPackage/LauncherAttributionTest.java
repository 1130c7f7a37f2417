package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.velvoro.fengpansqaorcts.TinkerApplicationImpl;

import java.time.Duration;
import java.util.Collections;

import app2.ui.widget.BatteryAdapter.EventBus;
import contracts.PrivacyPolicyManager;
import privacy.attribution.Naturalness;
import run.Screens;

/**
 * The launcher's wait after consent: an attribution the store already holds ends the progress at once, and the
 * launcher opens the home keeping that attribution (not the natural one it falls back to when none comes).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApplicationImpl.class)
public class LauncherAttributionTest {

    @Test
    public void waitEndsWithTheStoredAttribution() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrivacyPolicyManager.INSTANCE.get().setAgreed(app, true);
        EventBus store = EventBus.FACTORY.create();
        store.save(app, Naturalness.UNNATURAL);

        Activity launcher = Screens.start("defPackage.ProgressActivity", Collections.<String>emptyList());
        Intent next = Screens.nextStarted();
        for (int waited = 0; waited < 1000 && next == null; waited += 100) {
            Screens.idle(Duration.ofMillis(100));
            next = Screens.nextStarted();
        }
        // well within the 3 s progress: the stored attribution ended the wait
        assertNotNull(next);
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        assertSame(Naturalness.UNNATURAL, store.read(app));
    }
}
