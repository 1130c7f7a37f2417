/*
 * Singleton helper for scan screens and for service setup. bind makes the activity's status bar
 * translucent in light mode, then moves the binding root down by the status bar height so its
 * content is not drawn under the bar. getProvider hands out a shared one-argument function. When
 * called with a ServiceRegistry, that function creates a ScanListenerImpl and stores it in the
 * shared service map under ScanListener.class while that registry's lock is held.
 */
package app.sdk.core.common;

import android.widget.RelativeLayout;

import java.util.concurrent.locks.Lock;

import privacy.attribution.ServiceRegistry;
import app.sdk.core.data.ScanListener;
import defPackage.ProgressActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import lib.listener.impl.scan.ScanListenerImpl;
import ui.common.view.item.databinding.ActionItemBinding;

public final class BundleSender {
    public static final BundleSender INSTANCE = new BundleSender();

    public final void bind(ProgressActivity activity, ActionItemBinding binding) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        QMUIStatusBarHelper.translucent(activity);
        QMUIStatusBarHelper.setStatusBarLightMode(activity);
        RelativeLayout rootLayout = binding.getRoot();
        // Adds the status bar height to whatever top padding the root already has, so binding the
        // same root twice adds the offset twice.
        rootLayout.setPadding(rootLayout.getPaddingLeft(), rootLayout.getPaddingTop() + QMUIStatusBarHelper.getStatusbarHeight(rootLayout.getContext()), rootLayout.getPaddingRight(), rootLayout.getPaddingBottom());
    }

    public final Function1<ServiceRegistry, Unit> getProvider() {
        return RegisterScanListener.INSTANCE;
    }

    public static final class RegisterScanListener extends Lambda implements Function1 {
        public static final RegisterScanListener INSTANCE = new RegisterScanListener();

        public RegisterScanListener() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            invoke((ServiceRegistry) o);
            return Unit.INSTANCE;
        }

        public final void invoke(ServiceRegistry provider) {
            Intrinsics.checkNotNullParameter(provider, StringDecoder.decode("RhUcHRZWFyoBDQ=="));
            ScanListenerImpl listener = ScanListenerImpl.create();
            Intrinsics.checkNotNullExpressionValue(listener, StringDecoder.decode("BQQAPQsBDT4DAhFaQA=="));
            // Registers the listener while holding the registry lock.
            Lock lock = provider.getLock();
            lock.lock();
            try {
                ServiceRegistry.INSTANCE.getServices().put(ScanListener.class, listener);
            } finally {
                lock.unlock();
            }
        }
    }
}
