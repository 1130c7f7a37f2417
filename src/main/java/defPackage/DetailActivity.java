/*
 * Presents a screen whose title tap hands control to ApkUtils.requestPermissions together with a
 * completion function, while the back and close buttons just finish the activity. A caller starts
 * it through Companion.launch, which first stores a callback in a static field and then starts the
 * activity. The completion function reads that field at run time, invokes it if it is still set,
 * and finishes. onDestroy clears the field, so the stored callback lasts only as long as the
 * launched screen.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.base2.BaseBindingActivity;
import vendor.app.core.startup.permission.ApkUtils;
import app.sdk.core.common.StringDecoder;
import app.ui.binding5.GridCardBinding;

import app.ui2.ViewExtKt;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public final class DetailActivity extends BaseBindingActivity<GridCardBinding> {
    /**
     * Static, so it is shared by every instance and set before the activity exists; a later launch
     * overwrites whatever an earlier one stored.
     */
    public static Function0<Unit> callback;

    public static final Launcher Companion = new Launcher();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the static reference here keeps it from holding the caller's lambda after the
        // screen is gone; the completion function copes because it checks for null.
        callback = null;
    }

    @Override
    public void onBindingCreated(GridCardBinding binder, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binder, StringDecoder.decode(""));
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        TextView view = binder.title;
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
        // The title is the only view wired to the permission flow; the back and close buttons
        // below bypass it.
        ClickHandler onClick = new ClickHandler();
        // default-argument call: mask 1 leaves the 0L argument to its default
        ViewExtKt.setDebouncedClick$default(view, 0L, onClick, 1, null);

        binder.backButton.setOnClickListener(v -> onBackClicked(this, v));
        binder.closeButton.setOnClickListener(v -> onCloseClicked(this, v));
    }

    public static final void onBackClicked(DetailActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        this$0.finish();
    }

    public static final void onCloseClicked(DetailActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        this$0.finish();
    }

    /**
     * Kotlin-style one-argument function object; invoke delegates to onClick and returns Unit so
     * it fits the Function1 contract.
     */
    private final class ClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
        public ClickHandler() {
            super(1);
        }
        @Override
        public Unit invoke(View it) {
            onClick(it);
            return Unit.INSTANCE;
        }
        public final void onClick(View it) {
            Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
            // This handler only passes the completion function to ApkUtils.requestPermissions;
            // when that function runs is up to ApkUtils.
            ApkUtils.INSTANCE.requestPermissions(DetailActivity.this, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    invoke_2();
                    return Unit.INSTANCE;
                }

                public final void invoke_2() {
                    // Read at invocation time rather than when the click happened, so it sees
                    // whatever launch stored most recently, or null once onDestroy has run.
                    Function0<Unit> callback = DetailActivity.Companion.getCallback();
                    if (callback != null) {
                        Unit invoke = callback.invoke();
                    }
                    // Finishes whether or not a callback was stored.
                    DetailActivity.this.finish();
                }
            });
        }
    }

    @Override
    public GridCardBinding createBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        // The null parent with attach false leaves the base class to attach the root view.
        GridCardBinding onInflate = GridCardBinding.inflate(inflater, null, false);
        Intrinsics.checkNotNullExpressionValue(onInflate, StringDecoder.decode(""));
        return onInflate;
    }

    public static final class Launcher {
        public Launcher() {}

        public final void launch(Context context, Function0<Unit> callback) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(""));
            // Must come before startActivity so the field is already set when the new screen's
            // title is tapped.
            setCallback(callback);
            context.startActivity(new Intent(context, DetailActivity.class));
        }

        public final Function0<Unit> getCallback() {
            return DetailActivity.callback;
        }

        public final void setCallback(Function0<Unit> function0) {
            DetailActivity.callback = function0;
        }
    }
}
