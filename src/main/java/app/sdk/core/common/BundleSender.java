package app.sdk.core.common;

import android.widget.RelativeLayout;

import privacy.attribution.ServiceRegistry;
import defPackage.ProgressActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import lib.ui.system.bar.StatusBarUtils;
import ui.common.view.item.databinding.ActionItemBinding;

public final class BundleSender {
    public static final BundleSender INSTANCE = new BundleSender();

    public final void bind(ProgressActivity activity, ActionItemBinding binding) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        StatusBarUtils.init(activity);
        StatusBarUtils.setCleaning(activity);
        RelativeLayout rootLayout = binding.getRoot();
        rootLayout.setPadding(rootLayout.getPaddingLeft(), rootLayout.getPaddingTop() + StatusBarUtils.getInitState(rootLayout.getContext()), rootLayout.getPaddingRight(), rootLayout.getPaddingBottom());
    }

    public final Function1<ServiceRegistry, Unit> getProvider() {
        return BundleSender$1.INSTANCE;
    }
}
