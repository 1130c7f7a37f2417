/*
 * Stand-in for the paid-guide rights and order server (outside: its address is hidden and no server is reachable).
 * The rights it answers are "none" (status 0, no expiry): the account stays unpaid; it lists no orders and refunds
 * nothing.
 */
package app.log.events;

import java.util.Collections;
import java.util.List;

import trade.battery.matrices.paidguide.api.VipOrder;

public final class ErrorReporter {
    /** The kind of record the order calls name: a VIP order. */
    public static final Class<VipOrder> ORDER_TYPE = VipOrder.class;

    private ErrorReporter() {
    }

    /** The pay channel of an order of the given kind; "" for anything else. */
    public static String getChannelId(Class<?> type, Object item) {
        return type.isInstance(item) ? ((VipOrder) item).getChannelId() : "";
    }

    /** The rights an order of the given kind grants: none, as the server's answer above. */
    public static TimedValue getTimedValue(Class<?> type, Object item) {
        return emptyRights();
    }

    /** The name of the record kind, as the order events carry it. */
    public static String describe(Class<?> type) {
        return type.getSimpleName();
    }

    public static TimedValue emptyRights() {
        return new TimedValue(0, 0L);
    }

    public static Refund refund(VipOrder order, String trade, String adjust, String unity, int commission, String fixed) {
        return new Refund(false);
    }

    public static OrderPage loadOrders(int pageNum, int pageSize) {
        return new OrderPage(Collections.<VipOrder>emptyList());
    }

    /** The server's answer to a refund: whether it was granted. */
    public static final class Refund {
        public final boolean payload;

        public Refund(boolean payload) {
            this.payload = payload;
        }
    }

    /** One page of the order list. */
    public static final class OrderPage {
        private final List<VipOrder> items;

        public OrderPage(List<VipOrder> items) {
            this.items = items;
        }

        public List<VipOrder> items() {
            return items;
        }
    }
}
