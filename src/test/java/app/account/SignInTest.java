package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.chaos.engine.js.JsWindowBridge;
import com.velvoro.fengpansqaorcts.TinkerApplicationImpl;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.n.account.net.AccountServer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.account.registry.ApiRegistry;
import app.account.sdk.AccountSdk;
import app.account.sdk.core.login.flow.BundleLoginPage;
import app.account.sdk.core.page.PageEntry;
import app.cache.store3.PageRepository;
import app.guide.common.vip.account.AccountState;
import app.init.BatteryNotificationTest;
import app.login.callback.Callback;
import app.login.callback.EventBus;
import app.purchase.data.VipGoodsRepository;
import app.sdk.core.common.StringDecoder;
import defPackage.GoodsDetailActivity;
import defPackage.ScrollWebActivity;
import run.Screens;
import trade.battery.matrices.paidguide.api.GoodsExtra;
import trade.battery.matrices.paidguide.api.VipGoods;
import trade.battery.matrices.paidguide.api.VipGoodsGroup;

/**
 * The account part as the app starts it after a new user's consent: it knows the app's id and offers the sign-in flow
 * types, and starts signed out; a wrong password leaves it so; signing in through the sign-in page (password, then its
 * session token) with an account known to the sign-in stand-in makes the paywall's account state signed in: the
 * paywall then lets the user leave without the retain dialog, and the H5 page's bridge answers the page's
 * Account.isLogin with true.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApplicationImpl.class)
public class SignInTest {

    /** A new user, who has not agreed yet, in a new process (one start each). */
    @Before
    public void newUser() {
        BatteryNotificationTest.newProcess(RuntimeEnvironment.getApplication());
    }

    @Test
    public void passwordSignInChangesAccountState() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity launcher = Screens.start("defPackage.ProgressActivity", Collections.<String>emptyList());
        assertTrue(Screens.click(launcher, "cp"));
        // the host's answers that App gave the account part: its app id, and the sign-in flow types it offers
        assertNotNull(ApiRegistry.apiRef.get().getAppId());
        assertNotNull(EventBus.ActionItem.create(app, 12));
        assertFalse(AccountState.INSTANCE.isLoggedIn());
        ScrollWebActivity h5 = Robolectric.buildActivity(ScrollWebActivity.class).setup().get();
        assertTrue(bridgeAnswer(h5, "3").contains("callbackFromNative(\"3\",true,1,[\"false\"]"));

        List<String> events = new ArrayList<>();
        Callback callback = new Callback() {
            public void onPrePrepare(int mode) { events.add("prePrepare"); }
            public void onPrepareFinish() { events.add("prepareFinish"); }
            public void onPreLogin(int mode) { events.add("preLogin"); }
            public void onLoginSuccess(PageEntry entry) { events.add("success " + entry.nickname); }
            public void onLoginFailed(int code, String message) { events.add("failed " + code); }
        };
        // account and password are read from the page's bundle under keys hidden as "": one value serves both
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), "user-1");
        BundleLoginPage page = new BundleLoginPage(() -> (Context) app, 1);
        page.init(bundle, callback);

        page.login(callback);
        assertEquals("failed " + AccountServer.ERROR_CREDENTIALS, events.get(events.size() - 1));
        assertFalse(AccountState.INSTANCE.isLoggedIn());

        AccountServer.register("user-1", "user-1", "Nick");
        events.clear();
        page.login(callback);
        assertEquals("[prePrepare, preLogin, prepareFinish, success Nick]", events.toString());
        // the password page keeps the session; signing in with its token stores it as the app's account
        assertFalse(AccountState.INSTANCE.isLoggedIn());
        page.loginWithToken(page.entry.token, false, callback);
        assertTrue(AccountState.INSTANCE.isLoggedIn());
        assertEquals("Nick", ApiRegistry.apiRef.get().getCurrentAccount().getNickname());
        assertTrue(bridgeAnswer(h5, "4").contains("callbackFromNative(\"4\",true,1,[\"true\"]"));

        // the paywall, offering goods to retain a leaving user with, lets a signed-in user leave without asking
        GoodsExtra extra = new GoodsExtra("0", null, null, null, null, null, null, null, null, "", null, null, null, null, "", "");
        VipGoodsRepository.setGoodsList(Collections.singletonList(new VipGoodsGroup("equity", "vip", Collections.singletonList(
                new VipGoods("equity", "year", "year", "68", "99", "68", 365, 0, Collections.emptyList(), Collections.emptyList(), extra, "", null, null)))));
        GoodsDetailActivity paywall = Robolectric.buildActivity(GoodsDetailActivity.class).setup().get();
        for (int i = 0; i < 300 && paywall.selectedGoods == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        paywall.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(paywall.isFinishing());
        assertTrue(Screens.dialogs().isEmpty());
    }

    /** A sign-in page that was told its preparing began tells its end too: with nothing to sign in with, or after the request. */
    @Test
    public void signInPagesEndTheirPreparing() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> events = new ArrayList<>();
        Callback callback = new Callback() {
            public void onPrePrepare(int mode) { events.add("prePrepare"); }
            public void onPrepareFinish() { events.add("prepareFinish"); }
            public void onPreLogin(int mode) { events.add("preLogin"); }
            public void onLoginSuccess(PageEntry entry) { events.add("success"); }
            public void onLoginFailed(int code, String message) { events.add("failed " + code); }
        };
        // a bundle with neither an account nor a token
        BundleLoginPage page = new BundleLoginPage(() -> (Context) app, 1);
        page.init(new Bundle(), callback);
        page.login(callback);
        assertEquals("[prePrepare, prepareFinish]", events.toString());

        // the ticket page, whose ticket the sign-in stand-in does not take
        events.clear();
        Bundle ticket = new Bundle();
        ticket.putString(StringDecoder.decode(""), "ticket-1");
        new app.login.flow.ApkUtils(() -> (Context) app, 3).prepare(ticket, callback);
        assertEquals("[prePrepare, preLogin, prepareFinish, failed -101]", events.toString());

        // the account page, whose account the sign-in stand-in does not take
        events.clear();
        new app.login.account.sdk.page.flow.BundleLoginPage(() -> (Context) app, 2).prepare(ticket, callback);
        assertEquals("[prePrepare, preLogin, prepareFinish, failed -1]", events.toString());
    }

    /** The page's call as the page makes it: Account.isLogin through the bridge's JavaScript interface. */
    private static String bridgeAnswer(ScrollWebActivity page, String callbackId) {
        WebView webView = page.binding.webView;
        ((JsWindowBridge) shadowOf(webView).getJavascriptInterface("_nativeWindow")).exec("Account", "isLogin", callbackId, "{}");
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(webView).getLastLoadedUrl();
    }

    @After
    public void signOut() {
        newUser();
        PageRepository.clear(RuntimeEnvironment.getApplication(), null);
        AccountSdk.config = null;
        AccountServer.reset();
    }
}
