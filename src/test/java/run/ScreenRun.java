package run;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.velvoro.fengpansqaorcts.TinkerApplicationImpl;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the program under Robolectric and shows what it shows: the manifest's Application starts first, then the
 * launcher (or the activity named by -Dstart.activity, with -Dstart.extras=key=value,...). For each screen reached
 * it prints the texts (also into screens.txt) and writes a PNG (-Dstart.out, default target/screens). -Dstart.clicks=id,... clicks views by
 * id name (the launcher's default is the consent dialog's agree button, cp), following each screen the app starts.
 * Runs only when -Dstart is given: mvn -q -o -pl app test -Dtest=ScreenRun -Dstart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TinkerApplicationImpl.class)
public class ScreenRun {

    @BeforeClass
    public static void asked() {
        Assume.assumeTrue("run with -Dstart", System.getProperty("start") != null);
    }

    private static List<String> list(String value) {
        List<String> out = new ArrayList<>();
        if (value == null || value.isEmpty()) return out;
        for (String part : value.split(",")) if (!part.trim().isEmpty()) out.add(part.trim());
        return out;
    }

    @Test
    public void run() throws Exception {
        String activityName = System.getProperty("start.activity");
        List<String> clicks = list(System.getProperty("start.clicks"));
        if (activityName == null || activityName.isEmpty()) {
            activityName = "defPackage.ProgressActivity";
            if (System.getProperty("start.clicks") == null) clicks = Arrays.asList("cp");
        }
        long waitMs = Long.parseLong(System.getProperty("start.wait", "10000"));
        File out = new File(System.getProperty("start.out", "target/screens"));

        // a device always has a screen brightness; the battery monitor reads it
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        out.mkdirs();
        new File(out, "screens.txt").delete();
        int screen = 1;
        Activity current = Screens.start(activityName, list(System.getProperty("start.extras")));
        report(current, screen++, out);
        for (String click : clicks) {
            boolean clicked = Screens.click(current, click);
            System.out.println("-- click " + click + (clicked ? "" : " (no such view)"));
            for (long waited = 0; waited < waitMs; waited += 500) {
                Screens.idle(Duration.ofMillis(500));
                Intent next = Screens.nextStarted();
                if (next != null) {
                    current = Screens.follow(next);
                    report(current, screen++, out);
                    break;
                }
            }
        }
        if (clicks.isEmpty() || current.isFinishing()) {
            Intent next = Screens.nextStarted();
            while (next != null) {
                current = Screens.follow(next);
                report(current, screen++, out);
                next = Screens.nextStarted();
            }
        }
    }

    private static void report(Activity activity, int screen, File out) throws Exception {
        File png = Screens.screenshot(activity, new File(out, screen + "-" + activity.getClass().getSimpleName() + ".png"));
        StringBuilder text = new StringBuilder();
        text.append("== screen ").append(screen).append(": ").append(activity.getClass().getName())
                .append(Screens.dialogs().isEmpty() ? "" : " (with " + Screens.dialogs().size() + " dialog)").append('\n');
        for (String line : Screens.texts(activity)) text.append("   ").append(line).append('\n');
        text.append("   png: ").append(png.getAbsolutePath()).append('\n');
        System.out.print(text);
        Files.write(new File(out, "screens.txt").toPath(), text.toString().getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }
}
