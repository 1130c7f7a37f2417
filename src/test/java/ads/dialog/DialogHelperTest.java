package ads.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.loader.AppSdk;
import app.plugin.info.PluginInfo;
import base.background.ActionType;
import base.background.ViewIds;

/**
 * The plugin update prompt made by DialogHelper for a plugin given to it: the module's picture prompt shows the
 * plugin's texts, and its install button records the install and logs a click labelled by the plugin's source
 * (a local file without the "install unknown apps" grant: non_install, with its default path).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogHelperTest {

    @Test
    public void promptShowsForThePluginAndInstallIsLoggedWithItsSource() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // a device in the events' 1% sample
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a180");
        final List<Bundle> events = new ArrayList<>();
        AppSdk.setEventSink(new AppSdk.EventSink() {
            @Override
            public void onEvent(String tag, int eventId, Bundle bundle) {
                events.add(bundle);
            }
        });
        AppSdk.init((Application) activity.getApplicationContext(), "", "");

        PluginInfo info = new PluginInfo();
        info.pluginId = "cleaner_plugin";
        info.type = PluginInfo.TYPE_FILE;
        info.defaultPath = "/sdcard/Download/cleaner.apk";
        info.title = "Cleaner 2.1";
        info.message = "Install";
        info.cancelText = "Later";
        final List<String> calls = new ArrayList<>();

        Dialog dialog = DialogHelper.showPluginDialog(activity, info, "home",
                new ActionType<Context>() {
                    @Override
                    public boolean invoke(Context param) {
                        calls.add("install");
                        return true;
                    }
                }, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog instanceof ProgressDialog);
        assertTrue(dialog.isShowing());
        assertEquals("Cleaner 2.1", ((TextView) dialog.findViewById(ViewIds.title)).getText().toString());
        TextView install = dialog.findViewById(ViewIds.priority);
        assertEquals("Install", install.getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(ViewIds.cancel).getVisibility());
        assertEquals("show", events.get(0).getString("action_s"));

        install.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("install"), calls);
        assertNotEquals(0L, activity.getSharedPreferences("update_record", 0).getLong("cleaner_plugin", 0L));
        Bundle click = events.get(events.size() - 1);
        assertEquals("click", click.getString("action_s"));
        assertEquals("install", click.getString("trigger_s"));
        assertEquals("non_install", click.getString("to_destination_s"));
        assertEquals("/sdcard/Download/cleaner.apk", click.getString("text_s"));
        assertEquals("1", click.getString("result_code_s"));
        // not an apk update: the prompt closes after the install
        assertFalse(dialog.isShowing());
    }
}
