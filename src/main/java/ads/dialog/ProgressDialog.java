/*
 * Custom dialog built from a fixed layout, with an optional icon, title, cancel button and confirm
 * button, plus a progress area that starts hidden. Each setter reveals its part and returns this
 * for chaining. When the confirm button is pressed, the update config reports an apk update and
 * LaunchActivity's package type is "apk", the button panel is swapped for the progress area and
 * the dialog stays open, so setProgress can report percent. In every other case the click
 * dismisses the dialog.
 */
package ads.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.launch.LaunchActivity;
import base.background.BaseTabFragment;
import base.background.Drawables;
import base.background.Item;
import base.background.ViewIds;
import app.background.scheduler.UpdateCheckReceiver;
import androidx.core.content.ContextCompat;

public class ProgressDialog extends Dialog {
    public final TextView titleView;
    public final TextView messageView;
    public final ImageView iconView;
    public final Button cancelButton;
    public final Button confirmButton;
    public final LinearLayout buttonPanel;
    public final ProgressBar progressBar;
    public final TextView percentView;
    public final RelativeLayout progressLayout;
    /**
     * Colour from Item.confirmTextColor, applied to the confirm label only when setConfirmButton
     * gets showIcon true.
     */
    public int textColor;

    public ProgressDialog(Context context) {
        super(context);
        // Window features are requested before setContentView, since Android only accepts
        // requestFeature before content is added.
        Window window = getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawableResource(Drawables.transparent);
            window.setDimAmount(0.6f);
        }
        textColor = ContextCompat.getColor(context, Item.confirmTextColor);
        setCanceledOnTouchOutside(false);
        // Every lookup below casts a view from this layout, so each id must exist there with the
        // matching widget type; the message view is the only part left visible.
        setContentView(BaseTabFragment.LAYOUT_PROGRESS_DIALOG);
        iconView = (ImageView) findViewById(ViewIds.icon);
        iconView.setVisibility(View.GONE);
        titleView = (TextView) findViewById(ViewIds.title);
        titleView.setVisibility(View.GONE);
        messageView = (TextView) findViewById(ViewIds.attributes);

        buttonPanel = (LinearLayout) findViewById(ViewIds.buttonPanel);

        cancelButton = (Button) findViewById(ViewIds.cancel);
        cancelButton.setVisibility(View.GONE);

        confirmButton = (Button) findViewById(ViewIds.priority);
        confirmButton.setVisibility(View.GONE);

        progressBar = (ProgressBar) findViewById(ViewIds.progress);
        percentView = (TextView) findViewById(ViewIds.percent);

        progressLayout = (RelativeLayout) findViewById(ViewIds.progressLayout);
        progressLayout.setVisibility(View.GONE);

        // Sets the window type to a regular application window, tied to the owning activity's
        // token.
        getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
    }

    /**
     * At exactly 100 the dialog is dismissed first, and the bar and label are still updated
     * afterward; 42 shows "42%" and leaves it open, and values above 100 do not dismiss it.
     */
    public void setProgress(int progress) {
        if (progress == 100) {
            dismiss();
        }
        progressBar.setProgress(progress);
        percentView.setText(progress + "%");
    }

    public ProgressDialog setIcon(Drawable drawable) {
        iconView.setVisibility(View.VISIBLE);
        iconView.setImageDrawable(drawable);
        return this;
    }

    public ImageView getIconView() {
        return iconView;
    }

    public ProgressDialog setTitleText(CharSequence charSequence) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(charSequence);
        return this;
    }

    /** Shows the cancel button; it cancels the dialog, which runs the dialog's cancel path. */
    public ProgressDialog setCancelText(CharSequence charSequence) {
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText(charSequence);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });
        return this;
    }

    public ProgressDialog setMessage(CharSequence charSequence) {
        messageView.setText(charSequence);
        return this;
    }

    /**
     * showIcon only decides whether textColor is applied to the label; the listener may be null.
     */
    public ProgressDialog setConfirmButton(CharSequence charSequence, boolean showIcon, final DialogInterface.OnClickListener onClickListener) {

        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setText(charSequence);
        if (showIcon) {
            confirmButton.setTextColor(textColor);
        }
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {

                    // apk updates keep the dialog open and switch to the progress view
                    if (UpdateCheckReceiver.getInstance().getConfig().isApkUpdate() && "apk".equals(LaunchActivity.getPackageType())) {
                        buttonPanel.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.VISIBLE);
                    }
                    // The listener runs after the view swap and receives this dialog with
                    // BUTTON_POSITIVE.
                    onClickListener.onClick(ProgressDialog.this, DialogInterface.BUTTON_POSITIVE);
                }
                // The condition is read again after the listener returns, so a listener that
                // changes the config or package type changes whether the dialog closes; with no
                // listener the dialog always closes.
                if (onClickListener == null || !UpdateCheckReceiver.getInstance().getConfig().isApkUpdate() || !"apk".equals(LaunchActivity.getPackageType())) {
                    dismiss();
                }
            }
        });
        return this;
    }
}
