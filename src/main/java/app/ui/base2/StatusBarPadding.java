package app.ui.base2;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import app.sdk.core.common.StringDecoder;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adds the status bar height to the top padding of the root view of a binding.
 */
public final class StatusBarPadding {
    public static final <T extends ViewBinding> void apply(T binding) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode("XhUcHRZM"));
        View root = binding.getRoot();
        root.setPadding(root.getPaddingLeft(), root.getPaddingTop() + QMUIStatusBarHelper.getStatusbarHeight(root.getContext()), root.getPaddingRight(), root.getPaddingBottom());
    }
}
