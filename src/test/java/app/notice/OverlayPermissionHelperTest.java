package app.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.util.concurrent.atomic.AtomicInteger;

import app.guide.guide.ui.popup.CacheStore;
import kotlin.Unit;

/**
 * The overlay step before an action: with no state stored the guide popup shows; in the guide state the system's
 * overlay page opens and the action runs once the user comes back with the permission; in the done state it runs
 * at once.
 */
@RunWith(RobolectricTestRunner.class)
public class OverlayPermissionHelperTest {

    @Test
    public void popupThenOverlayPageThenAction() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicInteger runs = new AtomicInteger();
        OverlayPermissionHelper helper = OverlayPermissionHelper.INSTANCE;

        helper.checkAndRun(activity, 7, () -> { runs.incrementAndGet(); return Unit.INSTANCE; });
        assertTrue(ShadowDialog.getLatestDialog() instanceof CacheStore);
        assertEquals(0, runs.get());

        ShadowSettings.setCanDrawOverlays(false);
        helper.requestOverlayPermission(activity, 1);
        helper.checkAndRun(activity, 7, () -> { runs.incrementAndGet(); return Unit.INSTANCE; });
        ShadowLooper.idleMainLooper();
        Intent page = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, page.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(activity).receiveResult(page, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertEquals(1, runs.get());

        helper.requestOverlayPermission(activity, 2);
        helper.checkAndRun(activity, 7, () -> { runs.incrementAndGet(); return Unit.INSTANCE; });
        assertEquals(2, runs.get());
    }
}
