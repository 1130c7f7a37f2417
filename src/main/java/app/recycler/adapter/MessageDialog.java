/*
 * Shows a popup with a message and cancel and confirm buttons. Cancel dismisses the dialog.
 * Confirm only runs the callback given at construction, if there is one, and leaves the dialog
 * open.
 */
package app.recycler.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.notice.LayoutIds;
import app.notice.ResourceIds;
import app.ui.base2.popup.PopupDialog;

public final class MessageDialog extends PopupDialog implements DialogInterface.OnDismissListener {

    public final Function0<Unit> callback;

    public MessageDialog(Context context, Function0<Unit> callback) {
        // inflate with a non-null root attaches the layout to the new FrameLayout and returns that
        // FrameLayout, so the dialog receives the layout wrapped in it.
        super(context, LayoutInflater.from(context).inflate(LayoutIds.dialog_message, new FrameLayout(context)),
                -1, 0, 0, 0f, 0, 120, null);
        this.callback = callback;
    }

    public static final void onCancelClick(MessageDialog dialog, View view) {
        dialog.dismiss();
    }

    public static final void onConfirmClick(MessageDialog dialog, View view) {
        Function0<Unit> callback = dialog.callback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Neither an outside touch nor the back key closes the dialog, which leaves the cancel
        // button or a direct dismiss call to end it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setOnDismissListener(this);
        bindListeners();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }

    @Override
    public void show() {
        // Skips the call when the dialog is already on screen, so repeated show calls do not show
        // it again.
        if (!isShowing()) {
            super.show();
        }
    }

    public final void bindListeners() {
        ((TextView) findViewById(ResourceIds.btn_cancel)).setOnClickListener(v -> onCancelClick(this, v));
        ((TextView) findViewById(ResourceIds.btn_confirm)).setOnClickListener(v -> onConfirmClick(this, v));
    }

    public final void setMessage(String message) {
        ((TextView) findViewById(ResourceIds.tv_message)).setText(message);
    }
}
