package defPackage;

import trade.battery.matrices.paidguide.api.VipGoods;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.purchase.ui.PurchaseManager;
import app.sdk.core.common.StringDecoder;

public final class GoodsDetailActivity$6 extends Lambda implements Function0 {
    public final boolean val$isVip;
    public final GoodsDetailActivity val$activity;
    public final VipGoods val$goods;

    public GoodsDetailActivity$6(boolean isVip, GoodsDetailActivity activity, VipGoods goods) {
        super(0);
        val$isVip = isVip;
        val$activity = activity;
        val$goods = goods;
    }

    @Override
    public Object invoke() {
        doInvoke();
        return Unit.INSTANCE;
    }

    /**
     * The two branches differ only in the string parsed as the first buy argument: a fixed value
     * for VIP, otherwise the activity's goods-id text.
     */
    public final void doInvoke() {
        PurchaseManager purchaseManager;
        GoodsDetailActivity activity;
        String s;
        if (val$isVip) {
            purchaseManager = GoodsDetailActivity.viewModelOf(val$activity);
            activity = val$activity;
            s = StringDecoder.decode("V1I=");
        } else {
            purchaseManager = GoodsDetailActivity.viewModelOf(val$activity);
            activity = val$activity;
            s = GoodsDetailActivity.categoryIdOf(activity);
        }
        // parseInt throws NumberFormatException unless the string is a plain decimal integer, so
        // the goods-id text must hold digits only.
        purchaseManager.buy(activity, Integer.parseInt(s), val$goods.getGoodsId());
    }
}
