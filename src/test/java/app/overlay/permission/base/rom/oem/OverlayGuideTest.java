package app.overlay.permission.base.rom.oem;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;

import app.battery.CallbackChain;
import app.battery.JumpTarget;
import app.battery.PermissionHelper;
import app.permission.guide.SettingGuideItem;
import app.sdk.config2.GuideEvent;
import app.sdk.config2.SdkManager;

/**
 * The overlay permission asked through SdkManager with the MIUI checker registered: the checker sends
 * the user to the platform's overlay page (the guide then reads "permission info"); coming back
 * without it, the callback hears a refusal; asked again and allowed there, it hears the grant.
 */
@RunWith(RobolectricTestRunner.class)
public class OverlayGuideTest {

    @Test
    public void overlayDeniedThenGranted() {
        SdkManager.register(PermissionHelper.SYSTEM_ALERT_WINDOW, new MiuiPermissionHelper());
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        final List<Boolean> heard = new ArrayList<>();
        CallbackChain chain = new CallbackChain() {
            @Override
            public void dispatch(boolean result, String... permissions) {
                heard.add(result);
            }
        };

        ShadowSettings.setCanDrawOverlays(false);
        SdkManager.requestPermissions(activity, chain, PermissionHelper.SYSTEM_ALERT_WINDOW);
        Intent jump = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, jump.getAction());
        assertEquals(Uri.parse("package:" + activity.getPackageName()), jump.getData());
        assertEquals(JumpTarget.TO_PERMISSION_INFO, PermissionHelper.getJumpTarget());
        assertEquals(GuideEvent.SCROLL_CLICK_PERMISSION, new SettingGuideItem(PermissionHelper.SYSTEM_ALERT_WINDOW).getEvent());
        controller.pause().resume();
        assertEquals(List.of(false), heard);

        SdkManager.requestPermissions(activity, chain, PermissionHelper.SYSTEM_ALERT_WINDOW);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
        ShadowSettings.setCanDrawOverlays(true);
        controller.pause().resume();
        assertEquals(List.of(false, true), heard);
    }
}
