package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import kotlin.Unit;
import vendor.app.core.startup.permission.AppStartup;

/**
 * The confirmation screen asks for all-files access (registered by AppStartup, as the start does):
 * denied, it sends the user to the settings page and stays; granted there through the application
 * shadow, the grant meets the SDK's licence check, which refuses (no licence is installed), so the
 * screen closes without running the stored callback.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmFragmentTest {

    @Test
    public void grantAfterDenialClosesTheScreen() {
        ShadowEnvironment.addExternalDir("sdcard");
        AppStartup.INSTANCE.start(RuntimeEnvironment.getApplication());
        final int[] ran = {0};
        ConfirmFragment.callback = () -> {
            ran[0]++;
            return Unit.INSTANCE;
        };
        ActivityController<ConfirmFragment> controller = Robolectric.buildActivity(ConfirmFragment.class).setup();
        ConfirmFragment activity = controller.get();
        Application app = activity.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OP_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        shadowOf(app).denyPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);

        activity.findViewById(com.velvoro.fengpansqaorcts.R.id.confirm).performClick();
        assertEquals(1024, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertFalse(activity.isFinishing());

        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        controller.pause().resume();

        assertTrue(activity.isFinishing());
        assertEquals(0, ran[0]);
    }
}
