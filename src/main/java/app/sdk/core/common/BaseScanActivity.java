/*
 * Base activity whose view binding is always an ActionItemBinding; createBinding is final, so
 * subclasses cannot swap the layout.
 */
package app.sdk.core.common;

import android.view.LayoutInflater;

import app.ui.base2.BaseBindingActivity;
import kotlin.jvm.internal.Intrinsics;
import ui.common.view.item.databinding.ActionItemBinding;

public abstract class BaseScanActivity extends BaseBindingActivity<ActionItemBinding> {
    @Override
    public final ActionItemBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(""));
        // Inflates with the activity's own inflater; the passed-in inflater is only null-checked
        // and not used.
        ActionItemBinding inflate = ActionItemBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }
}
