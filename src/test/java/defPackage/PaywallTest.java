package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import app.core.core.ui.purchase.BaseTabActivity;
import app.core.loader.AppSdk;
import app.purchase.data.VipGoodsRepository;
import app.purchase.state.PayState;
import app.sdk.core.common.StringDecoder;
import app.ui.main.resources.DrawableIds;
import trade.battery.matrices.paidguide.api.GoodsExtra;
import trade.battery.matrices.paidguide.api.VipGoods;
import trade.battery.matrices.paidguide.api.VipGoodsGroup;
import u9a8u9beu9a6.u9a1u9c1u9beu9a6u995u9b0u9beu9a1.u9a1u9c1u9beu9a6u995u9b0u9beu9a1.u9b0u989u9c1u987u9a8u9b8u9bfu9bfu995.u987u9cdu9cdu9b0u9cdu989u9a4u9c1.AppPrefs;

/**
 * The memory-boost splash leads to the paywall, which lists the goods the goods server (its stand-in) offers,
 * keeps a leaving user with the retain dialog, and whose buy ends unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PaywallTest {

    private static VipGoods goods(String id, String price, String detainment) {
        // isHidden "" and detainment "" are what the view model compares with (its literals are hidden as "")
        GoodsExtra extra = new GoodsExtra("0", null, null, null, null, null, null, null, null, "", null, null, null, null, "", detainment);
        return new VipGoods("equity", id, "name " + id, price, "19.9", price, 30, 0,
                Collections.emptyList(), Collections.emptyList(), extra, "", null, null);
    }

    @Test
    public void splashOpensThePaywallWhoseBuyStaysUnpaid() throws InterruptedException {
        // the program's App starts the SDK facade so; this test runs on the plain Application
        AppSdk.init(RuntimeEnvironment.getApplication(), "", "");
        VipGoodsRepository.setGoodsList(Collections.singletonList(
                new VipGoodsGroup("equity", "vip", Arrays.asList(goods("month", "9.9", null), goods("year", "68", "")))));

        // the splash: its skip button leaves for the paywall
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.binding.skipButton.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());

        // the paywall lists the offered goods
        GoodsDetailActivity paywall = Robolectric.buildActivity(GoodsDetailActivity.class, next).setup().get();
        for (int i = 0; i < 300 && paywall.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, paywall.binding.recyclerView.getAdapter().getItemCount());
        assertEquals("month", paywall.selectedGoods.getGoodsId());

        // leaving while signed out shows the retain dialog with the goods marked to retain with
        paywall.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog retain = ShadowDialog.getLatestDialog();
        assertTrue(retain instanceof BaseTabActivity);
        TextView price = retain.findViewById(DrawableIds.priceValue);
        assertEquals("68", price.getText().toString());
        retain.dismiss();

        // buy with the consent ticked: the pay type is a hidden literal (read as "") that the code parses as a
        // number, so the attempt stops there, before any order or payment
        paywall.binding.secondImage.setSelected(true);
        assertThrows(NumberFormatException.class, () -> paywall.binding.buyButton.performClick());
        assertFalse(PayState.INSTANCE.getPaid());
        assertFalse(AppPrefs.Companion.isVip());
    }

    // A splash closed (or turned) before its countdown ends stops the countdown and the spinner's message, so it
    // opens no paywall of its own later.
    @Test
    public void closedSplashStopsItsCountdown() {
        AppSdk.init(RuntimeEnvironment.getApplication(), "", "");
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        controller.pause().stop().destroy();
        assertFalse(shadowOf(splash.countDownTimer).hasStarted());
        assertFalse(splash.handler.hasMessages(0));
    }

    /**
     * Buy with each pay channel the view model knows: type 43 goes to the pay service's agreement signing (its stand-in
     * refuses; the code's failure ends the loading), any other type to the pay service's app payment (its stand-in
     * answers "4000"; the code's failure hands the status to the page's report). Both stay unpaid. Checking a pay
     * option sets its pay type, a hidden literal (""), so the test then sets the type the option would; the network
     * check asks for the connectivity service under its hidden name (""), which the test's phone answers with its own.
     */
    @Test
    public void buyWithEachChannelEndsUnpaid() throws InterruptedException {
        AppSdk.init(RuntimeEnvironment.getApplication(), "", "");
        VipGoodsRepository.setGoodsList(Collections.singletonList(
                new VipGoodsGroup("equity", "vip", Collections.singletonList(goods("month", "9.9", null)))));
        GoodsDetailActivity paywall = Robolectric.buildActivity(GoodsDetailActivity.class).setup().get();
        ShadowContextImpl phone = Shadow.extract(paywall.getBaseContext());
        phone.setSystemService("", paywall.getSystemService(Context.CONNECTIVITY_SERVICE));
        for (int i = 0; i < 300 && paywall.selectedGoods == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        paywall.binding.secondImage.setSelected(true);

        for (RadioButton option : new RadioButton[]{paywall.binding.secondRadio, paywall.binding.firstRadio}) {
            paywall.categoryId = "43";
            option.performClick();
            assertEquals(StringDecoder.decode(""), paywall.categoryId);
        }
        paywall.categoryId = "43";
        paywall.binding.buyButton.performClick();
        for (int i = 0; i < 300 && !Boolean.TRUE.equals(paywall.getViewModel().getStateLiveData().getValue()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Boolean.TRUE, paywall.getViewModel().getStateLiveData().getValue());

        paywall.categoryId = "2";
        paywall.binding.buyButton.performClick();
        for (int i = 0; i < 300 && paywall.getViewModel().getTokenLiveData().getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("4000", paywall.getViewModel().getTokenLiveData().getValue());
        assertFalse(paywall.isFinishing());
        assertFalse(PayState.INSTANCE.getPaid());
        assertFalse(AppPrefs.Companion.isVip());
    }
}
