/*
 * Shows a popup dialog built from a layout the caller chooses, wires its two buttons according to
 * the dialog level, and runs the caller's callbacks on confirm or cancel. The constructor inflates
 * the layout into a fresh FrameLayout before the superclass is built, and onCreate then looks up
 * the button views by the ids for the current level. A confirm-side click hands a callback to
 * ApkUtils.requestPermissions, and that callback runs the confirm action and then dismisses. A
 * cancel-side click dismisses first and then runs the cancel action. Either callback may be null,
 * and it is then skipped.
 */
package app.main.main.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.sdk.core.common.StringDecoder;
import app.notice.ResourceIds;
import app.ui.base2.popup.PopupDialog;
import vendor.app.core.startup.permission.ApkUtils;

public final class BaseTabFragment extends PopupDialog {

    public Activity activity;

    /**
     * Runs before dismissal in confirm(); when null, confirming only dismisses the dialog.
     */
    public Function0<Unit> confirmAction;

    /**
     * Runs after dismissal in dismissAndCancel(); it may be null.
     */
    public Function0<Unit> cancelAction;

    /**
     * Chooses which pair of button ids onCreate wires; inflateContent rejects a null level at
     * construction.
     */
    public DialogType level;

    public BaseTabFragment(Activity activity, int layoutRes, Function0<Unit> onConfirm, Function0<Unit> onCancel, DialogType level, boolean cancelable) {

        // Arguments are checked and the layout inflated before the superclass is constructed
        super(activity, inflateContent(activity, layoutRes, level),
                -1, 0, 0, 0.7F, 0, 88, null);

        this.activity = activity;
        this.confirmAction = onConfirm;
        this.cancelAction = onCancel;

        this.level = level;
    }

    // Uses the default value for each argument whose bit is set in mask
    public BaseTabFragment(Activity activity, int layoutRes, Function0<Unit> onConfirm, Function0<Unit> onCancel, DialogType level, boolean cancelable, int mask, DefaultConstructorMarker marker) {
        // Bit 4 drops onConfirm, bit 8 drops onCancel and bit 0x20 forces cancelable to false. For
        // example, mask 12 (4|8) clears both callbacks, so either button only dismisses; activity,
        // layoutRes and level always pass through unchanged.
        this(activity, layoutRes, (mask & 4) != 0 ? null : onConfirm,
                (mask & 8) != 0 ? null : onCancel, level, (mask & 0x20) != 0 ? false : cancelable);
    }

    private static View inflateContent(Activity activity, int layoutRes, DialogType level) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(level, StringDecoder.decode(""));
        // With a non-null root, inflate attaches the layout to that FrameLayout and returns the
        // FrameLayout itself, so the dialog content is this wrapper, not the layout's own root
        // view.
        View view = LayoutInflater.from(activity).inflate(layoutRes, new FrameLayout(activity));
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DialogType level = this.level;

        // Only CONFIRM and PRIMARY attach listeners, so any other level leaves the buttons with no
        // click handling. A button id that is absent from the layout is skipped instead of
        // failing.
        switch (level) {

            case CONFIRM:
                TextView confirm = (TextView) findViewById(ResourceIds.confirm);
                if(confirm != null) {
                  confirm.setOnClickListener(view -> onConfirmClick(this, view));
                }

                TextView dismiss = (TextView) findViewById(ResourceIds.dismiss);
                if(dismiss != null) {
                    dismiss.setOnClickListener(view -> onDismissClick(this, view));
                }
                return;

            case PRIMARY:
                TextView primary = (TextView) findViewById(ResourceIds.primary);
                if(primary != null) {
                    primary.setOnClickListener(view -> onPrimaryClick(this, view));
                }

                TextView secondary = (TextView) findViewById(ResourceIds.secondary);
                if(secondary != null) {
                    secondary.setOnClickListener(view -> onSecondaryClick(this, view));
                }
                return;
        }

    }

    /**
     * The callback runs first and the dismiss second, so the action runs while the dialog is still
     * showing.
     */
    public final void confirm() {
        Function0<Unit> action = this.confirmAction;
        if (action != null) action.invoke();
        dismiss();
    }

    /**
     * The dialog is dismissed first and the callback runs second, the reverse of confirm().
     */
    public final void dismissAndCancel() {
        dismiss();
        Function0<Unit> action = this.cancelAction;
        if (action != null) action.invoke();
    }

    public static final void performConfirm(BaseTabFragment dialog) {
        dialog.confirm();
    }

    /**
     * Confirmation does not happen here: the wrapper is handed to ApkUtils.requestPermissions with
     * the activity, and the dialog confirms only if that call invokes it.
     */
    public static final void onConfirmClick(BaseTabFragment dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));

        final class ConfirmAction extends Lambda implements Function0 {

            public ConfirmAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                runAction();
                return Unit.INSTANCE;
            }

            public final void runAction() {
                BaseTabFragment.performConfirm(dialog);
            }
        }

        ApkUtils.INSTANCE.requestPermissions(dialog.activity, new ConfirmAction());
    }

    public static final void onDismissClick(BaseTabFragment dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        dialog.dismissAndCancel();
    }

    /**
     * Follows the same path as onConfirmClick, for the primary button of the PRIMARY level.
     */
    public static final void onPrimaryClick(BaseTabFragment dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));

        final class PrimaryAction extends Lambda implements Function0 {

            public PrimaryAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                runAction();
                return Unit.INSTANCE;
            }

            public final void runAction() {
                BaseTabFragment.performConfirm(dialog);
            }
        }

        ApkUtils.INSTANCE.requestPermissions(dialog.activity, new PrimaryAction());
    }

    /**
     * Does the same as onDismissClick, for the secondary button of the PRIMARY level.
     */
    public static final void onSecondaryClick(BaseTabFragment dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        dialog.dismissAndCancel();
    }

}
