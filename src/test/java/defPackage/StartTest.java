package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.velvoro.fengpansqaorcts.TinkerApplicationImpl;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import app.core.main.notice.AppScopes;
import app.notice.OptionsFragment;
import app.sdk.core.common.StringDecoder;
import app.ui.status.StatusFragment;
import contracts.DeviceInfo;
import contracts.PrivacyPolicyManager;
import run.Screens;

/**
 * The program's start as Android does it: the manifest's Application (Tinker shell → App and its components), then
 * the launcher, which asks for consent; agreeing stores it and, after the progress, opens the home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApplicationImpl.class)
public class StartTest {

    /** The start up to the consent question: nothing is agreed before the user answers. */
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

    /**
     * Agreeing in the consent dialog stores the consent, runs the progress and opens the
     * home (the Navigator's MenuActivity) with the status page (FragmentProvider's StatusFragment) and its list, the
     * file categories, whose buttons open the file scan of their type, and the options, whose rows open their pages.
     */
    @Test
    public void agreeingLeadsToHome() throws Exception {
        Activity launcher = Screens.start("defPackage.ProgressActivity", Collections.<String>emptyList());
        assertTrue(Screens.click(launcher, "cp"));
        assertTrue(PrivacyPolicyManager.INSTANCE.get().isPrivacyAgreed());

        Intent next = null;
        for (int waited = 0; waited < 10000 && next == null; waited += 500) {
            Screens.idle(Duration.ofMillis(500));
            next = Screens.nextStarted();
        }
        assertNotNull("the launcher opens a screen after the progress", next);
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        Activity home = Screens.follow(next);
        List<Fragment> fragments = ((FragmentActivity) home).getSupportFragmentManager().getFragments();
        assertEquals(3, fragments.size());
        assertTrue(fragments.get(0) instanceof StatusFragment);
        assertTrue(fragments.get(1) instanceof AppScopes);
        assertTrue(fragments.get(2) instanceof OptionsFragment);
        RecyclerView list = (RecyclerView) fragments.get(0).getView();
        assertTrue(list.getAdapter().getItemCount() > 0);
        assertTrue(list.getChildCount() > 0);
        assertFalse(Screens.texts(home).isEmpty());

        assertTrue(Screens.click(home, "stripImage2"));
        Intent files = Screens.nextStarted();
        assertEquals(FileActivity.class.getName(), files.getComponent().getClassName());
        assertEquals(3, files.getIntExtra(StringDecoder.decode(""), -1));
        assertTrue(Screens.click(home, "rlAddress"));
        Intent page = Screens.nextStarted();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(DeviceInfo.INSTANCE.getInstance().getUrl(home), page.getStringExtra(WebActivity.EXTRA_URL));
    }
}
