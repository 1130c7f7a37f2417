package ads.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import app.background.scheduler.UpdateCheckReceiver;
import app.plugin.info.PluginInfo;
import base.background.ActionType;
import base.background.Loader;

/** The update prompt shows the plugin's texts; confirming pauses the download and runs the install callback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfirmDialogTest {

    @Test
    public void promptShowsForThePluginAndConfirmRunsTheCallback() {
        final List<String> calls = new ArrayList<>();
        UpdateCheckReceiver.getInstance().setConfig(new UpdateCheckReceiver.Config() {
            @Override
            public Loader getLoadTask() {
                return new Loader() {
                    @Override
                    public void pause() {
                        calls.add("pause");
                    }

                    @Override
                    public void resume() {
                        calls.add("resume");
                    }
                };
            }
        });
        PluginInfo info = new PluginInfo();
        info.title = "Cleaner 2.1";
        info.description = "Faster scan";
        info.confirmText = "Update";

        ConfirmDialog prompt = new ConfirmDialog(false, true);
        prompt.setShowCallback(record(calls, "show"));
        prompt.setCancelCallback(record(calls, "cancel"));
        prompt.setPositiveCallback(record(calls, "install"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        Dialog dialog = prompt.showDialog(activity, info);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.isShowing());
        assertSame(dialog, BaseDialog.dialogRef.get());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertSame(dialog, alert);
        assertEquals("Cleaner 2.1", shadowOf(alert).getTitle().toString());
        assertEquals("Faster scan", shadowOf(alert).getMessage().toString());
        assertEquals("Update", alert.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("show", "pause", "install"), calls);
    }

    private static ActionType<Context> record(final List<String> calls, final String name) {
        return new ActionType<Context>() {
            @Override
            public boolean invoke(Context param) {
                calls.add(name);
                return true;
            }
        };
    }
}
