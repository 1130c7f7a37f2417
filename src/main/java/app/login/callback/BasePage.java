package app.login.callback;

import android.os.Bundle;

/**
 * One way of signing in (password, token, e-mail...), hosted by a {@link LoginFragment}. A page is set up with the
 * sign-in input ({@link #init}) and then signs in ({@link #login}), or does both from its input ({@link #prepare}).
 */
public abstract class BasePage implements EventBus {

    public final LoginFragment fragment;
    public final int mode;
    public Callback callback;

    public BasePage(LoginFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    public void onCreate(Bundle savedInstanceState, Callback callback) {
        init(savedInstanceState, callback);
    }

    public void init(Bundle bundle, Callback callback) {
        setCallback(callback);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void prepare(Bundle bundle, Callback callback) {
    }

    public void login(Callback callback) {
    }

    public void cancel(Callback callback) {
        doCancel(callback);
    }

    public void doCancel(Callback callback) {
    }
}
