package app.account.sdk;

import android.content.Context;
import android.content.res.Resources;

import org.n.account.parts.api.Account;
import org.n.account.parts.api.AccountPartApi;
import org.n.account.parts.api.AuthFailure;
import org.n.account.parts.api.RegisterCallback;

import app.login.callback.Callback;
import app.cache.store3.PageRepository;
import app.cache.error.DbException;
import app.account.sdk.core.page.PageEntry;
import app.cache.util.CookieCodec;
import app.cache.util.LocaleUpdater;

public class AccountPartApiImpl implements AccountPartApi {

    public final Context context;

    public AccountPartApiImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean checkLocaleAndUpdate(Resources res) {
        return LocaleUpdater.updateLocale(
                res,
                AccountSdk.getLocale()
        );
    }

    @Override
    public boolean windowIsTranslucent() {
        return AccountSdk.isDebug();
    }

    @Override
    public String getAppId() {
        return AccountSdk.getStore()
                .getAppId();
    }

    @Override
    public Account getCurrentAccount() {
        return new AccountImpl(PageRepository.load(context));
    }

    @Override
    public boolean isLogined() {
        return PageRepository.isLoggedIn(context);
    }

    @Override
    public String composeCookieWithSession(String cookie) throws AuthFailure {
        PageEntry entry = PageRepository.load(context);
        try {
            return CookieCodec.compose(context, entry, cookie);
        } catch (DbException exp) {
            throw new AuthFailure(exp);
        }
    }

    @Override
    public void registerGuest(RegisterCallback callback) {
        PageRepository.registerGuest(context, new RegisterCallbackAdapter(callback));
    }

    public static class RegisterCallbackAdapter implements Callback {

        public final RegisterCallback callback;

        public RegisterCallbackAdapter(RegisterCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onLoginSuccess(PageEntry entry) {
            if (entry == null) {
                callback.onLoginSuccess(null);
            } else {
                callback.onLoginSuccess(new AccountImpl(entry));
            }
        }

        @Override
        public void onLoginFailed(int failureCode, String failureMessage) {
            callback.onLoginFailed(failureCode, failureMessage);
        }

        @Override
        public void onPreLogin(int error) {
            callback.onPreLogin(error);
        }

        @Override
        public void onPrepareFinish() {
            callback.onPrepareFinish();
        }

        @Override
        public void onPrePrepare(int error) {
            callback.onPrePrepare(error);
        }
    }

    public static class AccountImpl implements Account {
        public final PageEntry entry;

        public AccountImpl(PageEntry entry) {
            this.entry = entry;
        }

        @Override
        public String getNickname() {
            return entry == null ? null : entry.nickname;
        }

        @Override
        public String getSupaNo() {
            return entry == null ? null : entry.supaNo;
        }

    }
}
