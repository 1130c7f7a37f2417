/*
 * Stand-in for the account SDK's public API (org.n.account, outside code, not served): only the members the app
 * calls or implements. The app registers its implementation in app.account.registry.ApiRegistry.
 */
package org.n.account.parts.api;

public interface RegisterCallback {
    void onLoginSuccess(Account account);

    void onLoginFailed(int failureCode, String failureMessage);

    void onPreLogin(int error);

    void onPrepareFinish();

    void onPrePrepare(int error);
}
