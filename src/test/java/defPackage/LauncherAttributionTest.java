package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.After;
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
 * The launcher's wait after consent: an attribution the store already holds ends the progress, and the launcher
 * opens the home keeping that attribution (not the natural one it falls back to when none comes).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApplicationImpl.class)
public class LauncherAttributionTest {

    @After
    public void forgetConsent() {
        PrivacyPolicyManager.INSTANCE.get().setAgreed(RuntimeEnvironment.getApplication(), false);
    }

    @Test
    public void waitEndsWithTheStoredAttribution() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // consent given on an earlier run, as its store keeps it
        app.flag.store.EventBus.INSTANCE.getBus().setFlag(application);
        EventBus store = EventBus.FACTORY.create();
        store.save(application, Naturalness.UNNATURAL);

        Activity launcher = Screens.start("defPackage.ProgressActivity", Collections.<String>emptyList());
        Intent next = Screens.nextStarted();
        for (int waited = 0; waited < 1000 && next == null; waited += 100) {
            Screens.idle(Duration.ofMillis(100));
            next = Screens.nextStarted();
        }
        assertNotNull(next);
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        // with none stored, the launcher would have saved the natural one at the end of its progress
        assertSame(Naturalness.UNNATURAL, store.read(application));
    }
}
