package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.velvoro.fengpansqaorcts.TinkerApplicationImpl;

/**
 * The result screen's share button goes through the ActivityLauncher service that the application registers at its
 * start, which offers the screen's title through the system's share sheet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApplicationImpl.class)
public class ResultShareTest {

    @Test
    public void shareSendsTheTitle() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        DetailActivity2.LAUNCHER.start(from, "Junk cleaned", 1_500L, "", "");
        Intent start = shadowOf(from).getNextStartedActivity();
        assertNotNull(start);

        DetailActivity2 result = Robolectric.buildActivity(DetailActivity2.class, start).setup().get();
        result.getBinding().shareButton.performClick();

        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Junk cleaned", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
