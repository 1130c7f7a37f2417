package app.guard.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.velvoro.fengpansqaorcts.TinkerApplicationImpl;

import java.util.Collections;

import contracts.PrivacyPolicyManager;
import defPackage.MenuActivity;
import run.Screens;

/**
 * The guard as the application sets it up: before consent only the launcher (the app's list) may start and the home
 * is finished at once; once the consent is stored, the home starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApplicationImpl.class)
public class GuardAtStartTest {

    /** The guard starts once a process: an earlier test's start in this sandbox is undone, then the start's init runs. */
    @Before
    public void freshStart() {
        PrivacyPolicyManager.INSTANCE.get().setAgreed(RuntimeEnvironment.getApplication(), false);
        ActivityGuard.initialized.set(false);
        ActivityGuard.tasksStarted.set(false);
        ActivityGuard.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void forgetConsent() {
        PrivacyPolicyManager.INSTANCE.get().setAgreed(RuntimeEnvironment.getApplication(), false);
        ActivityGuard.initialized.set(false);
        ActivityGuard.tasksStarted.set(false);
    }

    @Test
    public void homeIsBlockedUntilConsent() throws Exception {
        Activity home = Robolectric.buildActivity(MenuActivity.class).create().get();
        assertTrue(home.isFinishing());

        Activity launcher = Screens.start("defPackage.ProgressActivity", Collections.<String>emptyList());
        assertFalse(launcher.isFinishing());
        // the consent as its store keeps it (agreeing in the dialog also starts the components: StartTest)
        app.flag.store.EventBus.INSTANCE.getBus().setFlag(RuntimeEnvironment.getApplication());

        Activity after = Robolectric.buildActivity(MenuActivity.class).create().get();
        assertFalse(after.isFinishing());
    }
}
