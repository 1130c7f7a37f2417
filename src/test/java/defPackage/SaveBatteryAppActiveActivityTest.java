package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.notice.ResourceIds;
import app.power.PowerMonitor;
import app.power.config.InitOptions;
import app.ui.binding2.FragmentListBinding;

/**
 * The running-apps screen (the Navigator's openUrl target): it lists the apps that ran lately, as the battery
 * monitor finds them, and each row's action opens that app's settings page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SaveBatteryAppActiveActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        UsedApps.resetPowerMonitor();
        PowerMonitor.Companion.register(app, new InitOptions());

        UsedApps.install(app, "com.example.maps", "Maps", 60_000L);
        UsedApps.install(app, "com.example.notes", "Notes", 60_000L);
        UsedApps.grantUsageAccess(app);
    }

    @Test
    public void listsRunningAppsAndOpensTheirSettings() throws Exception {
        SaveBatteryAppActiveActivity activity = Robolectric.buildActivity(SaveBatteryAppActiveActivity.class).setup().get();
        RecyclerView list = ((FragmentListBinding) activity.binding).recyclerView;
        // the list loads on the IO dispatcher and shows on the main thread
        for (int i = 0; i < 100 && (list.getAdapter().getItemCount() < 2 || list.getChildCount() < 2); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((TextView) list.getChildAt(i).findViewById(ResourceIds.tv_label)).getText().toString());
        }
        labels.sort(null);
        assertEquals("[Maps, Notes]", labels.toString());

        View row = list.getChildAt(0);
        String label = ((TextView) row.findViewById(ResourceIds.tv_label)).getText().toString();
        row.findViewById(ResourceIds.action_text).performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertNotNull(settings);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + ("Maps".equals(label) ? "com.example.maps" : "com.example.notes"),
                settings.getData().toString());
    }
}
