package app.crash.handler2;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.cache9.CrashManager;
import app.crash.report.ReportFilters;
import app.loader.setup.AppConfig;

/**
 * An exception thrown on a thread goes through the wrapped handlers (fatal filter, reporting) to the
 * handler that was there before; the ignore list (its class names are hidden as "") lets it pass.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HandlerWrappersTest {

    @Test
    public void uncaughtExceptionReachesTheWrappedHandler() throws Exception {
        final AtomicReference<Throwable> seen = new AtomicReference<>();
        Thread.UncaughtExceptionHandler previous = (t, e) -> seen.set(e);
        Thread.UncaughtExceptionHandler handler =
                HandlerWrappers.wrap(previous, new AppConfig(true, ReportFilters.ignoreListFilter()));
        assertTrue(handler instanceof FatalExceptionHandler);
        assertSame(handler, HandlerWrappers.wrap(handler, new AppConfig(true, ReportFilters.ignoreListFilter())));

        final IllegalStateException boom = new IllegalStateException("boom", new RuntimeException("cause"));
        Thread worker = new Thread(() -> {
            throw boom;
        }, "worker");
        worker.setUncaughtExceptionHandler(handler);
        worker.start();
        worker.join();

        assertSame(boom, seen.get());
        assertNull(CrashManager.lastIgnored);
    }
}
