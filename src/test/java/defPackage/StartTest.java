package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.velvoro.fengpansqaorcts.TinkerApplicationImpl;

import java.time.Duration;
import java.util.Collections;

import contracts.PrivacyPolicyManager;
import run.Screens;

/**
 * The program's start as Android does it: the manifest's Application (Tinker shell → App and its components), then
 * the launcher, which asks for consent; agreeing stores it and, after the progress, opens the home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApplicationImpl.class)
public class StartTest {

    /** The classes the start needs; while one is not in the build the application cannot start, so this waits. */
    static final String[] START_CHAIN = {
            "trade.battery.matrices.app.App", "com.velvoro.fengpansqaorcts.TinkerApplicationLikeImpl",
            "defPackage.ProgressActivity", "defPackage.MenuActivity",
            "app.notice.AttributionCallbacks", "app.ui.list.res.PrivacyAppDelegate", "app.ui.status.ServiceModule",
            "app.ui.screen.item.ActionItem"};

    static boolean built(String className) {
        try {
            Class.forName(className, false, StartTest.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    @BeforeClass
    public static void startChainInBuild() {
        for (String name : START_CHAIN) Assume.assumeTrue(name + " is not in the build yet", built(name));
    }

    @Test
    public void launcherAsksForConsentThenOpensHome() throws Exception {
        assertEquals("com.velvoro.fengpansqaorcts.TinkerApplicationImpl",
                RuntimeEnvironment.getApplication().getClass().getName());
        assertFalse(PrivacyPolicyManager.INSTANCE.get().isPrivacyAgreed());

        Activity launcher = Screens.start("defPackage.ProgressActivity", Collections.<String>emptyList());
        assertEquals(1, Screens.dialogs().size());

        assertTrue(Screens.click(launcher, "cp"));
        assertTrue(PrivacyPolicyManager.INSTANCE.get().isPrivacyAgreed());

        Intent home = null;
        for (int i = 0; i < 40 && home == null; i++) {
            Screens.idle(Duration.ofMillis(500));
            home = Screens.nextStarted();
        }
        assertNotNull(home);
        assertEquals("defPackage.MenuActivity", home.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        Activity menu = Screens.follow(home);
        assertFalse(menu.isFinishing());
    }
}
