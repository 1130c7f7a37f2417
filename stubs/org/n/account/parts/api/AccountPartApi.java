/*
 * Stand-in for the account SDK's public API (org.n.account, outside code, not served): only the members the app
 * calls or implements. The app registers its implementation in app.account.registry.ApiRegistry.
 */
package org.n.account.parts.api;

import android.content.res.Resources;

public interface AccountPartApi {
    boolean checkLocaleAndUpdate(Resources res);

    boolean windowIsTranslucent();

    String getAppId();

    Account getCurrentAccount();

    boolean isLogined();

    String composeCookieWithSession(String cookie) throws AuthFailure;

    void registerGuest(RegisterCallback callback);
}
