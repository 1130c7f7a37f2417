package app.pay.alipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/** An Alipay payment reaches the pay service (the stand-in, which never pays) and ends in the failure callback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayManagerTest {

    @Test
    public void alipayPaymentEndsUnpaid() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> failures = new ArrayList<>();
        final boolean[] paid = new boolean[1];
        PayManager.INSTANCE.launch(activity, "app_id=1&biz_content=%7B%7D",
                () -> { paid[0] = true; return Unit.INSTANCE; },
                status -> { failures.add(status); return Unit.INSTANCE; },
                () -> Unit.INSTANCE);
        for (int i = 0; i < 200 && failures.isEmpty() && !paid[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(paid[0]);
        assertEquals(1, failures.size());
        assertEquals("4000", failures.get(0));
    }
}
