/*
 * Wraps a caller-supplied view in a title-less dialog that closes on an outside touch. The main
 * constructor stores the settings and installs the view at once. The bitmask constructor fills in
 * defaults before delegating to it. Each show() reapplies the stored width, height, dim amount and
 * background, so a changed width or height takes effect on the next show.
 */
package app.ui.base2.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class PopupDialog extends Dialog {

    public final View view;
    public final Context context;
    public int width;
    public int height;
    public final float dimAmount;
    public final int backgroundRes;

    public PopupDialog(
            Context context,
            View view,
            int width,
            int height,
            int themeResId,
            float dimAmount,
            int backgroundRes
    ){
        super(context,themeResId);
        this.context = context;
        this.view = view;
        this.width = width;
        this.height = height;
        this.dimAmount = dimAmount;
        this.backgroundRes = backgroundRes;
        initDialog();
    }
    
    // Each set bit in i replaces the matching argument with its default value.
    public PopupDialog(
            Context context,
            View view,
            int width,
            int height,
            int themeResId,
            float dimAmount,
            int backgroundRes,
            int i,
            DefaultConstructorMarker marker) {
        // With i = 12 (bits 4 and 8), width and height both become -2, which is
        // WindowManager.LayoutParams.WRAP_CONTENT, and the other arguments are kept.
        this(
                context,
                view,
                (i & 4) != 0 ? -2 : width,
                (i & 8) != 0 ? -2 : height,
                (i & 16) != 0 ? 0 : themeResId,
                (i & 32) != 0 ? 0.7f : dimAmount,
                (i & 64) != 0 ? android.R.color.transparent : backgroundRes);
    }

    @Override
    public void dismiss() {
        try {
            if(isShowing()) super.dismiss();
        } catch (Exception w){
        }
    }

    @Override
    public void show() {
        // Without a live Activity context, show returns and nothing is displayed.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if(activity == null) return;
        if(!activity.isFinishing() && !activity.isDestroyed()){
            // A visible dialog is closed first so the new window attributes apply when it
            // reappears.
            if(isShowing()) dismiss();
            Window window = getWindow();
            if(window == null) return;
            window.setBackgroundDrawableResource(backgroundRes);
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = dimAmount;
            params.width = width;
            params.height = height;
            window.setAttributes(params);
            super.show();
        }
    }
    
    /**
     * Runs in the constructor; Android requires requestWindowFeature before setContentView.
     */
    public final void initDialog() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        setContentView(view);
    }
}
