package app.account.impl.sdk.callback;

/** Told about sign-in changes ({@code AccountSdk.Config.setLoginListener}). */
public interface LoginListener {
}
