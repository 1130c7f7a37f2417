package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.n.account.net.AccountServer;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.account.registry.ApiRegistry;
import app.account.sdk.AccountSdk;
import app.account.sdk.core.login.flow.BundleLoginPage;
import app.account.sdk.core.page.PageEntry;
import app.cache.store3.PageRepository;
import app.core.loader.AppSdk;
import app.guide.common.vip.account.AccountState;
import app.login.callback.Callback;
import app.sdk.core.common.StringDecoder;

/**
 * The account part starts signed out; a wrong password leaves it so; signing in through the sign-in page (password,
 * then its session token) with an account known to the sign-in stand-in makes the paywall's account state signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void passwordSignInChangesAccountState() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSdk.init(app, null, null);
        if (ApiRegistry.apiRef.get() == null) {
            AccountSdk.getInstance(app).start();
        }
        assertFalse(AccountState.INSTANCE.isLoggedIn());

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
    }

    @After
    public void signOut() {
        PageRepository.clear(RuntimeEnvironment.getApplication(), null);
        ApiRegistry.apiRef.set(null);
        AccountSdk.config = null;
        AccountServer.reset();
    }
}
