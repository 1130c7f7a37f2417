/*
 * A popup dialog that inflates a given layout and, in onCreate, uses its DialogStyle to pick one
 * of two button pairs to wire. Either way it first builds and sends a ShareParams. Each click
 * handler builds and sends a VerifyRequestBuilder request and dismisses the dialog. It then runs a
 * stored callback, opens a page through PageNavigator, or both. The constructor stores the
 * activity and callbacks, and only the handlers read them; a null callback is skipped.
 */
package app.guide.guide.ui.popup;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.share.params.ShareParams;
import app.share.params.VerifyRequestBuilder;
import app.sdk.core.common.StringDecoder;
import app.guide.guide.ui.ViewIds;
import app.guide.guide.ui.nav.PageNavigator;
import app.ui.base2.popup.PopupDialog;

public final class CacheStore extends PopupDialog {
    /**
     * Used for inflation and handed to PageNavigator by the standard secondary and alternate
     * primary handlers.
     */
    public Activity activity;

    /**
     * Run after dismissal by both secondary handlers; null means nothing runs.
     */
    public Function0<Unit> secondaryAction;

    /**
     * Holds primaryAction, which only the standard primary button runs; the alternate primary
     * button opens the default page instead.
     */
    public Function0<Unit> level8;

    /**
     * Chooses which button pair onCreate wires; inflateView has already checked it for null.
     */
    public DialogStyle style;

    public CacheStore(Activity activity, int layoutId, Function0<Unit> primaryAction, Function0<Unit> secondaryAction, DialogStyle style) {
        // The view comes from a static helper because the super call must come first, so no field
        // is set yet while inflating.
        super(activity, inflateView(activity, layoutId, style), -1, 0, 0, 0.6f, 0, 88, null);


        this.activity = activity;
        this.level8 = primaryAction;
        this.secondaryAction = secondaryAction;
        this.style = style;
    }

    // Default-argument constructor: mask bits 4 and 8 leave out the two callbacks.
    public /* synthetic */ CacheStore(Activity activity, int i, Function0 activityWebBinding, Function0 activityWebBinding2, DialogStyle it, int sec, DefaultConstructorMarker configHolder) {
        // For example, sec = 12 sets both bits and passes null for both callbacks, while sec = 4
        // drops only the primary one.
        this(activity, i, (sec & 4) != 0 ? null : activityWebBinding, (sec & 8) != 0 ? null : activityWebBinding2, it);
    }

    // Checks the arguments and inflates the layout before the super constructor runs.
    private static View inflateView(Activity activity, int layoutId, DialogStyle style) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(style, StringDecoder.decode(""));
        // Because a root is given, inflate attaches the layout to the new FrameLayout and returns
        // that FrameLayout, so the dialog shows the wrapper while findViewById still reaches the
        // buttons inside it.
        View inflate = LayoutInflater.from(activity).inflate(layoutId, new FrameLayout(activity));
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // ALTERNATE wires its own pair and returns early, STANDARD breaks out to the code below,
        // and any other value returns with no request sent and no buttons wired.
        switch (style) {
            case ALTERNATE: {
                // Sent on every onCreate, before any button is wired.
                ShareParams shareParams = new ShareParams();
                shareParams.setProfile(StringDecoder.decode(""));
                shareParams.setShareIdWithPlatform(StringDecoder.decode(""));
                shareParams.build().send();

                View findViewById = findViewById(ViewIds.alternatePrimaryButton);
                // A layout without this id is tolerated; the listener is simply not set.
                if (findViewById != null) {
                    findViewById.setOnClickListener(new View.OnClickListener() {
                        public final void onClick(View view) {
                            CacheStore.onAlternatePrimaryClick(CacheStore.this, view);
                        }
                    });
                }

                View findViewById2 = findViewById(ViewIds.alternateSecondaryButton);
                if (findViewById2 != null) {
                    findViewById2.setOnClickListener(new View.OnClickListener() {
                        public final void onClick(View view) {
                            CacheStore.onAlternateSecondaryClick(CacheStore.this, view);
                        }
                    });
                }
                return;
            }
            case STANDARD:
                break;
            default:
                return;
        }

        // Reached only for STANDARD.
        ShareParams shareParams = new ShareParams();
        shareParams.setProfile(StringDecoder.decode(""));
        shareParams.setShareIdWithPlatform(StringDecoder.decode(""));
        shareParams.build().send();

        View findViewById3 = findViewById(ViewIds.primaryButton);
        if (findViewById3 != null) {
            findViewById3.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    CacheStore.onPrimaryClick(CacheStore.this, view);
                }
            });
        }

        View findViewById4 = findViewById(ViewIds.secondaryButton);
        if (findViewById4 != null) {
            findViewById4.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    CacheStore.onSecondaryClick(CacheStore.this, view);
                }
            });
        }
    }

    /**
     * The order is request, dismiss, then level8, so the callback runs after the dialog is already
     * closing.
     */
    public static final void onPrimaryClick(CacheStore this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        VerifyRequestBuilder requestBuilder = new VerifyRequestBuilder();
        requestBuilder.withAuthToken(StringDecoder.decode(""));
        requestBuilder.setValidationResult(StringDecoder.decode(""));
        requestBuilder.build().send();
        this$0.dismiss();
        Function0<Unit> activityWebBinding = this$0.level8;
        if (activityWebBinding != null) {
            activityWebBinding.invoke();
        }
    }


    public static final void onSecondaryClick(CacheStore this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        VerifyRequestBuilder requestBuilder = new VerifyRequestBuilder();
        requestBuilder.withAuthToken(StringDecoder.decode(""));
        requestBuilder.setValidationResult(StringDecoder.decode(""));
        requestBuilder.build().send();
        this$0.dismiss();
        // Page 1 opens before the secondary callback runs, so the callback sees the navigation
        // already started.
        PageNavigator.INSTANCE.open(this$0.activity, 1);
        Function0<Unit> activityWebBinding = this$0.secondaryAction;
        if (activityWebBinding != null) {
            activityWebBinding.invoke();
        }
    }

    /**
     * Same steps as onSecondaryClick except that no page is opened.
     */
    public static final void onAlternateSecondaryClick(CacheStore this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        VerifyRequestBuilder requestBuilder = new VerifyRequestBuilder();
        requestBuilder.withAuthToken(StringDecoder.decode(""));
        requestBuilder.setValidationResult(StringDecoder.decode(""));
        requestBuilder.build().send();
        this$0.dismiss();
        Function0<Unit> activityWebBinding = this$0.secondaryAction;
        if (activityWebBinding != null) {
            activityWebBinding.invoke();
        }
    }

    /**
     * Runs no callback, so in the ALTERNATE style level8 is never invoked; the default page opens
     * after dismissal.
     */
    public static final void onAlternatePrimaryClick(CacheStore this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        VerifyRequestBuilder requestBuilder = new VerifyRequestBuilder();
        requestBuilder.withAuthToken(StringDecoder.decode(""));
        requestBuilder.setValidationResult(StringDecoder.decode(""));
        requestBuilder.build().send();
        this$0.dismiss();
        PageNavigator.INSTANCE.openDefault(this$0.activity);
    }
}
