package app.purchase.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.purchase.data.VipGoodsRepository;
import app.purchase.state.PayState;
import app.ui.main.resources.StringIds;
import trade.battery.matrices.paidguide.api.GoodsExtra;
import trade.battery.matrices.paidguide.api.VipGoods;
import trade.battery.matrices.paidguide.api.VipGoodsGroup;

/** The paywall's view model: goods offered by the goods server (its stand-in) reach the list; a buy stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseManagerTest {

    private static VipGoods goods(String id) {
        // isHidden "" is what the view model's filter compares with (its literal is hidden as "")
        GoodsExtra extra = new GoodsExtra("0", null, null, null, null, null, null, null, null, "", null, null, null, null, "", null);
        return new VipGoods("equity", id, "name " + id, "9.9", "19.9", "9.9", 30, 0,
                Collections.emptyList(), Collections.emptyList(), extra, "", null, null);
    }

    private static PurchaseManager loaded() throws InterruptedException {
        VipGoodsRepository.setGoodsList(Collections.singletonList(
                new VipGoodsGroup("equity", "vip", Arrays.asList(goods("month"), goods("year")))));
        PurchaseManager viewModel = new PurchaseManager();
        viewModel.loadGoodsList();
        for (int i = 0; i < 300 && viewModel.getVipGoodsLiveData().getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return viewModel;
    }

    @Test
    public void offeredGoodsShowInTheList() throws InterruptedException {
        List<String> ids = new ArrayList<>();
        for (VipGoods g : loaded().getVipGoodsLiveData().getValue()) {
            ids.add(g.getGoodsId());
        }
        assertEquals(Arrays.asList("month", "year"), ids);
    }

    @Test
    public void buyStaysUnpaid() throws InterruptedException {
        PurchaseManager viewModel = loaded();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        viewModel.buy(activity, 1, "month");
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The app's network check looks the connectivity service up by its hidden name (""), finds none and
        // answers offline: the buy ends at the code's network-error message, before any order or payment.
        assertEquals(activity.getString(StringIds.networkError), ShadowToast.getTextOfLatestToast());
        assertFalse(PayState.INSTANCE.getPaid());
        assertNull(viewModel.getPurchaseFlag().getValue());
    }
}
