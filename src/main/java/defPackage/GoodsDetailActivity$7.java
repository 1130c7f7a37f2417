package defPackage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.purchase.ui.VipGoodsAdapter;

public final class GoodsDetailActivity$7 extends Lambda<VipGoodsAdapter>
        implements Function0<VipGoodsAdapter> {
    /**
     * Captures nothing, so one shared instance serves every caller.
     */
    public static final GoodsDetailActivity$7 INSTANCE = new GoodsDetailActivity$7();

    public GoodsDetailActivity$7() {
        super(0);
    }

    @Override
    public final VipGoodsAdapter invoke() {
        // Each call builds a new adapter, so invoke it once and keep the result.
        return new VipGoodsAdapter(0, 1, null);
    }
}
