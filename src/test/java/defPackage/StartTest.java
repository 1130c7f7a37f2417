package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.velvoro.fengpansqaorcts.TinkerApplicationImpl;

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

    /**
     * The start up to the consent question. Agreeing goes on to the progress and home, which wait on the
     * ResourceProvider and Navigator services (not in the build yet).
     */
    @Test
    public void launcherAsksForConsentFirst() throws Exception {
        assertEquals("com.velvoro.fengpansqaorcts.TinkerApplicationImpl",
                RuntimeEnvironment.getApplication().getClass().getName());
        assertFalse(PrivacyPolicyManager.INSTANCE.get().isPrivacyAgreed());

        Activity launcher = Screens.start("defPackage.ProgressActivity", Collections.<String>emptyList());
        assertEquals(1, Screens.dialogs().size());
        assertFalse(launcher.isFinishing());
        assertFalse(PrivacyPolicyManager.INSTANCE.get().isPrivacyAgreed());
    }
}
