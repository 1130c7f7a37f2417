/*
 * Runs a confirm-or-cancel screen. The confirm button hands two actions to
 * ApkUtils.requestPermissionsWithFallback, and the cancel button closes the screen at once. The
 * pending work sits in the static callback field. Companion.get reads that field through
 * getCallback only when the confirm action runs, so whatever callback is set at that moment is the
 * one invoked.
 */
package defPackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.base2.BaseBindingActivity;
import vendor.app.core.startup.permission.ApkUtils;
import app.main.core.ui.databinding.AlbumDao;
import app.sdk.core.common.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Confirmation screen: confirming hands {@link PermissionHelper} an action that runs the pending
 * {@link #callback} and closes the screen, and one that only closes it; cancelling closes it.
 */
public final class ConfirmFragment extends BaseBindingActivity<AlbumDao> {

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the shared callback, or null when none is pending.
         */
        public final Function0<Unit> get() {
            return ConfirmFragment.getCallback();
        }
    }

    /**
     * Both local actions capture the fragment so either path ApkUtils takes can close this screen;
     * each returns Unit to satisfy Function0.
     */
    public static final void onConfirmClick(final ConfirmFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(""));
        final class ConfirmAction extends Lambda implements Function0 {
            public ConfirmAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }

            /**
             * Reads the callback only at this point, runs it if present and then finishes, so with
             * no callback confirming just closes the screen.
             */
            public final void invokeAction() {
                Function0<Unit> callback = ConfirmFragment.Companion.get();
                if (callback != null) callback.invoke();
                fragment.finish();
            }
        }
        final class CancelAction extends Lambda implements Function0 {
            public CancelAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                invokeCancel();
                return Unit.INSTANCE;
            }

            public final void invokeCancel() {
                fragment.finish();
            }
        }
        ApkUtils.INSTANCE.requestPermissionsWithFallback(fragment, new ConfirmAction(), new CancelAction());
    }

    /**
     * Closes the screen without running the callback.
     */
    public static final void onCancelClick(ConfirmFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(""));
        fragment.finish();
    }

    @Override
    public void onBindingCreated(AlbumDao binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        // Listeners forward to the static handlers and pass this activity, which keeps the click
        // logic out of the anonymous classes.
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onConfirmClick(ConfirmFragment.this, v);
            }
        });
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onCancelClick(ConfirmFragment.this, v);
            }
        });
    }

    @Override
    public AlbumDao createBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        // Inflates the AlbumDao binding and returns it after a null check.
        AlbumDao binding = AlbumDao.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(""));
        return binding;
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Static, so one pending action is shared by every instance and outlives each screen; null
     * means confirming only closes the screen.
     */
    public static Function0<Unit> callback;

    /**
     * Plain accessor used by Companion.get; it returns the field as a raw Function0.
     */
    public static final Function0 getCallback() {
        return callback;
    }
}
