package defPackage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GoodsDetailActivity$8 extends Lambda implements Function0 {
    /**
     * Shared no-op callback. It captures nothing, and invoking it only returns Unit.
     */
    public static final GoodsDetailActivity$8 INSTANCE = new GoodsDetailActivity$8();

    public GoodsDetailActivity$8() {
        super(0);
    }

    @Override
    public Object invoke() {
        doInvoke();
        return Unit.INSTANCE;
    }

    public final void doInvoke() {
    }
}
