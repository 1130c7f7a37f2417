/*
 * Stand-in for the paid-guide goods server (outside: its address is hidden and no server is reachable). It answers
 * the goods groups it was given (none until then), as the server's goods list would.
 */
package app.purchase.data;

import java.util.ArrayList;
import java.util.List;

import trade.battery.matrices.paidguide.api.VipGoodsGroup;

public final class VipGoodsRepository {
    private static volatile List<VipGoodsGroup> groups = new ArrayList<>();

    private VipGoodsRepository() {
    }

    /** The goods groups the server offers. */
    public static List<VipGoodsGroup> getGoodsList() {
        return groups;
    }

    /** Puts the groups that the stand-in server offers from now on. */
    public static void setGoodsList(List<VipGoodsGroup> offered) {
        groups = new ArrayList<>(offered);
    }
}
