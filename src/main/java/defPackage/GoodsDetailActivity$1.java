package defPackage;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.sdk.core.common.StringDecoder;

/**
 * Lazily supplies the activity's default ViewModel factory to the ViewModel lookup, so it is read
 * only when the ViewModel is first requested.
 */
public final class GoodsDetailActivity$1 extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity val$activity;

    public GoodsDetailActivity$1(ComponentActivity activity) {
        super(0);
        val$activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory = val$activity.getDefaultViewModelProviderFactory();
        // Throws at once if the framework returns a null factory, rather than failing later inside
        // the provider.
        Intrinsics.checkNotNullExpressionValue(factory,
                StringDecoder.decode("BgQSFRAeDQkEBAM/BgcAHzITGwIMFhwtKwAXBgYRHA=="));
        return factory;
    }
}
