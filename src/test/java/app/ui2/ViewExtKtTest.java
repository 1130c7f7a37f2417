package app.ui2;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Debounced clicks as the screens set them up: the default-argument entry with mask 1 (default interval). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the manifest's application class is not in the build yet
public class ViewExtKtTest {
    @Test
    public void secondTapInsideTheIntervalIsDropped() throws InterruptedException {
        View view = new View(RuntimeEnvironment.getApplication());
        AtomicInteger taps = new AtomicInteger();
        ViewExtKt.setDebouncedClick$default(view, 0L, v -> {
            taps.incrementAndGet();
            return Unit.INSTANCE;
        }, 1, null);

        view.performClick();
        view.performClick();
        assertEquals(1, taps.get());

        Thread.sleep(600L); // the listener reads the wall clock
        view.performClick();
        assertEquals(2, taps.get());
    }
}
