package app.sdk.core.common;

import android.widget.RelativeLayout;

import privacy.attribution.ServiceRegistry;
import defPackage.ProgressActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import ui.common.view.item.databinding.ActionItemBinding;

public final class BundleSender {
    public static final BundleSender INSTANCE = new BundleSender();

    public final void bind(ProgressActivity activity, ActionItemBinding binding) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        QMUIStatusBarHelper.translucent(activity);
        QMUIStatusBarHelper.setStatusBarLightMode(activity);
        RelativeLayout rootLayout = binding.getRoot();
        rootLayout.setPadding(rootLayout.getPaddingLeft(), rootLayout.getPaddingTop() + QMUIStatusBarHelper.getStatusbarHeight(rootLayout.getContext()), rootLayout.getPaddingRight(), rootLayout.getPaddingBottom());
    }

    public final Function1<ServiceRegistry, Unit> getProvider() {
        return BundleSender$1.INSTANCE;
    }
}
