package app.crash.handler2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velvoro.fengpansqaorcts.TinkerApplicationImpl;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Method;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.internal.bytecode.Sandbox;

import app.cache9.CacheEntry;
import app.cache9.CrashManager;
import app.cache9.CrashReportFiles;
import app.crashdialog.CrashReport;
import app.guard.core.ActivityGuard;
import app.io.IoUtils;
import app.loader.setup.AppConfig;

/**
 * The app's start puts its crash handlers in front of the default handler: an exception thrown on a thread of the app
 * passes the ignore-list filter and is recorded by the crash SDK as a crash log (the stack trace in a file named by
 * the crash time in milliseconds and a count), which the crash report code lists, reads and removes; a crash the filter
 * ignores is noted, the process told to exit, and no log is written.
 */
@RunWith(AppCrashHandlerTest.Runner.class)
@Config(application = TinkerApplicationImpl.class)
public class AppCrashHandlerTest {

    /** Before the app starts, the default handler is one that only keeps what reaches it (the platform's stand-in). */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            Thread.setDefaultUncaughtExceptionHandler(new PlatformDefault());
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }
    }

    static final class PlatformDefault implements Thread.UncaughtExceptionHandler, Supplier<Throwable> {
        volatile Throwable seen;

        @Override
        public void uncaughtException(Thread t, Throwable e) {
            seen = e;
        }

        @Override
        public Throwable get() {
            return seen;
        }
    }

    /** The start's guard keeps its state in statics: leave it unstarted for the next test, as a new process. */
    @After
    public void tearDown() {
        ActivityGuard.initialized.set(false);
        ActivityGuard.tasksStarted.set(false);
        CrashManager.lastIgnored = null;
    }

    /** Runs the job on a thread of the app and waits for it to end. */
    private static void onAThread(Runnable job) throws InterruptedException {
        Thread worker = new Thread(job, "worker");
        worker.start();
        worker.join();
    }

    @Test
    public void crashesOnThreadsAreKeptAsCrashLogsAndReadBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FatalExceptionHandler installed = (FatalExceptionHandler) Thread.getDefaultUncaughtExceptionHandler();
        @SuppressWarnings("unchecked")
        Supplier<Throwable> platform = (Supplier<Throwable>) ((ReportingHandler) installed.delegate).delegate;
        List<File> before = CrashReportFiles.listReportFiles(app);

        // two crashes in the same second, each its own log; the logs are ordered by the millisecond
        long start = System.currentTimeMillis();
        final IllegalStateException boom = new IllegalStateException("boom", new FileNotFoundException("gone.txt"));
        onAThread(() -> {
            throw boom;
        });
        assertSame(boom, platform.get());
        Thread.sleep(1);
        final int[] none = {};
        onAThread(() -> System.out.println(1 / none.length));
        assertTrue(platform.get() instanceof ArithmeticException);

        List<File> logs = new ArrayList<>(CrashReportFiles.listReportFiles(app));
        logs.removeAll(before);
        assertEquals(2, logs.size());
        String first = IoUtils.readFile(logs.get(0));
        assertTrue(first, first.startsWith("java.lang.IllegalStateException: boom"));
        assertTrue(first, first.contains("Caused by: java.io.FileNotFoundException: gone.txt"));
        String second = IoUtils.readFile(logs.get(1));
        assertTrue(second, second.startsWith("java.lang.ArithmeticException: / by zero"));
        for (File log : logs) {
            long time = CrashReportFiles.parseTimestamp(log.getName());
            assertTrue(time >= start && time <= System.currentTimeMillis());
        }
        assertNull(CrashManager.lastIgnored);

        // the report code goes through the saved logs oldest first, runs the crash contributors over each (the zip it
        // would then give needs the hidden charset and entry names) and removes it
        CrashReport config = new CrashReport();
        Iterator<CacheEntry> reports = CrashReportFiles.iterate(app, config);
        while (reports.hasNext()) {
            reports.next();
            reports.remove();
        }
        assertFalse(logs.get(0).exists() || logs.get(1).exists());
        assertTrue(CrashReportFiles.listReportFiles(app).isEmpty());
    }

    @Test
    public void crashTheFilterIgnoresWritesNoLog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<File> before = CrashReportFiles.listReportFiles(app);
        final AtomicReference<Throwable> reachedDefault = new AtomicReference<>();
        // the ignore list's class names are hidden as "", so a filter on one class stands for it here
        Thread.UncaughtExceptionHandler handler = HandlerWrappers.wrap((t, e) -> reachedDefault.set(e),
                new AppConfig(true, new app.crash.report.IgnoreListFilter() {
                    @Override
                    public boolean shouldIgnore(app.crash.report.ReportSource report) {
                        return super.shouldIgnore(report)
                                || report.getClassNames().contains(UnsupportedOperationException.class.getName());
                    }
                }));

        final AtomicReference<Integer> exitStatus = new AtomicReference<>();
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                exitStatus.set(status);
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        final UnsupportedOperationException ignored = new UnsupportedOperationException("ignored");
        try {
            Thread worker = new Thread(() -> {
                throw ignored;
            }, "worker");
            worker.setUncaughtExceptionHandler(handler);
            worker.start();
            worker.join();
        } finally {
            System.setSecurityManager(previous);
        }

        assertSame(ignored, CrashManager.lastIgnored);
        assertEquals(Integer.valueOf(0), exitStatus.get());
        assertNull(reachedDefault.get());
        assertEquals(before, CrashReportFiles.listReportFiles(app));
    }
}
