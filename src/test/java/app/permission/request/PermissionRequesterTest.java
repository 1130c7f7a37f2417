package app.permission.request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.hercules.prm.PermissionActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ad.annotation.TrackAction;
import ad.annotation.TrackTag;

/**
 * A request for the camera permission opens the permission screen; refused there, the target's
 * refusal method hears it; asked again and granted through the application shadow, its grant
 * method hears it, and the screen closes each time.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionRequesterTest {

    public static class Target {
        final List<String> heard = new ArrayList<>();

        @TrackAction
        void granted(String[] permissions) {
            heard.add("granted " + permissions[0]);
        }

        @TrackTag
        void refused(String[] permissions) {
            heard.add("refused " + permissions[0]);
        }
    }

    private PermissionActivity askAndOpen(Application app, Target target) {
        PermissionRequester.create(app).setPermissions(new String[]{Manifest.permission.CAMERA}).setTarget(target).request();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), started.getComponent().getClassName());
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class, started).setup().get();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA},
                shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        return screen;
    }

    private static void answer(PermissionActivity screen) {
        int state = screen.checkSelfPermission(Manifest.permission.CAMERA);
        screen.onRequestPermissionsResult(PermissionActivity.REQUEST_CODE,
                new String[]{Manifest.permission.CAMERA}, new int[]{state});
    }

    @Test
    public void deniedThenGranted() {
        Application app = RuntimeEnvironment.getApplication();
        Target target = new Target();
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);

        PermissionActivity first = askAndOpen(app, target);
        answer(first);
        assertEquals(List.of("refused " + Manifest.permission.CAMERA), target.heard);
        assertTrue(first.isFinishing());

        PermissionActivity second = askAndOpen(app, target);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        answer(second);
        assertEquals(List.of("refused " + Manifest.permission.CAMERA, "granted " + Manifest.permission.CAMERA), target.heard);
        assertTrue(second.isFinishing());
        assertEquals(PackageManager.PERMISSION_GRANTED, app.checkSelfPermission(Manifest.permission.CAMERA));
    }

    /** A plain target, which has no fallback to be handed, is asked as usual when the fallback is set. */
    @Test
    public void fallbackForAPlainTargetOpensTheScreen() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        PermissionRequester request = PermissionRequester.create(app)
                .setPermissions(new String[]{Manifest.permission.CAMERA}).setTarget(new Target());
        request.useFallback = true;

        request.request();

        assertEquals(PermissionActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
