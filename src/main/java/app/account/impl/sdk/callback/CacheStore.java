package app.account.impl.sdk.callback;

/** The host app's environment given to the account part ({@code AccountSdk.Config.setEnvironment}). */
public interface CacheStore {
}
