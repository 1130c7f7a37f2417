/*
 * Stand-in for the paid-guide SDK's reading of its server's answers (outside code: the server's address is hidden
 * and none is reachable). A raw answer that already is of the asked type is handed on; anything else reads as the
 * unpaid answer: no snapshot, no signed pay date, no goods groups, no orders.
 */
package app.log.events;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.net.client.ObservableList;
import trade.battery.matrices.paidguide.api.TryCyclePayDate;
import trade.battery.matrices.paidguide.api.VipGoodsGroup;
import trade.battery.matrices.paidguide.api.VipOrder;

public final class PaidGuideLifecycle {
    /** The name the mappers read the answers under. */
    public static final String KEY = "paid_guide";

    private PaidGuideLifecycle() {
    }

    public static Snapshot parseSnapshot(String key, Object raw) {
        return raw instanceof Snapshot ? (Snapshot) raw : new Snapshot(key, false, 0L, "");
    }

    public static TryCyclePayDate parseTryCyclePayDate(String key, Object raw) {
        return raw instanceof TryCyclePayDate ? (TryCyclePayDate) raw : new TryCyclePayDate(0L, 0L, 0L, 0, 0L, "");
    }

    public static List<VipGoodsGroup> parseVipGoodsGroups(String key, Object raw) {
        List<VipGoodsGroup> groups = new ArrayList<>();
        if (raw instanceof List) {
            for (Object item : (List<?>) raw) {
                if (item instanceof VipGoodsGroup) {
                    groups.add((VipGoodsGroup) item);
                }
            }
        }
        return groups;
    }

    /** Looks the groups over; the stand-in keeps nothing of them. */
    public static void checkGroups(List<VipGoodsGroup> groups) {
    }

    public static List<VipGoodsGroup> emptyGroups() {
        return Collections.emptyList();
    }

    public static ObservableList<VipOrder> parseVipOrderList(String key, Object raw) {
        ObservableList<VipOrder> orders = new ObservableList<>();
        List<VipOrder> items = new ArrayList<>();
        if (raw instanceof List) {
            for (Object item : (List<?>) raw) {
                if (item instanceof VipOrder) {
                    items.add((VipOrder) item);
                }
            }
        }
        orders.setItems(items);
        return orders;
    }
}
