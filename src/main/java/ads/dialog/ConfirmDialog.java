/*
 * Builds the dialog for BaseDialog from a PluginInfo's title, description and confirm text, using
 * a Holo light dialog theme. It has a single positive button wired to the inherited positive
 * listener and a transparent, dimmed window.
 */
package ads.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import app.plugin.info.PluginInfo;

@SuppressLint("LongLogTag")
public class ConfirmDialog extends BaseDialog {

    public ConfirmDialog(boolean ins, boolean ondemand) {
        super(ins, ondemand);
    }

    @Override
    public Dialog createDialog(final Activity activity, final PluginInfo info) {
        Context context = activity.getApplicationContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth)
                .setTitle(info.title)
                .setMessage(info.description)
                .setPositiveButton(info.confirmText, createPositiveListener(context));
        info.isPinned();

        Dialog dialog = builder.create();
        // The window is adjusted after create() but before BaseDialog shows it; a dim amount of
        // 0.6 darkens what lies behind the dialog by 60 percent.
        Window window = dialog.getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setDimAmount(0.6f);
        }
        return dialog;
    }
}
