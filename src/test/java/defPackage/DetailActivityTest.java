package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.shadows.ShadowToast;

import app.sdk.core.common.StringDecoder;
import vendor.app.core.startup.permission.AppStartup;
import kotlin.Unit;

/**
 * The permission screen asks for all-files access (registered by AppStartup, as the start does), is
 * denied and sent to the settings page, then granted through the application shadow: the grant
 * reaches the SDK's licence check, which refuses (no licence is installed), so the screen shows
 * its refusal toast and neither runs the stored callback nor closes.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    @Test
    public void grantAfterDenialMeetsTheLicenceCheck() {
        ShadowEnvironment.addExternalDir("sdcard");
        AppStartup.INSTANCE.start(RuntimeEnvironment.getApplication());
        final int[] ran = {0};
        DetailActivity.Companion.setCallback(() -> {
            ran[0]++;
            return Unit.INSTANCE;
        });
        ActivityController<DetailActivity> controller = Robolectric.buildActivity(DetailActivity.class).setup();
        DetailActivity activity = controller.get();
        Application app = activity.getApplication();

        // all-files access left to the permission check (not allowed outright by app ops), and not granted
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OP_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        shadowOf(app).denyPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);

        activity.getBinding().title.performClick();
        assertEquals(1024, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertEquals(0, ran[0]);

        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        controller.pause().resume();

        assertEquals(StringDecoder.decode("hO/8kvjxnPvcicDX"), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ran[0]);
        assertFalse(activity.isFinishing());
    }
}
