/*
 * Stand-in for the paid-guide order server (outside: its address is hidden and no server is reachable). It answers
 * an order for the goods and pay type asked for, in the key=value form a pay SDK takes; paying it is up to the pay
 * service, which never pays here.
 */
package app.purchase.data;

public final class PaymentRepository {
    private PaymentRepository() {
    }

    public static String fetchRemote(String goodsId, String payType, boolean autoRenew, String bindGoodsId) {
        return "goods_id=" + goodsId + "&pay_type=" + payType + "&auto_renew=" + autoRenew + "&bind_goods_id=" + bindGoodsId;
    }
}
