package defPackage;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.sdk.core.common.StringDecoder;

/**
 * Lazily supplies the activity's ViewModelStore, so the ViewModel is scoped to this activity and
 * kept across configuration changes.
 */
public final class GoodsDetailActivity$4 extends Lambda<ViewModelStore>
        implements Function0<ViewModelStore> {
    public final ComponentActivity val$activity;

    public GoodsDetailActivity$4(ComponentActivity activity) {
        super(0);
        val$activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = val$activity.getViewModelStore();
        // Fails fast on a null store instead of passing null on.
        Intrinsics.checkNotNullExpressionValue(viewModelStore,
                StringDecoder.decode("FAgRAygdHToBMgAdGwY="));
        return viewModelStore;
    }
}
