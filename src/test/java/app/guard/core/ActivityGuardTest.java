package app.guard.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.loader.AppSdk;

/**
 * Before consent the guard finishes every screen not on its list and runs only the deferred tasks
 * that launch_config.prop marks auto; after consent screens go through.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityGuardTest {

    public static class ConsentActivity extends Activity {
    }

    static class RecordingTask extends LaunchTask {
        final String key;
        final List<String> runs;

        RecordingTask(String key, List<String> runs) {
            this.key = key;
            this.runs = runs;
        }

        @Override
        public String getKey() {
            return key;
        }

        @Override
        public void onFirstLaunch(Context context) {
        }

        @Override
        public void execute(Context context) {
            runs.add(key);
        }

        @Override
        public Class<? extends LaunchTask>[] getDependencies() {
            return null;
        }
    }

    static class AutoTask extends RecordingTask {
        AutoTask(List<String> runs) {
            super("push", runs);
        }
    }

    static class WaitingTask extends RecordingTask {
        WaitingTask(List<String> runs) {
            super("ads", runs);
        }
    }

    @Test
    public void blocksScreensOffTheListUntilConsent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSdk.init(app, "", "");
        try (FileWriter writer = new FileWriter(new File(AppSdk.getAssetRoot(), "launch_config.prop"))) {
            writer.write("push.auto=1\nads.auto=0\n");
        }
        final boolean[] consent = {false};
        final List<String> blocked = new ArrayList<>();
        final List<String> runs = new ArrayList<>();
        ActivityGuard.setCallback(new ActivityGuard.GuardCallback() {
            @Override
            public boolean isAllowed() {
                return consent[0];
            }

            @Override
            public void onGuardBlock(Context context) {
                blocked.add(context.getClass().getName());
            }

            @SuppressWarnings("unchecked")
            @Override
            public Class<? extends Activity>[] getWhitelist() {
                return new Class[]{ConsentActivity.class};
            }

            @Override
            public void onTasksFinished() {
                runs.add("finished");
            }
        });
        LaunchTask auto = new AutoTask(runs);
        LaunchTask waiting = new WaitingTask(runs);
        ActivityGuard.tasks.add(auto);
        ActivityGuard.tasks.add(waiting);
        ActivityGuard.deferredTasks.add(auto);
        ActivityGuard.deferredTasks.add(waiting);

        // the guard starts once a process: undo an earlier test's start in this sandbox
        ActivityGuard.initialized.set(false);
        ActivityGuard.tasksStarted.set(false);
        ActivityGuard.init(app);
        assertEquals(List.of("push"), runs);

        Activity consentScreen = Robolectric.buildActivity(ConsentActivity.class).create().get();
        assertFalse(consentScreen.isFinishing());
        Activity other = Robolectric.buildActivity(Activity.class).create().get();
        assertTrue(other.isFinishing());
        assertEquals(List.of(Activity.class.getName()), blocked);

        consent[0] = true;
        ActivityGuard.startTasks(app);
        assertEquals(List.of("push", "ads", "finished"), runs);
        Activity afterConsent = Robolectric.buildActivity(Activity.class).create().get();
        assertFalse(afterConsent.isFinishing());
        assertEquals(1, blocked.size());
    }
}
