package app.core.main.notice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.sdk.core.common.StringDecoder;
import defPackage.FileActivity;

/** The quick-action strip: each button opens the category scan screen with its type (0 APK, 1 image, 2 document, 3, 4 download). */
@RunWith(RobolectricTestRunner.class)
public class AppScopesTest {

    @Test
    public void buttonsOpenTheCategoryScans() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppScopes page = AppScopes.companion.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        page.getBinding().firstImage.performClick();
        assertEquals(0, startedScanType(activity));
        page.getBinding().stopImage.performClick();
        assertEquals(1, startedScanType(activity));
        page.getBinding().fourthImage.performClick();
        assertEquals(2, startedScanType(activity));
        page.getBinding().secondImage.performClick();
        assertEquals(3, startedScanType(activity));
        page.getBinding().fifthImage.performClick();
        assertEquals(4, startedScanType(activity));
    }

    private static int startedScanType(FragmentActivity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FileActivity.class.getName(), started.getComponent().getClassName());
        return started.getIntExtra(StringDecoder.decode(""), -1);
    }
}
