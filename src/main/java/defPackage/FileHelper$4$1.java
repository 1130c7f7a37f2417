/*
 * Handler tied to a StatsFragment; on each call with a View it null-checks the view and runs a new
 * StatsRefreshAction for that fragment.
 */
package defPackage;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.sdk.core.common.StringDecoder;

public final class FileHelper$4$1 extends Lambda implements Function1 {
    public final StatsFragment this$this_apply;

    public FileHelper$4$1(StatsFragment fileHelper) {
        super(1);
        this.this$this_apply = fileHelper;
    }

    @Override
    public Object invoke(Object obj) {
        // The generic entry point casts its argument to View, so passing any other type throws
        // ClassCastException.
        invoke((View) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(View view) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode("CxU="));
        // The view is used only for the null check; each call creates a fresh action.
        new StatsRefreshAction(this.this$this_apply).invoke();
    }
}
